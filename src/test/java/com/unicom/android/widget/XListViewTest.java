package com.unicom.android.widget;

import static org.junit.Assert.assertEquals;

import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** List paging: the footer asks the listener for the next page, once per page. */
@RunWith(RobolectricTestRunner.class)
public class XListViewTest {

    static class Pager implements XListView.IXListViewListener {
        int refreshes;
        int loads;

        @Override
        public void onRefresh() {
            refreshes++;
        }

        @Override
        public void onLoadMore() {
            loads++;
        }
    }

    private static XListViewFooter findFooter(XListView list) {
        return (XListViewFooter) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }

    @Test
    public void footerLoadsNextPageOnceUntilStopped() {
        XListView list = new XListView(RuntimeEnvironment.getApplication());
        Pager pager = new Pager();
        list.setXListViewListener(pager);
        list.setAdapter(new ArrayAdapter<String>(RuntimeEnvironment.getApplication(),
                android.R.layout.simple_list_item_1, new String[] {"a", "b"}));
        list.setPullLoadEnable(true);

        XListViewFooter footer = findFooter(list);
        footer.performClick();
        footer.performClick();
        assertEquals(1, pager.loads);

        list.stopLoadMore();
        footer.performClick();
        assertEquals(2, pager.loads);

        // A failed page can be asked for again; the last page ends paging.
        list.stopLoadMoreForError();
        footer.performClick();
        assertEquals(3, pager.loads);
        list.setPullLoadEnable(false);
        footer.performClick();
        assertEquals(3, pager.loads);
        assertEquals(0, pager.refreshes);
    }
}
