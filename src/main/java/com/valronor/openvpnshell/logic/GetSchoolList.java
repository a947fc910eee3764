package com.valronor.openvpnshell.logic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.valronor.openvpnshell.bwlistdemo.mode.DefaultBWL;
import com.valronor.openvpnshell.bwlistdemo.utils.FileOperation;
import com.valronor.openvpnshell.download.flowpackage.FlowPackageManager;
import com.valronor.openvpnshell.download.intf.IflowPackageInf;
import org.json.JSONArray;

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
		FlowPackageManager.requestSchoolList(mContext, mPhone, new SchoolListCallback(this));
	}

	/**
	 * Callback that caches the school list from a flow-package response and then notifies mHandler.
	 */
	static class SchoolListCallback implements IflowPackageInf {
		final GetSchoolList schoolList;

		SchoolListCallback(GetSchoolList schoolList) {
			this.schoolList = schoolList;
		}

		public void onResult(int what, boolean success, DefaultBWL updateInfo) {
			switch (what) {
			case 0:
				JSONArray schoolArray = null;
				// The list is written to "school_list" only when the stored copy is empty or cannot be
				// read, so an existing file is kept.
				try {
					schoolArray = new JSONArray(updateInfo.getData());
					String json = FileOperation.read(schoolList.mContext,
							"school_list");
					if (json.length() == 0 || json == null) {
						FileOperation.appendAndSave(schoolList.mContext,
								"school_list", schoolArray.toString());
					}
				} catch (Exception e) {
					Log.e(
							"FlowPackageManager",
							"FileOperation.read Exception,file isnot exist,write again"
									+ e.getMessage());
					try {
						FileOperation.appendAndSave(schoolList.mContext,
								"school_list", schoolArray.toString());
					} catch (Exception e2) {

					}
				}
				// Sent with arg1 5 whether or not storing succeeded. Results other than 0 send
				// nothing.
				schoolList.mHandler.sendMessage(schoolList.mHandler
						.obtainMessage(0, 5, 0));
				break;
			}
		}

		@Override
		public void onResult(int what, boolean success, Object updateInfo) {
			// updateInfo must be a DefaultBWL, otherwise the cast throws.
			onResult(what, success, (DefaultBWL) updateInfo);
		}
	};
}
