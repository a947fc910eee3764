package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.Request;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** A parcelled paged list comes back with its items and asks for no page it has no token for. */
public class PagedDataLoaderRestoreTest {

    static final class Restored extends PagedDataLoader<Object, PageItem> {
        int requests;

        Restored(List<PageItem> items) {
            super(items, items.size(), true);
        }

        @Override
        protected Request<?> createRequest(String pageToken) {
            requests++;
            return null;
        }

        @Override
        protected String nextPageKey() {
            return null;
        }

        @Override
        protected List<PageItem> parseResult(Object result) {
            return null;
        }
    }

    @Test
    public void restoredItemsReadWithoutRequests() {
        Restored list = new Restored(Arrays.asList(new PageItem(1, "a"), new PageItem(2, "b")));
        assertEquals(2, list.itemCount());
        assertEquals(2, list.getCurrentPageStart());
        assertEquals("b", list.getItem(1).title);
        assertTrue(list.hasMore);
        assertEquals(0, list.requests);
    }
}
