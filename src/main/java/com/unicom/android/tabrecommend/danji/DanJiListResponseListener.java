/*
 * Applies one page of the single-game list. It logs the body and resets the running flag and
 * loading UI. On result 0 it advances pageNum and appends the items parsed by
 * RecommendItem.listFromJson to the adapter. A parse failure only prints a stack trace, after the
 * UI has already been reset.
 */
package com.unicom.android.tabrecommend.danji;

import com.android.volley.Response.Listener;
import com.unicom.android.log.Logger2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

class DanJiListResponseListener implements Listener {

        final DanJiActivity activity;

        DanJiListResponseListener(DanJiActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(Object responseObj) {
            String response = (String) responseObj;
            Logger2.info(response);
            activity.requestHelper.setRunning(false);
            activity.listView.stopLoadMore();
            activity.stateContainer.hideLoading();
            try {
                JSONObject json = new JSONObject(response);
                int result = json.optInt("result");
                if (result == 0) {
                    // Incremented on every result of 0, empty or not, so pageNum always names the
                    // next page to fetch.
                    activity.pageNum++;
                    JSONArray games = json.optJSONArray("data");
                    if (games == null || games.length() == 0) { // 返回的结果为空，说明数据已经加载完毕。
                        // After the increment, pageNum 2 means page 1 returned nothing, so the
                        // empty state shows; an empty page 3 or later only turns load-more off.
                        if (activity.pageNum == 2) {
                            activity.stateContainer.showEmpty();
                        }
                        activity.listView.setPullLoadEnable(false);
                    } else { // 返回的结果不为空，遍历添加到listview的adapter中。
                        // With a page size of 20, a page of, say, 12 items is taken as the last
                        // one: load-more is disabled, but those 12 are still appended below.
                        if (games.length() > 0 && games.length() < 20) {
                            activity.listView.setPullLoadEnable(false);
                        }

                        ArrayList<RecommendItem> gameArray = RecommendItem.listFromJson(games);

                        activity.adapter.addItems(gameArray);

                        activity.adapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
