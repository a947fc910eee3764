/*
 * Handles one page of events for the state fragment. On result 0 it advances pageNum and adds one
 * header row before the first content: rank 0 when events came back, rank 2 when none did. It then
 * appends the parsed events, and enables loading more only when the page is full.
 */
package com.unicom.android.tabme.minemanager;

import android.util.Log;

import com.android.volley.Response;
import com.unicom.android.tabme.minetool.FlowGiftItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MineStateResponseListener implements Response.Listener {
	final MineStateFragment fragment;
	MineStateResponseListener(MineStateFragment fragment){
		this.fragment=fragment;
	}
	public void handleResponse(String str) {
		
		Log.d("MineStateFragment","请求返回 response="+str);
		fragment.starter.setRunning(false);
		try {
			JSONObject jo = new JSONObject(str);
			String result = jo.optInt("result") + "";
			if (result.equals("0")) {
				// pageNum advances on every successful response, even an empty one, so the next
				// loadPage asks for the following page.
				fragment.pageNum++;
				JSONArray listEvents=new JSONObject(str).optJSONArray("data");
				Log.d("MineStateFragment",listEvents+"");
				int eventCount=listEvents==null?0:listEvents.length();
				// stateItemCount is reset only by reload, so these checks add at most one header
				// per reload.
				if (eventCount>0&&fragment.stateItemCount==0){
					FlowGiftItem giftItem = new FlowGiftItem();
					giftItem.itemType = 24;
					giftItem.rank=0;
					fragment.items.add(giftItem);
					fragment.stateItemCount+=1;
				}
				if (eventCount==0&&fragment.stateItemCount==0){ 
					FlowGiftItem giftItem1 = new FlowGiftItem();
					giftItem1.itemType = 24;
					giftItem1.rank=2;
					fragment.items.add(giftItem1);
					fragment.stateItemCount+=1;
					MineStateFragment.listView.setPullLoadEnable(false);
					fragment.refreshAdapter();
				}
				if (eventCount==0){
					MineStateFragment.listView.setPullLoadEnable(false);
					fragment.refreshAdapter();
				}
				else if (eventCount>0&&eventCount<20){
					MineStateFragment.listView.setPullLoadEnable(false);
					ArrayList giftItems=FlowGiftItem.parseGiftList(listEvents);
					fragment.items.addAll(giftItems);
					fragment.refreshAdapter();
				}else if (eventCount==20){
					MineStateFragment.listView.setPullLoadEnable(true);
					ArrayList giftItems=FlowGiftItem.parseGiftList(listEvents);
					fragment.items.addAll(giftItems);
					fragment.refreshAdapter();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onResponse(Object response) {
		handleResponse((String) response);
	}

}
