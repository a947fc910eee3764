// Stand-in for the Sina Weibo share SDK (weibosdkcore; no registry serves the version the app calls):
// hands the share text to the installed Weibo app (package com.sina.weibo) with ACTION_SEND; its answer
// comes back to the sharing activity as an intent with the extra "weibo_resp_errcode".
package com.sina.weibo.sdk.api.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class WeiboShareAPIImpl implements IWeiboShareAPI {

	static final String WEIBO_PACKAGE = "com.sina.weibo";
	public static final String EXTRA_ERRCODE = "weibo_resp_errcode";

	private final Context context;
	private final String appKey;

	public WeiboShareAPIImpl(Context context, String appKey, boolean debug) {
		this.context = context;
		this.appKey = appKey;
	}

	@Override
	public boolean isWeiboAppInstalled() {
		return getWeiboAppSupportAPI() > 0;
	}

	@Override
	public boolean isWeiboAppSupportAPI() {
		return isWeiboAppInstalled();
	}

	/** The installed Weibo app's version code, -1 when there is none. */
	@Override
	public int getWeiboAppSupportAPI() {
		try {
			return context.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return -1;
		}
	}

	@Override
	public boolean registerApp() {
		return isWeiboAppInstalled();
	}

	@Override
	public boolean sendRequest(BaseRequest request) {
		if (!isWeiboAppInstalled()) {
			return false;
		}
		Intent intent = new Intent(Intent.ACTION_SEND).setPackage(WEIBO_PACKAGE).setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, request.text());
		intent.putExtra("appKey", appKey);
		intent.putExtra("transaction", request.transaction);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		return true;
	}

	@Override
	public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
		if (intent == null || !intent.hasExtra(EXTRA_ERRCODE)) {
			return false;
		}
		BaseResponse response = new BaseResponse();
		response.errCode = intent.getIntExtra(EXTRA_ERRCODE, 2);
		handler.onResponse(response);
		return true;
	}
}
