package unnamed;

import com.unicom.android.game.remoting.api.UnicunApi;

import java.util.ArrayList;
import java.util.List;

/** A paged list whose pages are listing sections; sections holds the last non-empty one. */
public abstract class BaseCorpusList extends PagedDataLoader<Object, PageItem> {
    protected final List<ListingSection> sections = new ArrayList<ListingSection>();
    protected UnicunApi.RequestListType listType;

    protected BaseCorpusList(String firstPageUrl) {
        super(firstPageUrl, true);
    }

    protected BaseCorpusList(List<PageItem> items, int currentPageStart, boolean hasMore) {
        super(items, currentPageStart, hasMore);
    }
}
