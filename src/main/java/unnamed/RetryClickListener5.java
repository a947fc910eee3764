/*
 * Runs a page controller's retry callback when its retry button is clicked.
 */
package unnamed;

import android.view.View;

final class RetryClickListener5 implements View.OnClickListener {
    final PageStateController owner;

    RetryClickListener5(PageStateController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // switch to loading mode before retrying
        owner.setMode(0, null);
        // From error mode, setMode(0) hides the error view and clears this listener from the
        // button before onRetry runs.
        owner.callback.onRetry();
    }
}
