/*
 * Creator behind AppInformation.CREATOR: it rebuilds each instance through AppInformation's Parcel
 * constructor and allocates typed arrays of the requested length.
 */
package com.unicom.android.manager.managertool;

import android.os.Parcel;
import android.os.Parcelable;

class AppInformationCreator implements Parcelable.Creator<AppInformation> {

	@Override
	public AppInformation createFromParcel(Parcel in) {

		return new AppInformation(in);
	}

	@Override
	public AppInformation[] newArray(int size) {
		return new AppInformation[size];
	}

}
