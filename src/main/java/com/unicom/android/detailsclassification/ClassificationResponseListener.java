/*
 * Handles a game-list response for either the first page or the next page, as chosen by moreData.
 * It clears the loading state, parses the JSON and updates the activity's page counter and
 * gameList. It also turns load-more on or off and switches the state view to empty or error when
 * needed.
 */
package com.unicom.android.detailsclassification;

import com.android.volley.Response;
import com.unicom.android.log.Logger2;
import com.unicom.android.model.GameInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class ClassificationResponseListener implements Response.Listener {
    final DetailsClassificationActivity owner;
    private final boolean               moreData;

    ClassificationResponseListener(DetailsClassificationActivity owner, boolean moreData) {
        this.owner = owner;
        this.moreData = moreData;

    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String)response);
    }

    /***
     * 处理游戏列表的返回结果
     */
    public void handleResponse(String response) {
        Logger2.info("GameClassificationDetailsContent=" + response);
        // Loading indicators are cleared before parsing, so they go away for every outcome,
        // including a parse error.
        owner.requestClient.setRunning(false);
        owner.listView.stopLoadMore();
        owner.stateContainer.hideLoading();
        JSONObject json = null;
        try {
            json = new JSONObject(response);
            int state = json.optInt("result");
            // 正常返回
            if (state == 0) {
                // The next request will ask for the following page. page rises on every result 0,
                // even when data is empty.
                owner.page++;
                // 返回结果
                JSONArray data = json.optJSONArray("data");

                if (data != null && data.length() != 0) {
                    // 20 matches the page_size the activity sends. For example, 20 items leave
                    // load-more on, while 7 items mean the last page and turn it off.
                    if (data.length() < 20) {
                        owner.listView.setPullLoadEnable(false);
                    } else {
                        owner.listView.setPullLoadEnable(true);
                    }

                    ArrayList list = GameInfo.parseGameList(data);
                    // 加载游戏列表

                    if (moreData) {
                        owner.gameList.addAll(list);
                    } else {
                        // A first page replaces gameList with the parsed list instead of appending
                        // to it.
                        owner.gameList = list;
                    }
                    owner.gameAdapter.setDataList(owner.gameList);
                    owner.gameAdapter.notifyDataSetChanged();
                } else {
                    // 数据空的时候，重置成第一页加载前的默认数据
                    if (!moreData) {
                        owner.gameList.clear();
                        owner.gameAdapter.setDataList(owner.gameList);
                        owner.gameAdapter.notifyDataSetChanged();
                        owner.stateContainer.showEmpty();
                    }
                    owner.listView.setPullLoadEnable(false);

                }
            } else {
                // A non-zero result shows the error view for both first-page and next-page loads.
                owner.stateContainer.showError();
            }

        } catch (Exception e) {
            // Parse failures are printed, and a first load shows the error state. Loading has
            // already been hidden above.
            e.printStackTrace();
            if (!moreData) {
                owner.stateContainer.showError();
            }
        }

    }

}
