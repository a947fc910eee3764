/*
 * Retries a failed comment load: resets the pager, clears its stored request, asks it to reload if
 * empty and redraws the panel.
 */
package unnamed;

import android.view.View;

final class CommentRetryClickListener implements View.OnClickListener {
    final CommentPanel owner;

    CommentRetryClickListener(CommentPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.model.reset();
        owner.model.request = null;
        owner.model.reloadIfEmpty();
        owner.refreshViews();
    }
}
