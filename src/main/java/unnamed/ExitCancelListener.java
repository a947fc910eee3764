/*
 * Negative-button listener that MoreFragment passes to its exit dialog; its click handler takes no
 * action.
 */
package unnamed;

import android.content.DialogInterface;

// 事件监听器
final class ExitCancelListener implements DialogInterface.OnClickListener {
    final MoreFragment fragment;

    ExitCancelListener(final MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {

    }
}
