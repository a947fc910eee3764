/*
 * Background thread that reads the stored core version, splits it at the dots into major and minor
 * parts, and asks FlowPackageManager for an update. Each result code the callback receives from -1
 * to 6 becomes one empty Handler message, so the receiving side only sees in-progress, finished or
 * SDK_DOWNLOAD_ENG. The success flag and data are ignored.
 */
package com.valronor.openvpnshell.logic;

import android.content.Context;
import android.os.Handler;

import com.valronor.openvpnshell.download.flowpackage.FlowPackageManager;
import com.valronor.openvpnshell.download.intf.IflowPackageInf;
import com.valronor.openvpnshell.tool.SharePF;

public class DownloadSdkThread extends Thread {

	Context mContext = null;
	Handler mHandler = null;
	private SharePF mSharePF = null;

	public DownloadSdkThread(Context context,Handler handler) {
		this.mContext = context;
		this.mHandler = handler;
		mSharePF = new SharePF(mContext);
	}

	@Override
	public void run() {
		// Needs at least one dot in the stored value. The default "5.0" splits into "5" and "0".
		String[] coreSdkversion = mSharePF.getVpnCoreVersion().split("\\.");
		FlowPackageManager.requestUpdate(mContext, coreSdkversion[0],coreSdkversion[1],"", new IflowPackageInf() {

			@Override
			public void onResult(int what, boolean success, Object data) {
				// Codes 0 to 3, 6 and -1 all send SDK_DOWNLOAD_ENG, 4 sends SDK_DOWNLOAD_IN and 5
				// sends SDK_DOWNLOAD_OVER; any other code sends nothing.
				switch (what) {
				case 0:
				case 1:
					mHandler.sendEmptyMessage(EventCode.SDK_DOWNLOAD_ENG);
				break;

				case 2:
					mHandler.sendEmptyMessage(EventCode.SDK_DOWNLOAD_ENG);
				break;

				case 3:
					mHandler.sendEmptyMessage(EventCode.SDK_DOWNLOAD_ENG);
				break;

				case 4:
					mHandler.sendEmptyMessage(EventCode.SDK_DOWNLOAD_IN);
				break;

				case 5:
					mHandler.sendEmptyMessage(EventCode.SDK_DOWNLOAD_OVER);
				break;

				case 6:
					mHandler.sendEmptyMessage(EventCode.SDK_DOWNLOAD_ENG);
				break;

				case -1:
					mHandler.sendEmptyMessage(EventCode.SDK_DOWNLOAD_ENG);
				break;


				}
			}
	    });
	}
}
