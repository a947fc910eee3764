package unnamed;

import com.unicom.android.game.play.layout.VipOrderHeadView;

/** Runs a while after a pending order is shown: reports the pending state (1) to the controller. */
public final class VipOrderRefreshTask implements Runnable {
    private final VipOrderHeadView view;

    public VipOrderRefreshTask(VipOrderHeadView view) {
        this.view = view;
    }

    @Override
    public void run() {
        VipPayController controller = VipOrderHeadView.getPayController(view);
        if (controller != null) {
            controller.sendState(1);
        }
    }
}
