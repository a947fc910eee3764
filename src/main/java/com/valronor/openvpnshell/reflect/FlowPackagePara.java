package com.valronor.openvpnshell.reflect;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * One flow package or flow figure set, as named values.
 */
public class FlowPackagePara implements Parcelable {

	public HashMap<String, String> map = new HashMap<String, String>();

	public static final Creator<FlowPackagePara> CREATOR = new Creator<FlowPackagePara>() {
		@Override
		public FlowPackagePara createFromParcel(Parcel in) {
			FlowPackagePara para = new FlowPackagePara();
			in.readMap(para.map, String.class.getClassLoader());
			return para;
		}

		@Override
		public FlowPackagePara[] newArray(int size) {
			return new FlowPackagePara[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeMap(map);
	}
}
