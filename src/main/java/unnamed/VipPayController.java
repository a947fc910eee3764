package unnamed;

import android.content.Context;

import com.unicom.dcLoader.Utils;

/**
 * Runs a VIP monthly order (or its cancellation) through the payment SDK and keeps the order
 * state its views report back.
 */
public final class VipPayController {
    private final Context context;
    private final String productId;
    private final String serviceId;
    private final Utils.MonthType monthType;
    /** The last state a view sent: 2 failed, 3 refused, 4 paid, 12 to 14 for unsubscribing. */
    public int state = -1;

    public VipPayController(Context context, String productId, String serviceId, Utils.MonthType monthType) {
        this.context = context;
        this.productId = productId;
        this.serviceId = serviceId;
        this.monthType = monthType;
    }

    public final void pay(Utils.UnipayPayResultListener listener) {
        Utils.getInstances().pay(context, productId, monthType, serviceId, listener);
    }

    public final void sendState(int state) {
        this.state = state;
    }
}
