package com.valronor.openvpnshell.logic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.valronor.openvpnshell.download.flowpackage.FlowPackageManager;

/**
 * Asks the VPN server for the white/black list of the phone's school and keeps it
 * ("school_list"); mHandler is told (what 0, arg1 5) once it has been stored.
 */
public class GetSchoolList {

	Context mContext;
	String mPhone;
	Handler mHandler = new Handler(Looper.getMainLooper());

	public GetSchoolList(Context context, String phone) {
		mContext = context;
		mPhone = phone;
	}

	public void requestSchoolList() {
		FlowPackageManager.requestSchoolList(mContext, mPhone, new GetSchoolList$1(this));
	}
}
