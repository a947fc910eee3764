/*
 * Models an ad slot parsed from JSON. parsePlacement builds a BannerInfo from the same object
 * every time, and for res_type 1 it also builds a GameInfo through the lenient parseGameLoose,
 * taking the icon from the banner when the game has none. parsePlacementList parses each array
 * element in order.
 */
package com.unicom.android.model;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏广告位
 */
public class Placement extends BaseBean {

	// 广告id
	public String placementId;
	
	/**
	 * These are the values the type field is compared against; they are not final.
	 */
	public static String BANNER_TYPE = "BANNER";

	public static String LIST_TYPE = "LIST";
	
	// 跳转类型：BANNER,LIST
	public String type;
	
	//广告位内容类型，1为游戏
	public int resType;
	
	//广告位bannerInfo
	public BannerInfo banner;

	public GameInfo game;
	
	//广告位标题
	public String title;
	
	@Override
	@SuppressWarnings("unchecked")
	public int compareTo(Object o) {
		return compareWith((BaseBean) o);
	}
	
	public int compareWith(BaseBean o) {
		return 0;
	}
	
	public static Placement parsePlacement(JSONObject data) {
		if(data == null){
			return null;
		}
		Placement obj = new Placement();
		obj.placementId = data.optString("");
		obj.type = data.optString("type");
		obj.resType = data.optInt("res_type");
		// parseGameLoose returns null only for null input, so obj.game can be dereferenced here.
		// An empty icon_url falls back to the banner's bannerUrl.
		if(obj.resType==1){
			obj.banner = BannerInfo.fromJson(data);
			obj.game = GameInfo.parseGameLoose(data);
			if(TextUtils.isEmpty(obj.game.iconUrl)){
				obj.game.iconUrl = obj.banner.bannerUrl;
			}
		}else {
			obj.banner = BannerInfo.fromJson(data);
		}
		obj.title = data.optString("title");
		return obj;
	}

	/**
	 * Returns null for a null array. A non-object element stops the loop, and the placements
	 * parsed so far are returned.
	 */
	public static ArrayList parsePlacementList(JSONArray data) {
		if(data == null){
			return null;
		}else{
			ArrayList list = new ArrayList();
			if (data != null) {
				try {
					for (int i = 0; i < data.length(); i++) {
						Placement placement = parsePlacement(data.getJSONObject(i));
						if (placement != null) {
							list.add(placement);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			return list;
		}
	}

}
