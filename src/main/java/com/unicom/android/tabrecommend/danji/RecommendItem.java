/*
 * Parses recommendation entries from JSON into RecommendItem objects. fromJson maps the "type"
 * string to the viewType that the list adapter switches on. Based on res_type, it fills either the
 * banner info alone or the banner info plus the game info. listFromJson applies fromJson to each
 * element of an array, and compareTo treats every pair of items as equal.
 */
package com.unicom.android.tabrecommend.danji;

import android.text.TextUtils;

import com.unicom.android.model.BannerInfo;
import com.unicom.android.model.BaseBean;
import com.unicom.android.model.GameInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendItem extends BaseBean{
    public static String TYPE_BANNER = "BANNER";
    public static String TYPE_LIST = "LIST";
    public String type;
    public BannerInfo itemInfo;
    public GameInfo appInfo;
    public int viewType;
    public String title;
    public int resType;
    public static RecommendItem fromJson(JSONObject jsonObject){
        RecommendItem item = null;
        if(jsonObject == null){

        }else{
            item = new RecommendItem();
            item.type = jsonObject.optString("type");
            // optString gives an empty string for a missing key, so type is never null here; a
            // type that is neither BANNER nor LIST leaves viewType at its default 0, the banner
            // layout.
            if(item.type.equals(TYPE_BANNER)) {
                item.viewType = 0;
            }else if(item.type.equals(TYPE_LIST)){
                item.viewType = 1;
            }
            item.title = jsonObject.optString("title");
            // A missing res_type reads as 0, which gives a banner-only item.
            item.resType = jsonObject.optInt("res_type");
            if(item.resType == 1){
                item.itemInfo = BannerInfo.fromJson(jsonObject);
                item.appInfo = GameInfo.parseGame(jsonObject);
                // A game with no icon of its own falls back to the banner image, so an empty
                // iconUrl becomes itemInfo.bannerUrl.
                if(TextUtils.isEmpty(item.appInfo.iconUrl)) item.appInfo.iconUrl = item.itemInfo.bannerUrl;
            }else{
                item.itemInfo = BannerInfo.fromJson(jsonObject);
            }
        }
        return item;
    }
    public static ArrayList listFromJson(JSONArray array){
        ArrayList items = null;
        if(array == null){

        }else{
            items = new ArrayList();
            if(array != null){
                // A malformed element ends the loop there, but the items parsed before it are
                // still returned.
                try{
                    for(int i = 0;i < array.length();i++){
                        RecommendItem item = fromJson(array.getJSONObject(i));
                        if(item != null) items.add(item);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        }
        return items;
    }

    public int compareItem(BaseBean bean) {
        return 0;
    }
    @Override
    public int compareTo(Object another) {
        return compareItem((BaseBean)another);
    }
}
