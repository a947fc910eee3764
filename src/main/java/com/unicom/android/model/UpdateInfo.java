/*
 * Update check result parsed from JSON: a flag, a download URL, a tip, a description and a version
 * code. The APK size is kept private and exposed in bytes through getApkSizeBytes.
 */
package com.unicom.android.model;

import android.text.TextUtils;

import org.json.JSONObject;

public class UpdateInfo extends BaseBean {

    @Override
    public int compareTo(Object another) {
        return compareWith((BaseBean) another);
    }

    public int compareWith(BaseBean dest) {
        return 0;
    }

    public int updateFlag;

    public String downloadUrl;

    public String updateTip;

    /**
     * Holds apk_size exactly as sent and is read only by getApkSizeBytes.
     */
    private int apkSize;

    public String desc;

    public int versionCode;

    public static UpdateInfo fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        UpdateInfo bean = new UpdateInfo();
        // update_flag and version_code both become 0 when their keys are missing.
        bean.updateFlag = json.optInt("update_flag");
        bean.downloadUrl = json.optString("download_url");
        bean.updateTip = json.optString("update_tip");
        bean.apkSize = json.optInt("apk_size");
        bean.desc = json.optString("desc");
        if (!TextUtils.isEmpty(bean.desc)) {
            bean.desc = bean.desc.replaceAll("", "\n");
        }
        bean.versionCode = json.optInt("version_code");
        return bean;
    }

    /**
     * Treats apk_size as kilobytes: 2048 gives 2097152 bytes. The multiplication is done in int
     * before widening to long.
     */
    public long getApkSizeBytes() {
        return apkSize * 1024;
    }

}
