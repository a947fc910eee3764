/*
 * Tracks the scrolling of RecommendTab's list in fields kept on the tab. onScrollStateChanged
 * stores the list's state in tab.scrollState. onScroll acts only during touch scrolling or a fling
 * and only when the visible window differs from the one saved on the tab. It then looks at the
 * item above the first visible row, gathers positions missing from tab.visibleIndexes, and saves
 * the new first position and count.
 */
package com.unicom.android.tabrecommend;

import android.widget.AbsListView;

import com.unicom.android.model.ModuleItem;
import com.unicom.android.tabrecommend.recommend.RecommendItem2;

import java.util.ArrayList;

class RecommendScrollListener implements AbsListView.OnScrollListener {
    final RecommendTab tab;

    RecommendScrollListener(RecommendTab recommendTab) {
        super();
        tab = recommendTab;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // tab.scrollState starts at -1, so scroll callbacks before any state change do nothing.
        if (tab.scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
                || tab.scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {

            if (firstVisibleItem > tab.lastFirstVisible) {
            } else {
            }

            // Runs only when the window moved or resized, e.g. from first 4, count 6 to first 5,
            // count 6.
            if (tab.lastFirstVisible != firstVisibleItem
                || tab.lastVisibleCount != visibleItemCount) {
                // With firstVisibleItem 0 the index is -1 and the lookup is skipped, but the
                // window is still saved below.
                int tempFirst = firstVisibleItem - 1;
                // 实际可见的区域
                if (tempFirst >= 0 && tempFirst < tab.adapter.getCount()) {
                    // The cast requires every adapter item to be a RecommendItem2.
                    RecommendItem2 itema = (RecommendItem2) tab.adapter.getDataList().get(tempFirst);
                    ModuleItem mItema = itema.info;
                    if (itema.viewType == 3 && !mItema.type.equals("GIFT")) {
                        mItema.type.equals("RECOMMEND");
                    }

                    // 计算该可见区域内新出现的项
                    ArrayList gl = new ArrayList();
                    // i runs from firstVisibleItem up to visibleItemCount, e.g. first 2, count 5
                    // checks 2, 3 and 4, and first 5, count 5 checks none.
                    for (int i = firstVisibleItem; i < visibleItemCount; i++) {
                        // With no recorded indexes, nothing is gathered.
                        if (tab.visibleIndexes == null
                            || tab.visibleIndexes.size() <= 0) {
                        } else {
                            boolean isCachedPos = false;
                            // Linear scan; a match marks the position as already recorded.
                            for (int k = 0, len = tab.visibleIndexes.size(); k < len; k++) {
                                int iExist = i;
                                int iKey = (Integer) tab.visibleIndexes.get(k);
                                if (iExist == iKey) {
                                    isCachedPos = true;
                                    break;
                                }
                            }
                            if (!isCachedPos) {
                                // 未记录过的位置
                                gl.add(i);
                            }
                        }
                    }
                }
                // Saved whether or not the lookup ran, so the next call compares against this
                // window.
                tab.lastFirstVisible = firstVisibleItem;
                tab.lastVisibleCount = visibleItemCount;
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Copies the list's state into tab.scrollState for onScroll; any other value keeps the
        // previous state.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                tab.scrollState = AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                tab.scrollState = AbsListView.OnScrollListener.SCROLL_STATE_FLING;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                tab.scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
                tab.listView.getLastVisiblePosition();
                tab.listView.getCount();
                tab.listView.getFirstVisiblePosition();
                break;
        }
    }
}
