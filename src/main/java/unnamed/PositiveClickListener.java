package unnamed;

import android.content.DialogInterface;
import android.view.View;

/**
 * The positive button of a dialog built from DialogParams: tells the positive listener, then closes the
 * dialog.
 */
final class PositiveClickListener implements View.OnClickListener {
    private final DialogParams params;
    private final UnicomDialog dialog;

    PositiveClickListener(DialogParams params, UnicomDialog dialog) {
        this.params = params;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        params.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        dialog.dismiss();
    }
}
