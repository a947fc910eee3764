/*
 * Handles the whitelist reply. When result is 0 it keeps the pending update candidates whose
 * package name appears in the data array. If the manager is still running, it hands those matches
 * to the download controller to check and start.
 */
package com.unicom.android.downloadextool;

import android.text.TextUtils;

import com.android.volley.Response;
import com.unicom.android.download.DownloadController;
import com.unicom.android.log.Logger2;
import com.unicom.android.manager.ManagerUpdateObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class WhitelistResponseListener implements Response.Listener {

    final SilentUpdateManager owner;

    WhitelistResponseListener(SilentUpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object response) {
        String json = (String) response;

        try {
            // Cleared before parsing, so every reply, even an empty one, releases the request.
            owner.listRequest.setRunning(false);
            if (TextUtils.isEmpty(json)) {
                return;
            }
            JSONObject jObj = new JSONObject(json);

            int ret = jObj.optInt("result");
            if (ret == 0) {
                JSONArray datalist = jObj.optJSONArray("data");
                Logger2.debug(SilentUpdateManager.class.getSimpleName(), "datalist.seze" + datalist);
                // 取各个静默更新应用更新信息的交集，即白名单中有且有更新的应用 

                int mListSize = owner.pendingResults.size();
                Logger2.debug(SilentUpdateManager.class.getSimpleName(), "mList.size" + mListSize);
                // With one or no pending results, nothing is matched and nothing is downloaded.
                if (mListSize > 1) {
                    int allsize = datalist.length();

                    owner.whitelistList = new ArrayList<ManagerUpdateObject>();
                    // Each candidate from index 1 onward is compared with every whitelist entry; a
                    // package name listed twice adds its candidate twice.
                    for (int i = 1; i < mListSize; i++) {
                        ManagerUpdateObject mObj = (ManagerUpdateObject) owner.pendingResults.get(i);
                        Logger2.debug(SilentUpdateManager.class.getSimpleName(), mObj + "");
                        int j = 0;
                        while (j < allsize) {
                            if (mObj != null && mObj.updateModel != null && mObj.updateModel.packageName != null && mObj.updateModel.packageName.equals(datalist.get(j))) {
                                owner.whitelistList.add(mObj);
                            }
                            j++;
                        }
                    }
                    
                    if (owner.whitelistList.size() != 0) {
                        // Downloads start only when there is at least one match and running is
                        // still set, meaning stopMonitoring has not been called since this run
                        // began.
                        if (owner.whitelistList.size() > 0 && owner.running) {
                            Logger2.debug(SilentUpdateManager.class.getSimpleName(), "whitelistresponse:downloadWhisper.size()=" + owner.whitelistList.size());
                            DownloadController.init(owner.whitelistList).checkAndStart();
                        }
                    }

                }
            }

        }
        catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
