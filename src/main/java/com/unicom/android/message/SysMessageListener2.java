/*
 * Volley success callback for the system-message list. It logs the raw reply and clears the
 * sysListRequest running flag. When the JSON "result" is 0, it hands the "data" array to the
 * activity's message service to save as official notices.
 */
package com.unicom.android.message;

import com.android.volley.Response;
import com.unicom.android.log.Logger2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

 class SysMessageListener2 implements Response.Listener{
	 
	   final MessageMainActivity activity;

	  SysMessageListener2(MessageMainActivity activity){
		this.activity = activity;
	  }
	  
		public void parseSysMessages(String response){
			Logger2.info(MessageService.class.getSimpleName(),"getSysMessage=" + response);
			activity.sysListRequest.setRunning(false);
			JSONArray msArray = null;
			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(response);
			} catch (JSONException e1) {
				e1.printStackTrace();
				// A reply that is not valid JSON stops here, with the flag already cleared and
				// nothing saved.
				return;
			}
			if (jsonObject.optInt("result") == 0) {
				msArray = jsonObject.optJSONArray("data");
				activity.messageService.saveOfficialNotice(msArray);
			} 
		}

		@Override
		public void onResponse(Object response){
			parseSysMessages((String) response);
		}
}
