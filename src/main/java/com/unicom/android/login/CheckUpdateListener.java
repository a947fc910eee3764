/*
 * Parses the server's reply to an update check and routes it into UpdateManager. A reply with
 * result 0 has its data object stored as the owner's updateInfo, and updateFlag then picks the
 * path. Flag 0 reports state 1. Flag 1 stores the new version code and calls onUpdateAvailable.
 * Flag 2 does the same after clearing the cache table and calls onForceUpdateAvailable. Any other
 * flag reports 2, and a nonzero result or any exception reports 6.
 */
package com.unicom.android.login;

import android.text.TextUtils;
import android.widget.Toast;

import com.unicom.android.cache.DatabaseHelper;
import com.unicom.android.model.UpdateInfo;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.log.Logger2;

import org.json.JSONObject;

class CheckUpdateListener implements com.android.volley.Response.Listener {
    final UpdateManager owner;

    CheckUpdateListener(UpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object arg0) {
        handleCheckResponse((String) arg0);
    }

    public void handleCheckResponse(String response) {
        // Cleared before anything else, so the flag is reset even when the reply is empty or fails
        // to parse.
        owner.requester.setRunning(false);
        Logger2.info("checkUpdateResponse=" + response);
        // An empty or null reply returns here without notifying the listener at all.
        if (TextUtils.isEmpty(response)) {
            return;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(response);
            // A missing result field reads as 0, so it takes the success path.
            int result = jsonObject.optInt("result");
            if (0 == result) {
                // 获取更新信息
                JSONObject updateObj = jsonObject.optJSONObject("data");
                owner.updateInfo = UpdateInfo.fromJson(updateObj);
                switch (owner.updateInfo.updateFlag) {
                    case 0:
                        if (owner.listener != null) {
                            owner.listener.onUpdateState(1);
                        }
                        // The toast is skipped when the owner's state is 1, the mode in which an
                        // optional update on Wi-Fi goes straight to handleState.
                        if (owner.state != 1) {
                            Toast.makeText(owner.context, "当前已经是最新版本", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 1:
                        // Stored before the owner is called because UpdateManager and UpdateDialog
                        // both build the self-update task id from this preference.
                        PrefKeys.newVersionCode.set(owner.updateInfo.versionCode);
                        owner.onUpdateAvailable(owner.updateInfo);
                        break;
                    case 2:
                        PrefKeys.newVersionCode.set(owner.updateInfo.versionCode);
                        DatabaseHelper.getInstance(owner.context).getCacheDao().clear();
                        owner.onForceUpdateAvailable(owner.updateInfo);
                        break;
                    default:
                        if (owner.listener != null) {
                            owner.listener.onUpdateState(2);
                        }
                        break;
                }
            } else {
                if (owner.listener != null) {
                    owner.listener.onUpdateState(6);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (owner.listener != null) {
                owner.listener.onUpdateState(6);
            }
        }
    }
}
