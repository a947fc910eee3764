package com.unicom.android.tabme;

import com.unicom.android.tabme.minetool.MineLoadCallback;
import com.unicom.android.log.DeviceUtil;

class MineToolListener implements MineLoadCallback {

    final MineActivity owner;

    MineToolListener(MineActivity a) {
        this.owner = a;
    }

    @Override
    public void beginLoading() {
    }

    /**
     * Both orientations add the same placeholder items when loading ends, then free the footer
     * for the next load.
     */
    @Override
    public void endLoading() {
        if (!DeviceUtil.isLandscape)
            owner.addPlaceholderItems();
        else
            owner.addPlaceholderItems();
        owner.listView.stopLoadMore();
    }

}
