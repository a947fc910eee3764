/*
 * Loads battle-hall game entries page by page through the PagedDataLoader base class, and can be
 * written to and restored from a Parcel. The page counter and the API together build each page
 * URL, and each request is issued with this loader as its callbacks. parseResult appends every
 * page's items to one accumulated list and keeps the latest raw result. arrangeItems then attaches
 * click and bind handlers and reorders that list in place. Only the page tokens, the current page
 * start and the more-pages flag are parcelled, so restored instances hold no items until pages
 * load again.
 */
package com.unicom.android.game.battle;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.android.volley.Request;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download.DownloadState;
import com.unicom.android.game.remoting.api.UnicunApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.PagedDataLoader;
import unnamed.PageToken;
import unnamed.BattleHallListCreator;
import unnamed.DateComparator;
import unnamed.NameComparator;
import unnamed.BattleHallItem;
import unnamed.BindCallback;
import unnamed.ClickHandler;
import unnamed.UserProfile;

public class BattleHallList extends PagedDataLoader<Object, Object> implements Parcelable {

	public BattleHallList(UnicunApi api) {
		// The first page path is built from index 1, which matches pageIndex so that nextPageKey's
		// increment yields 2 for the second page.
		super(api.getPathByKind(1), true);
		this.api = api;
		this.pageIndex = 1;
		this.items = new ArrayList<BattleHallItem>();
	}

	/**
	 * Restore path: api is left unset here and items start empty. setApi must be called before any
	 * request is built. With no items, the first page token is the one loaded first, so pageIndex
	 * starts at 1 as in the other constructor.
	 */
	private BattleHallList(List<PageToken> pageItems, int index, boolean loadMore) {
		super(new ArrayList<Object>(), index, loadMore);
		this.pageInfos.addAll(pageItems);
		this.pageIndex = 1;
		this.items = new ArrayList<BattleHallItem>();
	}

	// used by the Parcelable creator
	public BattleHallList(List<PageToken> pageItems, int index, boolean loadMore, byte marker) {
		this(pageItems, index, loadMore);
	}

	// begin PagedDataLoader
	@Override
	protected Request<?> createRequest(String url) {
		// This loader is passed as both callback arguments, so the response comes back to it.
		return this.api.requestPloyGames(url, this, this);
	}

	@Override
	protected String nextPageKey() {
		// The counter is incremented before the path is built: after the constructor's page 1, the
		// first call returns the path for 2, then 3, and so on.
		this.pageIndex++;
		return this.api.getPathByKind(this.pageIndex);
	}

	@Override
	protected List parseResult(Object o) {
		// The response must be a Pair of a String array and an item list; any other object throws
		// ClassCastException here.
		@SuppressWarnings("unchecked")
		Pair<String[], List<BattleHallItem>> result = (Pair<String[], List<BattleHallItem>>) o;

		// An empty page adds nothing, but it is still stored and returned to the base class.
		if (result.second.size() > 0) {
			this.items.addAll(result.second);
		}
		// Only the most recent page's pair is kept; each call overwrites it.
		this.pageResult = result;
		return result.second;
	}

	// end PagedDataLoader

	public final List<BattleHallItem> getItems() {
		return this.items;
	}

	public final void setApi(UnicunApi api) {
		this.api = api;
	}

	/**
	 * Resulting order: the first installed item whose package is the current one, then the other
	 * installed items sorted, then the items that are not installed, in their loaded order.
	 */
	public final void arrangeItems(ClickHandler clickHandler, BindCallback bindCallback) {
		List<BattleHallItem> installed = new ArrayList<BattleHallItem>();
		UserProfile userProfile = UnicomApp.getInstance().getUserProfile();

		for (BattleHallItem item : this.items) {
			if (item.appInfo.downloadState == DownloadState.INSTALLED.ordinal() && item.appInfo.packageName.equals(userProfile.getCurrentPackage())) {
				installed.add(item);
				break;
			}
		}
		List<BattleHallItem> revealed = new ArrayList<BattleHallItem>();
		List<BattleHallItem> unrevealed = new ArrayList<BattleHallItem>();

		for (BattleHallItem item : this.items) {
			// Handlers go on every item, including the current-package item, which was already
			// picked by the first loop.
			item.clickHandler = clickHandler;
			item.bindCallback = bindCallback;
			if (item.appInfo.downloadState == DownloadState.INSTALLED.ordinal()) {
				// Installed items with the current package are skipped here, so only the one found
				// by the first loop appears in the result.
				if (!item.appInfo.packageName.equals(userProfile.getCurrentPackage())) {
					revealed.add(item);
				}
			} else {
				unrevealed.add(item);
			}
		}
		// This clears the old list object, so a list taken earlier from getItems becomes empty
		// rather than reordered.
		this.items.clear();
		Collections.sort(revealed, new NameComparator(this, userProfile));
		// Collections.sort is stable, so this second sort sets the main order, and the first sort
		// only decides ties left by this one.
		Collections.sort(revealed, new DateComparator(this, userProfile));
		installed.addAll(revealed);
		installed.addAll(unrevealed);
		this.items = installed;
	}

	// begin Parcelable

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Layout: token count, then a position and token pair for each token, then the current
		// page start, then hasMore as 1 or 0. The creator must read the values in this order.
		dest.writeInt(this.pageInfos.size());
		for (PageToken item : this.pageInfos) {
			dest.writeInt(item.position);
			dest.writeString(item.token);
		}
		dest.writeInt(this.getCurrentPageStart());
		if (this.hasMore) {
			dest.writeInt(1);
		} else {
			dest.writeInt(0);
		}
	}

	public static final Parcelable.Creator<BattleHallList> CREATOR = new BattleHallListCreator();

	// end Parcelable

	protected Pair<String[], List<BattleHallItem>> pageResult;
	private UnicunApi api;
	/**
	 * Index of the last page path handed out; it starts at 1 in both constructors.
	 */
	private int pageIndex;
	private List<BattleHallItem> items;
}
