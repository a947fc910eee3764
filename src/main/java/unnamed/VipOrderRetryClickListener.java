package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.unicom.android.game.R;
import com.unicom.android.game.play.layout.VipOrderHeadView;

/** The order's pay button: pays through the controller once the terms are accepted. */
public final class VipOrderRetryClickListener implements View.OnClickListener {
    private final VipOrderHeadView view;
    private final Context context;

    public VipOrderRetryClickListener(VipOrderHeadView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (!view.agreeCheck.isChecked()) {
            Toast.makeText(context, R.string.vip_account_agree_first, Toast.LENGTH_SHORT).show();
            return;
        }
        VipOrderHeadView.getPayController(view).pay(view);
    }
}
