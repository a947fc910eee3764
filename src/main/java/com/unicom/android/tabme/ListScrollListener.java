/*
 * Each time scrolling stops, records the list's first visible position. Portrait and landscape
 * positions are kept in separate static slots on DeviceUtil, chosen by its current orientation
 * flag.
 */
package com.unicom.android.tabme;

import android.widget.AbsListView;

import com.unicom.android.log.DeviceUtil;

class ListScrollListener implements android.widget.AbsListView.OnScrollListener {

    final MineActivity owner;

    ListScrollListener(MineActivity act) {
        this.owner = act;
    }

    /**
     * Scroll progress is ignored; only the change to the idle state is acted on.
     */
    @Override
    public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void onScrollStateChanged(AbsListView aView, int arg1) {
        if (arg1 == android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (!DeviceUtil.isLandscape)
                DeviceUtil.portraitFirstVisible = owner.listView
                        .getFirstVisiblePosition();
            else
                DeviceUtil.landscapeFirstVisible = owner.listView
                        .getFirstVisiblePosition();
        }
    }

}
