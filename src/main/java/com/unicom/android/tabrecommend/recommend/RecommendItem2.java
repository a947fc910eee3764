/*
 * Data for one row of the recommend list: viewType picks the row view in RecommendAdapter, and
 * info, data or json carry what that view needs. fromInfo maps a server module's type string to a
 * viewType and returns null for an empty or unknown type.
 */
package com.unicom.android.tabrecommend.recommend;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

import com.unicom.android.model.ModuleItem;

/**
 * 本类实现recommend界面列表项的数据类型
 * 
 * 
 */
public class RecommendItem2 implements Serializable {

	/**
	 * Load url of the last RECOMMEND module seen by fromInfo. It is static, and
	 * RecommendListLoader reads it when building its page requests.
	 */
	public static String recommendId;
	public int viewType;
	public String title;
	public ArrayList subItems;
	public ModuleItem info;
	public Object data;
	public JSONObject json;
	public int flag;
	
	/**
	 * GIFT, RECOMMEND_GAME and RECOMMEND all map to 3, the module title row, and
	 * RecommendAdapter.bindItem tells them apart by info.type to start their loaders. A null
	 * return means the module gets no row.
	 */
	public static RecommendItem2 fromInfo(ModuleItem items) {
		RecommendItem2 m = null;
		if (!TextUtils.isEmpty(items.type)) {
			if (items.type.equals("IN_GAME")) {
				m = new RecommendItem2();
				m.viewType = 8;
				m.info = items;
			} else if (items.type.equals("HOT_GAME")) {
				m = new RecommendItem2();
				m.viewType = 2;
				m.info = items;
			} else if (items.type.equals("GIFT")) {
				m = new RecommendItem2();
				m.viewType = 3;
				m.info = items;
			} else if (items.type.equals("ACTIVITY")) {
				m = new RecommendItem2();
				m.viewType = 6;
				m.info = items;
			} else if (items.type.equals("PRE_PUBLISH")) {
				m = new RecommendItem2();
				m.viewType = 7;
				m.info = items;
			} else if (items.type.equals("LIKE_GAME")) {
				m = new RecommendItem2();
				m.viewType = 12;
				m.info = items;
			} else if (items.type.equals("EDITOR_CHOICE")) {
				m = new RecommendItem2();
				m.viewType = 1;
				m.info = items;
			} else if (items.type.equals("ENTRANCE_LIST")) {
				m = new RecommendItem2();
				m.viewType = 15;
				m.info = items;
			} else if (items.type.equals("RECOMMEND_GAME")) {
				m = new RecommendItem2();
				m.viewType = 3;
				m.info = items;
			} else if (items.type.equals("RECOMMEND")) {
				m = new RecommendItem2();
				m.viewType = 3;
				m.info = items;
				recommendId = items.loadUrl;
			}
		}
		return m;
	}
	
	@Override
	public String toString() {
		return "[type=" + viewType + "]";
	}
}
