/*
 * A dialog fragment that builds a themed dialog, not cancelled by outside touches, from a layout
 * id that newInstance stores in its arguments. The inflated view is then passed to an optional
 * binder for wiring.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.unicom.android.game.R;

public final class ContentDialogFragment extends DialogFragment {
    private DialogViewBinder viewBinder;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // Only newInstance sets the arguments. A fragment created any other way has none, and this
        // lookup fails.
        int layoutId = getArguments().getInt("layoutId");
        Dialog dialog = new Dialog(activity, R.style.UnicomDialogTheme);
        dialog.setCanceledOnTouchOutside(false);
        // A layoutId of -1 gives an empty dialog with no content view and no binding.
        if (layoutId != -1) {
            View view = dialog.getLayoutInflater().inflate(layoutId, null);
            dialog.setContentView(view);
            // The binder is a plain field, not kept in the arguments. It must be set before the
            // dialog is created, and it is absent when the system recreates the fragment.
            if (this.viewBinder != null) {
                this.viewBinder.bindView(view);
            }
        }
        return dialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final void setViewBinder(DialogViewBinder binder) {
        this.viewBinder = binder;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public static ContentDialogFragment newInstance(int layoutId) {
        ContentDialogFragment dialogFragment = new ContentDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("layoutId", layoutId);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }
}
