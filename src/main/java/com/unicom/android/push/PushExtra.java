/*
 * Parses the json extension of a push into display extras: an action type, title and description
 * colours, banner image URLs and jump buttons. Lookups use opt* calls, so missing keys give
 * defaults rather than exceptions; parse itself needs a non-null object.
 */
package com.unicom.android.push;

import android.graphics.Color;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 各类Push封装的数据结构，属于扩展
 *
 */
public class PushExtra implements Serializable {

	public static String downloadAction = "down";
	public static String detailAction = "detail";
	public static String urlAction = "url";
	
	public int actionType;
	public int titleColor;
	public int descColor;
	
	/**
	 * Null unless banners is a non-empty array.
	 */
	String[] banners;//横幅图片地址
	ArrayList<PushButton> buttons;//跳转按键	
	
	/**
	 * 从 JSON 解析推送扩展：action_type、color、banners、buttons
	 */
	public static PushExtra parse(JSONObject mData) {
		PushExtra content = new PushExtra();
		content.actionType = mData.optInt("action_type");

		JSONObject color = mData.optJSONObject("color");
		if (color != null) {
			try {
				// parseColor throws for an empty or malformed string, and an empty string is what
				// a missing key gives; the catch leaves the colour at 0.
				content.titleColor = Color.parseColor(color.optString("title_color"));
			} catch (Exception e) {
			}
			try {				
				content.descColor = Color.parseColor(color.optString("desc_color"));				
			} catch (Exception e) {
			}
		}
	
		JSONArray array = mData.optJSONArray("banners");
		if (array != null && array.length() > 0) {
			content.banners = new String[array.length()];
			for (int i=0,size=array.length();i<size;i++) {
				content.banners[i] = array.optString(i);
			}
		}
	
		content.buttons = parseButtons(mData.optJSONArray("buttons"));
		return content;
	}
	
	/** 设置跳转按键 */
	public static ArrayList parseButtons(JSONArray array) {
		// Returns null for a missing or empty array. A non-object element throws JSONException,
		// which ends the loop but keeps the buttons parsed before it, so [obj, 5, obj] yields one
		// button.
		ArrayList<PushButton> buttons = null;
		if (array != null && array.length() > 0) {
			buttons = new ArrayList<PushButton>();
			if (array != null) {
				try {
					for (int i=0;i<array.length();i++) {
						PushButton info = PushExtra.parseButton(array.getJSONObject(i));
						if(info!=null)
							buttons.add(info);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
		}
		return buttons;
	}
	

	/** 设置跳转按钮 */
	public static  PushButton parseButton(JSONObject button) {
		PushButton info = new PushButton();
		// Missing keys become empty strings.
		info.text = button.optString("button_text");
		info.buttonType = button.optString("button_type");
		info.value = button.optString("button_value");
		return info;
	}
	
	
	
}
