package unnamed;

import android.content.DialogInterface;
import android.view.View;

/**
 * The negative button of a dialog built from DialogParams: tells the negative listener, then closes the
 * dialog.
 */
final class NegativeClickListener implements View.OnClickListener {
    private final DialogParams params;
    private final UnicomDialog dialog;

    NegativeClickListener(DialogParams params, UnicomDialog dialog) {
        this.params = params;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        params.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        dialog.dismiss();
    }
}
