/*
 * A title-less, themed dialog that inflates the given layout once at construction and cannot be
 * cancelled by touching outside it. If a binder is set, it wires that same view each time show is
 * called.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.unicom.android.game.R;

public final class ContentDialog extends Dialog {
    private DialogViewBinder contentBinder;
    private View contentView;

    public ContentDialog(Context context, int layoutResId) {
        super(context, R.style.UnicomDialogTheme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.contentView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
        setContentView(this.contentView);
        setCanceledOnTouchOutside(false);
    }

    public final void setContentBinder(DialogViewBinder binder) {
        this.contentBinder = binder;
    }

    @Override
    public final void show() {
        // Binding runs on every show, before super.show, so a binder set after construction still
        // applies and each show re-binds the view.
        if (this.contentBinder != null) {
            this.contentBinder.bindView(this.contentView);
        }
        super.show();
    }
}
