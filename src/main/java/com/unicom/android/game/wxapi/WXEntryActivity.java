/*
 * Activity that receives the WeChat Open SDK's callbacks, shows a short toast for the result and
 * then closes itself. The IWXAPI is created and registered in onCreate and dispatches both the
 * launching intent and any later one to the onReq and onResp handlers.
 */
package com.unicom.android.game.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unicom.android.game.R;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wechat_entry);
		String appId = "YOUR_WECHAT_APP_ID"; // 填应用AppId
		api = WXAPIFactory.createWXAPI(this, appId , false);
		api.registerApp(appId);
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		this.setIntent(intent);
		api.handleIntent(this.getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		int result = 0;

		// Every code other than OK, user cancel and auth denied shows the unknown-error message.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			result = R.string.errcode_success;
			Log.d("WeChat_onResp", "OK");
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = R.string.errcode_cancel;
			Log.d("WeChat_onResp", "cancel");
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = R.string.errcode_deny;
			Log.d("WeChat_onResp", "deny");
			break;
		default:
			result = R.string.errcode_unknown;
			Log.d("WeChat_onResp", "unknow");
			break;
		}

		Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
		finish();
	}
}
