package unnamed;

import android.view.View;

import com.unicom.android.game.play.layout.VipUnsubscribeView;

/** The unsubscribe button cancels the monthly order through the controller. */
public final class VipUnsubscribeClickListener implements View.OnClickListener {
    private final VipUnsubscribeView view;

    public VipUnsubscribeClickListener(VipUnsubscribeView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        VipUnsubscribeView.getPayController(view).pay(view);
    }
}
