/*
 * On any refresh, whatever its type, clears the stored preference flag for the first visit to
 * messages; the owner is not used.
 */
package com.unicom.android.tabme;

import com.unicom.android.actions.PrefKeys;

class MessageRefreshListener implements com.solnevex.android.tool.RefreshListener {

    final MineActivity owner;

    MessageRefreshListener(MineActivity a) {
        this.owner = a;
    }

    @Override
    public void refresh(int type) {
        PrefKeys.isFirstInForMessage.set(false);
    }

}
