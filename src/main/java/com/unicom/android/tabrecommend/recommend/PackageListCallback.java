/*
 * Receives the installed and uninstalled app lists and turns them into the first-page request for
 * the owner's current module. Every package name, installed ones first, goes into one JSON array,
 * sent with page 1 and page size 4 as the "jsondata" form value of a cached request to the
 * module's loadUrl with the "wogame" prefix. The response and error go to ReloadResponseListener
 * and ReloadErrorListener, each given this callback.
 */
package com.unicom.android.tabrecommend.recommend;

import com.unicom.android.manager.appdata.AppDataCallback;
import com.unicom.android.manager.managertool.AppInformation;
import com.unicom.android.model.ModuleItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PackageListCallback implements AppDataCallback {
    final GuessLikeView owner;

    PackageListCallback(GuessLikeView owner) {
        this.owner = owner;
    }

    @Override
    public void onLoaded(ArrayList installedList, ArrayList uninstalledList) {
        JSONArray packageList = new JSONArray();

        // A null or empty list adds nothing; if both are, the request still goes out with an empty
        // package array.
        if (installedList != null && installedList.size() > 0) {
            for (int i = 0, size = installedList.size(); i < size; i++) {
                AppInformation temp = (AppInformation) installedList.get(i);
                packageList.put(temp.getPackageName());
            }
        }

        if (uninstalledList != null && uninstalledList.size() > 0) {
            for (int i = 0, size = uninstalledList.size(); i < size; i++) {
                AppInformation temp = (AppInformation) uninstalledList.get(i);
                packageList.put(temp.getPackageName());
            }
        }

        JSONObject loadPara = new JSONObject();
        // If a put fails, the exception is swallowed and the request is still sent with whatever
        // fields were added.
        try {
            loadPara.put("package_name_list", packageList);
            loadPara.put("page_num", 1);
            loadPara.put("page_size", 4);
        } catch (JSONException e) {
        }

        ModuleItem info = owner.currentItem.info;
        owner.detailRequester.startCachedRequest(
                owner.mContext, "wogame" + info.loadUrl, true,
                false, new String[]{"jsondata"}, new String[]{loadPara.toString()},
                new ReloadResponseListener(this), new ReloadErrorListener(this));
    }
}
