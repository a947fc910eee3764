/*
 * Holds a browse result made of a code, a title, a summary and a list of items. It writes these to
 * a Parcel so they can be passed between Android components, and its BrowseCreator rebuilds the
 * object from that Parcel.
 */
package com.unicom.android.game.protos;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import unnamed.BrowseCreator;
import unnamed.BrowseItem;

public class Browse implements Parcelable {

	public int code;
	public String title;
	public String summary;
	public List<BrowseItem> items;

	public Browse() {
	}

	public Browse(int code, String title, String summary, List<BrowseItem> list) {
		this.code = code;
		this.title = title;
		this.summary = summary;
		this.items = list;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(code);
		out.writeString(title);
		out.writeString(summary);
		// The item count is written before the items so a reader knows how many id and title pairs
		// follow. items must not be null, and the creator must read the fields in exactly this
		// order.
		out.writeInt(items.size());
		for (BrowseItem item : items) {
			out.writeInt(item.id);
			out.writeString(item.title);
		}
	}
	
	public static final Parcelable.Creator<Browse> CREATOR = new BrowseCreator();
}
