/*
 * On refresh, whatever the tag, sets the persisted isFirstInForMessageControl flag to false; it
 * does nothing else.
 */
package com.unicom.android.message;

import com.unicom.android.actions.PrefKeys;
import com.solnevex.android.tool.RefreshListener;

class MainRefreshListener implements RefreshListener {
    final MessageMainActivity activity;

    MainRefreshListener(MessageMainActivity messageMainActivity) {
        activity = messageMainActivity;
    }

    @Override
    public void refresh(int tag) {
        PrefKeys.isFirstInForMessageControl.setValue(false);
    }
}
