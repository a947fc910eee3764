package com.unicom.android.game.pulltorefresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.unicom.android.game.pulltorefresh.PullToRefreshBase.Mode;
import com.unicom.android.game.pulltorefresh.PullToRefreshBase.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.PullRefreshListener;

/** The old community lists refresh when pulled, and the refresh ends when the data is in. */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListViewTest {

    @Test
    public void aRefreshCallsTheListenerAndEndsOnComplete() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PullToRefreshListView view = new PullToRefreshListView(activity);
        final int[] refreshes = {0};
        view.setOnRefreshListener(new PullRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshes[0]++;
            }
        });

        view.setState(State.REFRESHING);

        assertEquals(1, refreshes[0]);
        assertTrue(view.isRefreshing());
        view.onRefreshComplete();
        assertEquals(State.RESET, view.getState());
        assertFalse(view.isRefreshing());

        View empty = new View(activity);
        view.setEmptyListView(empty);
        assertSame(empty, view.getRefreshableView().getEmptyView());
    }

    @Test
    public void modesTellWhichEndsMayBePulled() {
        assertTrue(Mode.PULL_FROM_START.permitsPull());
        assertTrue(Mode.PULL_FROM_START.showHeaderLoadingLayout());
        assertFalse(Mode.PULL_FROM_START.showFooterLoadingLayout());
        assertTrue(Mode.BOTH.showHeaderLoadingLayout() && Mode.BOTH.showFooterLoadingLayout());
        assertFalse(Mode.DISABLED.permitsPull());
        assertFalse(Mode.MANUAL_REFRESH_ONLY.permitsPull());
        assertTrue(Mode.MANUAL_REFRESH_ONLY.showFooterLoadingLayout());
    }
}
