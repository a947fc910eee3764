/*
 * Retry handler for ListTabPresenter's error view. It resets the model, clears its request,
 * re-subscribes the presenter for data and errors, and asks for a reload. It then redraws the tab
 * from the model's new state.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import android.view.View;

final class RetryClickListener2 implements View.OnClickListener {

    final ListTabPresenter presenter;

    RetryClickListener2(final ListTabPresenter controller) {
        this.presenter = controller;
    }

    @Override
    public final void onClick(final View v) {
        this.presenter.model.reset();
        this.presenter.model.request = null;
        this.presenter.model.addCancellable((Cancellable) this.presenter);
        this.presenter.model.addCallback((ErrorListener) this.presenter);
        this.presenter.model.reloadIfEmpty();
        this.presenter.refreshView();
    }
}
