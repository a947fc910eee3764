/*
 * Rebuilds GamePackageInfo objects from a Parcel by reading game id, version code and package name
 * in that order, so the writing side must write them in the same order. The untyped
 * Parcelable.Creator methods delegate to typed helpers.
 */
package com.unicom.android.manager;

import android.os.Parcel;
import android.os.Parcelable;

class GamePackageInfoCreator implements Parcelable.Creator {
	public GamePackageInfo fromParcel(Parcel data) {
		GamePackageInfo info = new GamePackageInfo();
		info.gameId = data.readInt();
		info.versionCode = data.readInt();
		info.packageName = data.readString();
		return info;
	}

	public GamePackageInfo[] createArray(int size) {
		return new GamePackageInfo[size];
	}

	@Override
	public Object createFromParcel(Parcel data) {
		return fromParcel(data);
	}

	@Override
	public Object[] newArray(int size) {
		return createArray(size);
	}
}
