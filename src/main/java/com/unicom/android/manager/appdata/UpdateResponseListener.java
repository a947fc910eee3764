package com.unicom.android.manager.appdata;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;
import com.unicom.android.log.Logger2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class UpdateResponseListener implements Response.Listener {
	final AppUpdateData owner;

	UpdateResponseListener(AppUpdateData appUpdateData) {
		owner = appUpdateData;
	}

	@Override
	public void onResponse(Object response) {
		onUpdateResponse((String) response);
	}

	/**
	 * An empty response finishes the run. A missing "VALRONOR" array reaches handleResponse as
	 * null, which also finishes it. A JSONException is printed and also finishes the run.
	 */
	public void onUpdateResponse(String response) {
		Logger2.info(AppUpdateData.class.getSimpleName(), "updateresponse");
		try {
			Log.d("更新的返回", response+"");
			if (!TextUtils.isEmpty(response)) {
				owner.loader.setStarted(false);
				JSONObject root = new JSONObject(response);
				JSONArray jsonArr = root.optJSONArray("VALRONOR");
				owner.sumSizes(jsonArr);
				Log.d("ooo", jsonArr+"");
				Logger2.info(AppUpdateData.class.getSimpleName(), "updateresponse 1");
				owner.handleResponse(jsonArr);
			} else {
				Logger2.info(AppUpdateData.class.getSimpleName(), "updateresponse 2");
				owner.finishProcessing();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			owner.finishProcessing();
		}

	}
}
