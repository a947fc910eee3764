/*
 * Pages through the comments for one id. buildListUrl yields each page URL, createRequest turns
 * that URL into a request that reports back to this object, and parseResult casts the response to
 * the page's item list. nextPageKey advances the counter for the next URL, and writeToParcel
 * flattens the loaded items.
 */
package com.unicom.android.game.remoting.api.model.list;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.volley.Request;
import com.unicom.android.game.remoting.api.UnicunApi;
import com.unicom.android.game.remoting.api.UnicunApi;

import java.util.List;

import unnamed.PagedDataLoader;
import unnamed.CommentListCreator;
import unnamed.PageItem;

public class CommentList extends PagedDataLoader<Object, PageItem> implements Parcelable {

    private int page;
    private String listKey;
    private UnicunApi api;

    /**
     * Starts at page 1, and the same id is reused for every later page URL.
     */
    public CommentList(UnicunApi base, String id) {
        super(base.buildListUrl(UnicunApi.RequestListType.COMMENT, id, 1), true);
        this.api = base;
        this.listKey = id;
        this.page = 1;
    }

    /**
     * Rebuilds the list from loaded items, a total count and a more-flag; api stays unset until
     * setApi supplies one, and createRequest needs it.
     */
    private CommentList(List<PageItem> dt, int count, boolean hasMOre) {
        super(dt, count, hasMOre);
    }

    public CommentList(List dt, int count, boolean hasMOre, byte marker) {
        this(dt, count, hasMOre);
    }

    @Override
    protected final Request<?> createRequest(String url) {
        return api.requestPrivilegeList(url, this, this);
    }

    @Override
    protected final String nextPageKey() {
        // The counter is incremented before the URL is built, so the first call after construction
        // yields the page-2 URL; each extra call skips ahead one page.
        page++;
        return api.buildListUrl(UnicunApi.RequestListType.COMMENT, listKey, page);
    }

    @Override
    protected final List parseResult(Object obj) {
        return (List) obj;
    }

    public static final Parcelable.Creator<CommentList> CREATOR = new CommentListCreator();

    public final void setApi(UnicunApi apii){
        this.api = apii;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Layout: the item count, then an id/title pair per item, then itemCount(), then 1 or 0 for
     * hasMore; for two items with more pages this gives 2, id, title, id, title, count, 1.
     */
    public void writeToParcel(Parcel dest, int flags) {
        int N = items.size();
        dest.writeInt(N);
        for (PageItem item : items) {
            dest.writeInt(item.id);
            dest.writeString(item.title);
        }
        dest.writeInt(itemCount());
        if (this.hasMore) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
        }
    }
}
