/*
 * Abstract list base that combines BaseAdapter with scroll listening and section indexing. It
 * holds a page number and page size that start at 1, a loading flag, and a ListListener set
 * through setListener.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

/**
 * Base adapter for sectioned lists that also listen to scrolling.
 */
public abstract class SectionedListAdapter extends BaseAdapter implements
        AbsListView.OnScrollListener, SectionIndexer {

    public static final String TAG = SectionedListAdapter.class.getSimpleName();
    int pageNumber = 1;
    int pageSize = 1;

    boolean loading = false;

    /**
     * Null until setListener is called, so users must check for null before calling it.
     */
    ListListener listener = null;

    public final void setListener(final ListListener onEndReachedListener) {
        this.listener = onEndReachedListener;
    }
}
