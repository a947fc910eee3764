/*
 * Link entry with a title, URL, icon, description and expiry flag, parsed from one JSON object by
 * fromJson.
 */
package com.unicom.android.model;

import org.json.JSONObject;

public class LinkInfo extends BaseBean {

    @Override
    public int compareTo(Object another) {
        return compareWith((BaseBean) another);
    }

    public int compareWith(BaseBean dest) {
        return 0;
    }

    public String title;

    public String linkUrl;

    public String iconUrl;

    public String desc;

    public static LinkInfo fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        LinkInfo bean = new LinkInfo();
        bean.title = json.optString("title");
        bean.linkUrl = json.optString("link_url");
        bean.iconUrl = json.optString("icon_url");
        bean.desc = json.optString("desc");
        // isExpire is read as an int, 0 when is_expire is missing.
        bean.isExpire = json.optInt("is_expire");
        return bean;
    }

    public int isExpire;
}
