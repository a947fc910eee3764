package com.unicom.android.manager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A game's id, version code and package name, parcelled in that order.
 */
public class GamePackageInfo implements Parcelable {
	public int gameId;
	public int versionCode;
	public String packageName;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(gameId);
		parcel.writeInt(versionCode);
		parcel.writeString(packageName);
	}

	public static final Parcelable.Creator CREATOR = new GamePackageInfoCreator();
}
