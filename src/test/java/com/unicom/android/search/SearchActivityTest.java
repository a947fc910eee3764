package com.unicom.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.search.bean.SearchResultItem;
import com.unicom.stub.server.ApiServer;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Search games by keyword on the stand-in app-store agent; a keyword recommendation comes first. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void server() throws Exception {
        ApiServer.start(ApiServer.DEFAULT_PORT);
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    @Test
    public void blankKeywordStartsNoSearch() {
        SearchActivity activity = Robolectric.setupActivity(SearchActivity.class);
        activity.searchInput.setText("   ");
        activity.searchButton.performClick();
        assertTrue(activity.searchButton.isClickable());
        assertNull(activity.keyword);
    }

    @Test
    public void searchListsTheMatchingGamesWithTheRecommendedOneFirst() throws Exception {
        PrefKeys.guanjianzi.set("[{\"product_id\":\"1010\",\"keywords\":\"剑\",\"intro\":\"推荐\",\"banner_url\":\"\"}]");
        final SearchActivity activity = Robolectric.setupActivity(SearchActivity.class);
        activity.searchInput.setText("剑");
        activity.searchButton.performClick();
        waitFor(() -> activity.loadedCount == 1);

        assertEquals(2, activity.resultList.size());
        SearchResultItem first = (SearchResultItem) activity.resultList.get(0);
        assertEquals("蜀山剑侠", first.getName());
        assertTrue(first.isRecommended());
        assertEquals("仙剑奇缘", ((SearchResultItem) activity.resultList.get(1)).getName());
    }
}
