/*
 * Parses the hot-zone response. It logs the raw body and clears the helper's running flag. When
 * the JSON field result is 0, it parses the data array into GameInfo objects and hands them to
 * ChessTabPage.bindGridItems.
 */
package com.unicom.android.tabrecommend.chess;

import com.android.volley.Response.Listener;
import com.unicom.android.log.Logger2;
import com.unicom.android.model.GameInfo;
import com.unicom.android.network.RequestStarter;

import org.json.JSONArray;
import org.json.JSONObject;

class ChessHotGameResponseListener implements Listener{
			
			final ChessTabPage tab;
			private final RequestStarter requestHelper;
			
			ChessHotGameResponseListener(ChessTabPage tab,RequestStarter requestHelper){
				this.tab=tab;
				this.requestHelper=requestHelper;
			}

			@Override
			public void onResponse(Object responseObj) {
				String response = (String) responseObj;
				Logger2.info(ChessTabPage.class.getSimpleName(),response);
				// The flag is cleared before parsing, so a malformed body, which only prints a
				// stack trace in the catch, still leaves the helper idle.
				requestHelper.setRunning(false);
				try {
					JSONObject json = new JSONObject(response);
					int result=json.optInt("result");
					if(result==0){
						JSONArray arrayObj = json.optJSONArray("data");
						if(arrayObj==null||arrayObj.length()==0){
						}else if(arrayObj.length()>0){
						}
						// bindGridItems ignores a null or empty list, so a response with no games
						// leaves the page without a hot-zone header.
						tab.bindGridItems(GameInfo.parseGameList(arrayObj));
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
