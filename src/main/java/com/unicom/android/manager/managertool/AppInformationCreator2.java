/*
 * Parcelable creator that rebuilds AppInformation objects from a Parcel and allocates typed
 * arrays, each interface method handing off to a named helper.
 */
package com.unicom.android.manager.managertool;

import android.os.Parcel;
import android.os.Parcelable;

class AppInformationCreator2 implements Parcelable.Creator<AppInformation> {
	public AppInformation newInstanceFromParcel(Parcel in) {
		return new AppInformation(in);
	}

	public AppInformation[] createArray(int size) {
		return new AppInformation[size];
	}

	@Override
	public AppInformation createFromParcel(Parcel in) {
		return newInstanceFromParcel(in);
	}

	@Override
	public AppInformation[] newArray(int size) {
		return createArray(size);
	}
}
