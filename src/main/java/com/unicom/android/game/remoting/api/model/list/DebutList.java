/*
 * Pages through the debut listing, which takes no key. buildListUrl builds each page URL with a
 * null key, createRequest sends it through requestInfoList with this object as both listeners, and
 * parseResult casts the response to a list. writeToParcel flattens the loaded items.
 */
package com.unicom.android.game.remoting.api.model.list;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.volley.Request;
import com.unicom.android.game.remoting.api.UnicunApi;
import com.unicom.android.game.remoting.api.UnicunApi;

import java.util.List;

import unnamed.PagedDataLoader;
import unnamed.DebutListCreator;
import unnamed.PageItem;

public class DebutList extends PagedDataLoader<Object, PageItem> implements Parcelable {

    private int page;
    private UnicunApi api;

    /**
     * api is assigned only here; this class has no setApi, so the other constructors leave it
     * null.
     */
    public DebutList(UnicunApi base) {
        super(base.buildListUrl(UnicunApi.RequestListType.DEBUT, null, 1), true);
        this.api = base;
        this.page = 1;
    }

    private DebutList(List<PageItem> dt, int count, boolean hasMOre) {
        super(dt, count, hasMOre);
    }

    public DebutList(List dt, int count, boolean hasMOre, byte marker) {
        this(dt, count, hasMOre);
    }

    @Override
    protected final Request<?> createRequest(String url) {
        return api.requestInfoList(url, this, this);
    }

    @Override
    protected final String nextPageKey() {
        // Pre-increment: after construction page is 1, so the first call returns the page-2 URL.
        page++;
        return api.buildListUrl(UnicunApi.RequestListType.DEBUT, null, page);
    }

    @Override
    protected final List parseResult(Object obj) {
        return (List) obj;
    }

    public static final Parcelable.Creator<DebutList> CREATOR = new DebutListCreator();

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the size, an id/title pair per item, itemCount(), then 1 or 0 for hasMore.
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
