/*
 * Parses a stream page response and appends its events to the adapter. It advances the page
 * counter on success and turns off pull-to-load once a page comes back short or empty. The request
 * flag, the footer and the page state are reset before parsing, so the list stays usable whatever
 * the body holds.
 */
package com.unicom.android.tabrecommend.recommend.stream;

import com.android.volley.Response;
import com.unicom.android.log.Logger2;
import com.unicom.android.model.GameEvent;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class PageResponseListener implements Response.Listener {
    final StreamActivity activity;

    PageResponseListener(StreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object t) {
        String responseData = (String) t;
        Logger2.info(responseData);
        this.activity.requestManager.setRunning(false);
        this.activity.listView.stopLoadMore();
        this.activity.pageStateContainer.showContent();
        try {
            JSONObject temp = new JSONObject(responseData);
            int result = temp.optInt("result");
            // Only result 0 advances pageNum, so after any other code the next load asks for the
            // same page again.
            if (result == 0) {
                activity.pageNum = activity.pageNum + 1;
                JSONArray dataArray = temp.optJSONArray("data");
                if (dataArray == null || dataArray.length() == 0) {
                    // pageNum was just incremented, so 2 means the first page (page 1) came back
                    // empty.
                    if (activity.pageNum == 2) {
                        activity.pageStateContainer.showEmpty();
                    }
                    activity.listView.setPullLoadEnable(false);
                }
                else {
                    // 20 matches the page_size that loadData sends. A page of 7 items means there
                    // is nothing more to fetch, so pull-to-load is turned off.
                    if (dataArray.length() > 0 && dataArray.length() < 20) {
                        activity.listView.setPullLoadEnable(false);
                    }
                    List<GameEvent> events = GameEvent.listFromJson(dataArray);
                    activity.adapter.addItems(events);
                    activity.adapter.notifyDataSetChanged();
                }
            }
        }
        catch (Exception e) {
            // A parse failure is only printed, because the state reset above has already run.
            e.printStackTrace();
        }
    }
}
