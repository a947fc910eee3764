/*
 * Volley success callback for the block-list request. It clears the running flag and parses the
 * JSON reply. When "result" is 0, it rebuilds the activity's selectedItems from the "data" array
 * as BlockUser entries. It then sorts the activity's sessions and notifies the session adapter so
 * the list redraws. Parse errors are printed and leave the existing list unchanged.
 */
package com.unicom.android.message;

import android.util.Log;

import com.android.volley.Response;
import com.unicom.android.message.adapter.BlockUser;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

 class BlockListListener implements Response.Listener{
	 
	 final MessageMainActivity activity;
	   

	  BlockListListener(MessageMainActivity activity){
		this.activity = activity;
	  }
	  
		public void handleBlockList(String response){
			// The flag is cleared before parsing, so it is reset even when the reply is malformed
			// or carries a nonzero result.
			activity.blockListRequest.setRunning(false);
			JSONObject  jsonObject = null;
			try {
				jsonObject = new JSONObject(response);
				if(jsonObject.optInt("result") == 0)
				{
					JSONArray jsonArray = new JSONObject(response).optJSONArray("data");
					Log.d("MessageMainActivity",""+jsonArray);
					int len = jsonArray.length();
					//根据信息 初始化黑名单列表
					if(activity.selectedItems.size()>0)
					activity.selectedItems.clear();
					for(int i=0;i<len;i++)
					{
						JSONObject jb2 = jsonArray.optJSONObject(i);
						BlockUser blockUser = new BlockUser();
						blockUser.setBlockUserId(jb2.optLong("block_user_id"));
						blockUser.setUserId(jb2.optLong("user_id"));
						blockUser.setId(jb2.optInt("id"));
						activity.selectedItems.add(blockUser);
					}
					Collections.sort(activity.sessions);
					activity.sessionAdapter.notifyDataSetChanged();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onResponse(Object response) {
			handleBlockList((String) response);
			
		}
}
