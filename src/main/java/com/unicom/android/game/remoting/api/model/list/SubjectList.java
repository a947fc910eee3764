/*
 * Pages through the subject listing, which takes no key. Each page URL comes from buildListUrl,
 * createRequest sends it through requestRoleList with this object as both listeners, and
 * parseResult casts the response to a list. setApi lets a list rebuilt from items regain an api.
 */
package com.unicom.android.game.remoting.api.model.list;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.volley.Request;
import com.unicom.android.game.remoting.api.UnicunApi;
import com.unicom.android.game.remoting.api.UnicunApi;

import java.util.List;

import unnamed.PagedDataLoader;
import unnamed.PageItem;
import unnamed.SubjectListCreator;

public class SubjectList extends PagedDataLoader<Object, PageItem> implements Parcelable {

    private int page;
    private UnicunApi api;

    public SubjectList(UnicunApi base) {
        super(base.buildListUrl(UnicunApi.RequestListType.SUBJECT, null, 1), true);
        this.api = base;
        this.page = 1;
    }

    /**
     * Leaves api null and page at 0, so setApi must be called before any further request.
     */
    private SubjectList(List<PageItem> dt, int count, boolean hasMOre) {
        super(dt, count, hasMOre);
    }

    public SubjectList(List dt, int count, boolean hasMOre, byte marker) {
        this(dt, count, hasMOre);
    }

    @Override
    protected final Request<?> createRequest(String url) {
        return api.requestRoleList(url, this, this);
    }

    @Override
    protected final String nextPageKey() {
        // Advances before building, so pages are requested in the order 2, 3 and onward after the
        // constructor's page 1.
        page++;
        return api.buildListUrl(UnicunApi.RequestListType.SUBJECT, null, page);
    }

    @Override
    protected final List parseResult(Object obj) {
        return (List) obj;
    }

    public static final Parcelable.Creator<SubjectList> CREATOR = new SubjectListCreator();

    public final void setApi(UnicunApi apii) {
        this.api = apii;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the size, id/title pairs, itemCount(), then 1 or 0; any reader must follow this
     * order.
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
