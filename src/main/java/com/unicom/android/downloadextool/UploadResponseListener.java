/*
 * Handles each upload page reply. It parses the VALRONOR array into update candidates and appends
 * them to the manager's pendingResults. It then uploads the next page or, after the last page,
 * requests the whitelist. It relies on uploadPage having already advanced pageIndex, so pageIndex
 * equals the number of pages sent.
 */
package com.unicom.android.downloadextool;

import android.text.TextUtils;

import com.android.volley.Response;
import com.unicom.android.log.Logger2;
import com.unicom.android.manager.ManagerUpdateObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class UploadResponseListener implements Response.Listener {

    final SilentUpdateManager owner;

    UploadResponseListener(SilentUpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object response) {

        String json = (String) response;

        try {
            Logger2.debug(SilentUpdateManager.class.getSimpleName(), "" + json);
            // An empty body skips any remaining pages and goes straight to the whitelist request.
            if (TextUtils.isEmpty(json)) {
                owner.requestSilentUpdateList();
            }
            else {
                owner.uploadRequest.setStarted(false);
                JSONObject jObj = new JSONObject(json);
                JSONArray data = jObj.optJSONArray("VALRONOR");

                owner.resultList = new ArrayList();
                Logger2.debug(SilentUpdateManager.class.getSimpleName(), "" + data);
                ArrayList<ManagerUpdateObject> mList = ManagerUpdateObject.parseUpdateList(data, owner.appList, owner.responseCount, owner.resultList);
                if (mList != null && mList.size() > 0) {
                    owner.pendingResults.addAll(mList);
                }
                owner.responseCount++;
                // Example with 120 apps and pageCount 3: after page 1 pageIndex is 1, so page 2
                // covers indices 50 to 99. After page 2 pageIndex is 2, one less than pageCount,
                // so page 3 ends at appCount and covers indices 100 to 119. After page 3 pageIndex
                // equals pageCount and the whitelist is requested.
                if (owner.appCount > 50) {
                    // 如果已上次完毕一次
                    if (owner.pageIndex == owner.pageCount) {
                        owner.requestSilentUpdateList();
                    }
                    else // 否则如果没上传完毕继续分页上传
                    {
                        owner.pageNum++;
                        if (owner.pageIndex == owner.pageCount - 1) {
                            owner.uploadPage(owner.pageNum, owner.sliceApps(owner.appList, owner.pageIndex * owner.pageSize, owner.appCount));
                        }
                        else {
                            owner.uploadPage(owner.pageNum, owner.sliceApps(owner.appList, owner.pageIndex * owner.pageSize, (owner.pageIndex + 1) * owner.pageSize));
                        }
                    }
                }
                else // 如果应用数量不超过50，则不需要分页
                {
                    owner.requestSilentUpdateList();
                }
            }
        }
        catch (JSONException e) {
            // A parse error ends the chain: no further page is sent and the whitelist is not
            // requested.
            e.printStackTrace();
        }

    }


}
