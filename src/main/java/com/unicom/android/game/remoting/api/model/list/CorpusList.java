/*
 * Pages through one of several listing kinds, chosen by a RequestListType and a key, and builds
 * each page URL with buildListUrl. createRequest picks the UnicunApi request method by that type.
 * parseResult keeps the latest non-empty ListingSection in sections and returns its items, and
 * nextPageKey advances the page counter. writeToParcel flattens the loaded items and the paging
 * state.
 */
package com.unicom.android.game.remoting.api.model.list;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.volley.Request;
import com.unicom.android.game.remoting.api.UnicunApi;
import com.unicom.android.game.remoting.api.UnicunApi;

import java.util.List;

import unnamed.BaseCorpusList;
import unnamed.CorpusListCreator;
import unnamed.ListingSection;
import unnamed.PageItem;

public class CorpusList extends BaseCorpusList implements Parcelable {

    private int page;
    private String listKey;
    private UnicunApi api;

    /**
     * listType belongs to the base class; it is set here and drives both createRequest and every
     * later page URL.
     */
    public CorpusList(UnicunApi base, UnicunApi.RequestListType type,String key) {
        super(base.buildListUrl(type, key, 1));
        this.listKey=key;
        this.api = base;
        this.page = 1;
        this.listType=type;
    }
    
    private CorpusList(List<PageItem> dt, int count, boolean hasMOre) {
        super(dt, count, hasMOre);
    }

    public CorpusList(List dt, int count, boolean hasMOre, byte marker) {
        this(dt, count, hasMOre);
    }

    @Override
    protected final Request<?> createRequest(String url) {
    	Request<?> result = null;
    	// REC and TRAFFIC share requestHallInfo, and the four PLOY types share requestPloyList;
    	// any type not matched, including null, falls through to requestMoodUpdate.
    	if(listType==UnicunApi.RequestListType.REC){
    		result = api.requestHallInfo(url, this, this);    		
    	}else if(listType==UnicunApi.RequestListType.TRAFFIC){
    		result=api.requestHallInfo(url, this, this);
    	}else if((listType==UnicunApi.RequestListType.PLOY_INFO)||(listType==UnicunApi.RequestListType.PLOY_GAME_INFO)||(listType==UnicunApi.RequestListType.PLOY_FAQ)||(listType==UnicunApi.RequestListType.PLOY_NETGAME)){
    		result=api.requestPloyList(url, this, this);
    	}else if(listType==UnicunApi.RequestListType.NETGAME_SERVER){
    		result=api.requestBrowseDetail(url, this, this);
    	}else if(listType==UnicunApi.RequestListType.SEARCH){
    		result=api.requestAppInfo(url, this, this);
    	}else if(listType==UnicunApi.RequestListType.PRIVILEGE_GAME){
    		result=api.requestAvatarSave(url, this, this);
    	}else if(listType==UnicunApi.RequestListType.COCOSPLAY_GAME){
    		result=api.requestGiftDetail(url, this, this);
    	}else {
    		result = api.requestMoodUpdate(url, this, this);
    	}
        return result;
    }

    @Override
    protected final String nextPageKey() {
        page++;
        return api.buildListUrl(listType, listKey, page);
    }

    @Override
    protected final List parseResult(Object obj) {
        // Assumes the response is a ListingSection; any other type throws ClassCastException.
        ListingSection section=(ListingSection) obj;
        // Only a non-empty page replaces sections, so an empty last page leaves the previous
        // section in place; after a replace, sections holds exactly this one entry.
        if(section.items.size()>0){
        	sections.clear();
        	sections.add(section);
        }
        return section.items;
    }

    public static final Parcelable.Creator<CorpusList> CREATOR = new CorpusListCreator();
    
    public final void setApi(UnicunApi apii){
        this.api = apii;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Same layout as the other lists: size, id/title pairs, itemCount(), then 1 or 0; listType,
     * key and page are not written.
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
