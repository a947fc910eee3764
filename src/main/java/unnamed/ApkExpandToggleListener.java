/*
 * Shows or hides a row's contentLayout each time the row's root layout is clicked, switching
 * between VISIBLE and GONE.
 */
package unnamed;

import android.view.View;

final class ApkExpandToggleListener implements View.OnClickListener {
    final ApkManagerAdapter2 adapter;
    private final ApkViewHolder viewHolder;

    ApkExpandToggleListener(final ApkManagerAdapter2 adapter, final ApkViewHolder holder) {
        this.adapter = adapter;
        this.viewHolder = holder;
    }

    @Override
    public void onClick(final View v) {
        // isShown is also false when an ancestor is hidden, so in that case a click sets VISIBLE
        // rather than GONE.
        if (!this.viewHolder.contentLayout.isShown()) {
            this.viewHolder.contentLayout.setVisibility(View.VISIBLE);
        } else {
            this.viewHolder.contentLayout.setVisibility(View.GONE);
        }
    }
}
