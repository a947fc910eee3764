package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.unicom.android.game.R;

/**
 * A dialog in the app's dialog theme whose content the caller supplies.
 */
public final class UnicomDialog extends Dialog {

    public UnicomDialog(Context context) {
        super(context, R.style.UnicomDialogTheme);
    }
}
