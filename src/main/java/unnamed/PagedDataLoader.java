/*
 * Base for paged list loaders: it keeps the loaded items, a list of page tokens (start position
 * plus key) and at most one pending Volley request. Subclasses build a request from a key, parse
 * each response into items and supply the next key. getItem serves items and asks for the next
 * page when reading within two of the end. onResponse appends the page, records the next token and
 * decides hasMore. A stored error blocks new requests until refresh, retry or reloadIfEmpty clears
 * it.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import android.text.TextUtils;


import java.util.ArrayList;
import java.util.List;

public abstract class PagedDataLoader<T, D> extends RequestHolder implements Listener<T> {

    public boolean hasMore;
    /**
     * Tokens in the order pages were reached, the first at position 0; onResponse adds one when a
     * page loads at the current end.
     */
    protected List<PageToken> pageInfos = new ArrayList<PageToken>();
    protected final List<D> items = new ArrayList<D>();
    protected final boolean preloadEnabled;
    private int currentPageStart;
    public Request<?> request;
    private int pageSize;
    protected T data;


    protected PagedDataLoader(String firstPageKey , boolean preloadEnabled) {
        pageInfos.add(new PageToken(0, firstPageKey));
        hasMore = true;
        this.preloadEnabled = preloadEnabled;
        this.pageSize = 20;
    }

    /**
     * Restores a parcelled loader: its items, the page start it was loading and whether more pages
     * may follow. It knows no page tokens, so it asks for no page by itself.
     */
    protected PagedDataLoader(List<D> items, int currentPageStart, boolean hasMore) {
        this.items.addAll(items);
        this.currentPageStart = currentPageStart;
        this.hasMore = hasMore;
        this.preloadEnabled = false;
        this.pageSize = 20;
    }

    public final int getCurrentPageStart() {
        return currentPageStart;
    }

    /**
     * Does nothing while an error is set. A pending request is kept if its URL ends with this
     * token; otherwise it is cancelled without starting another, so the next call starts this
     * page. With none pending, it records the page start and creates the request.
     */
    private void requestPage(PageToken token) {
        if (hasError()) {
            return;
        } else if (request != null) {
            String requestUrl = request.getUrl();
            if (!requestUrl.endsWith(token.token)) {
                // Cancel the mismatched request.
                request.cancel();
                request = null;
            }
        } else {
            currentPageStart = token.position;
            request = createRequest(token.token);
        }
    }

    public final int itemCount() {
        return items.size();
    }

    protected abstract Request<?> createRequest(String pageToken);

    @SuppressWarnings("unchecked")
    public final D getItem(int position) {
        if (position < 0) throw new IllegalArgumentException("Can't return an item with a negative index: " + position);
        if (position < itemCount()) {
            final D object = items.get(position);
            // Example: with 20 items and tokens (0,k1),(20,k2), reading position 18 or 19 requests
            // the last token, k2, which starts at 20.
            if (preloadEnabled && hasMore && position >= itemCount() - 2) {
                PageToken pageToken = pageInfos.get(pageInfos.size() - 1);
                requestPage(pageToken);
            }
            // A null slot is reloaded from the last token whose start is at or before position.
            if (object == null) {
                PageToken token = null;
                for (PageToken url : this.pageInfos) {
                    if (url.position > position) {
                        break;
                    }

                    token = url;
                }

                requestPage(token);
            }

            return object;
        }
        return null;
    }

    protected abstract String nextPageKey();

    protected abstract List<D> parseResult(T result);

    public void refresh() {
        data = null;
        super.error = null;
        if (!pageInfos.isEmpty()) {
            requestPage(pageInfos.get(0));
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Cleared before the error is recorded, so retry can issue a fresh request.
        request = null;
        super.onErrorResponse(error);
    }

    @Override
    public final void onResponse(T result) {
        super.error = null;
        this.data = result;
        final List<D> moreItems = parseResult(result);
        // Counted after parseResult, which may clear items. Items are appended only when the
        // loaded page starts at or past the current end, so reloading an earlier page does not
        // duplicate them.
        final int previousCount = this.items.size();
        if (this.currentPageStart >= this.items.size() && moreItems.size() > 0) {
            this.items.addAll(moreItems);
        }

        // nextPageKey runs on every response, so subclass page counters advance even when no token
        // is added; a token is added only when this page began at the old end.
        final String nextPageToken = nextPageKey();
        if (!TextUtils.isEmpty(nextPageToken) && this.currentPageStart == previousCount) {
            this.pageInfos.add(new PageToken(this.items.size(), nextPageToken));
        }

        final PageToken lastPageToken = pageInfos.get(pageInfos.size() - 1);
        // Example: a first page of 20 gives 20 items and token (20,k2), so hasMore stays true when
        // preloading; a page of 7 gives hasMore false.
        final boolean hasPageLeft = this.items.size() == lastPageToken.position && moreItems.size() == this.pageSize;
        if (hasPageLeft && preloadEnabled) {
            hasMore = true;
        } else {
            hasMore = false;
        }
        request = null;
        cancelAll();
    }

    public boolean hasData() {
        return data != null || items.size() > 0;
    }

    public final void reset() {
        data = null;
        items.clear();
        hasMore = true;
        cancelAll();
    }

    public final void retry() {
        if (this.hasError()) {
            request = null;
            super.error = null;
            PageToken t = null;

            // Reloads the page that failed: the token starting at currentPageStart, else the last
            // token.
            if (currentPageStart != -1) {
                for (final PageToken nextPage : this.pageInfos) {
                    if (this.currentPageStart == nextPage.position) {
                        t = nextPage;
                        break;
                    }
                }
            }

            if (t == null) {
                t = this.pageInfos.get(this.pageInfos.size() - 1);
            }

            requestPage(t);
        }
    }

    public final void reloadIfEmpty() {
        if (hasMore) {
            if (itemCount() == 0 && !pageInfos.isEmpty()) {
                super.error = null;
                requestPage(this.pageInfos.get(0));
            }
        }
    }
}
