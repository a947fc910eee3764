/*
 * A dialog binder that wires the positive_button in the bound view to DismissDialogClickListener.
 * That listener dismisses the activity's result dialog if it is showing and un-pauses the shake
 * view.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.unicom.android.game.R;
import com.unicom.android.game.activities.ShakeResultActivity;

public final class ShakeResultButtonBinder implements DialogViewBinder {
    final ShakeResultActivity activity;

    public ShakeResultButtonBinder(ShakeResultActivity shakeResultActivity) {
        this.activity = shakeResultActivity;
    }

    @Override
    public final void bindView(View view) {
        ((Button) view.findViewById(R.id.positive_button)).setOnClickListener(new DismissDialogClickListener(this));
    }
}
