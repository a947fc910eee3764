/*
 * Rebuilds GamePackageInfo objects for the CREATOR field; the untyped Parcelable.Creator methods
 * forward to the typed readFromParcel and createArray.
 */
package com.unicom.android.packagemanager;

import android.os.Parcel;
import android.os.Parcelable;

class GamePackageInfoCreator implements Parcelable.Creator{
    /**
     * Fields that are not read keep the defaults of the no-argument constructor.
     */
    public GamePackageInfo readFromParcel(Parcel parcel){
        GamePackageInfo packageInfo = new GamePackageInfo();
        packageInfo.flag = parcel.readInt();
        packageInfo.status = parcel.readInt();
        packageInfo.label = parcel.readString();
        return packageInfo;
    }
    
    public GamePackageInfo[] createArray(int i){
        return new GamePackageInfo[i];
    }

	@Override
	public Object createFromParcel(Parcel source) {
		return readFromParcel(source);
	}

	@Override
	public Object[] newArray(int size) {
		return createArray(size);
	}
}
