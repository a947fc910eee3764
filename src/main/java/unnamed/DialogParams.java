package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * What a two-button dialog shows: its texts and the listeners of its two buttons.
 */
public final class DialogParams {
    public final Context context;
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;

    public DialogParams(Context context) {
        this.context = context;
    }
}
