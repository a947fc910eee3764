package unnamed;

import android.view.View;

import com.unicom.android.game.activities.ShakeResultActivity;

final class DismissDialogClickListener implements View.OnClickListener {
    final ShakeResultButtonBinder owner;

    DismissDialogClickListener(ShakeResultButtonBinder shakeResultButtonBinder) {
        this.owner = shakeResultButtonBinder;
    }

    @Override
    public final void onClick(View v) {
        // Does nothing if the dialog is already cleared or hidden, so repeated clicks are
        // harmless.
        if (ShakeResultActivity.getResultDialog(this.owner.activity) != null && ShakeResultActivity.getResultDialog(this.owner.activity).isShowing()) {
            ShakeResultActivity.getResultDialog(this.owner.activity).dismiss();
            // The reference is cleared after dismissing, and only then may the shake view, paused
            // while the result showed, shake again.
            ShakeResultActivity.clearResultDialog(this.owner.activity);
            this.owner.activity.shakeView.setPaused(false);
        }
    }
}
