package com.unicom.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.search.bean.SearchResultItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J13: search games by keyword; a keyword recommendation puts its game first. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void blankKeywordStartsNoSearch() {
        SearchActivity activity = Robolectric.setupActivity(SearchActivity.class);
        activity.searchInput.setText("   ");
        activity.searchButton.performClick();
        assertTrue(activity.searchButton.isClickable());
        assertNull(activity.keyword);
    }

    @Test
    public void resultsListTheGamesAndTheRecommendedOneFirst() {
        PrefKeys.guanjianzi.set("[{\"product_id\":\"2\",\"keywords\":\"消除,三消\",\"intro\":\"推荐\",\"banner_url\":\"\"}]");
        SearchActivity activity = Robolectric.setupActivity(SearchActivity.class);
        activity.searchInput.setText("消除");
        activity.startSearch();
        assertEquals("消除", activity.keyword);

        activity.searchResponse.onResponse("{\"totalCount\":2,\"VALRONOR\":["
                + "{\"prdindex\":\"1\",\"prdname\":\"消除大师\",\"filesize\":2048},"
                + "{\"prdindex\":\"2\",\"prdname\":\"开心消除\",\"filesize\":1024}]}");
        assertEquals(2, activity.resultList.size());
        SearchResultItem first = (SearchResultItem) activity.resultList.get(0);
        assertEquals("开心消除", first.getName());
        assertTrue(first.isRecommended());
        assertEquals(1, activity.loadedCount);
    }
}
