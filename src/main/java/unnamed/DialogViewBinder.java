package unnamed;

import android.view.View;

/**
 * Binds a dialog's content view once it is inflated.
 */
public interface DialogViewBinder {

    void bindView(View view);
}
