/*
 * Holds one price record read from JSON and renders it as display text. parse fills the four
 * fields, parseList maps a JSON array through parse, and format turns the price into text, using
 * an Android string resource for the free case.
 */
package com.unicom.android.model;

import android.content.Context;

import com.unicom.android.game.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收费信息
 */
public class Charge extends BaseBean {

	// 收费代码
	public int type;

	// 货币单位
	public String unit;

	// 内容价格
	public int number;

	// 原价
	public int origNumber;

	public Charge() {
	}

	public static Charge parse(JSONObject json) {

		if (json == null) {
			return null;
		}
		Charge charge = new Charge();

		// 收费代码
		charge.type = json.optInt("type");

		// 货币单位
		charge.unit = json.optString("unit");

		// 内容价格
		charge.number = json.optInt("number");

		// 原价
		charge.origNumber = json.optInt("origNumber");

		return charge;
	}

	/**
	 * Stops at the first element that is not a JSON object and returns the charges parsed so far.
	 */
	public static ArrayList parseList(JSONArray array) {
		ArrayList list = null;
		if (array == null) {
			return null;
		}
		list = new ArrayList();
		Charge charge = null;
		if (array != null) {
			try {
				for (int i = 0; i < array.length(); i++) {
					charge = Charge.parse(array.getJSONObject(i));
					if (charge != null) {
						list.add(charge);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	public int compareWith(BaseBean another) {
		return 0;
	}

	/**
	 * A price of zero or less gives the free_str resource. Otherwise the digits are followed
	 * directly by unit, so number 5 with unit "U" gives "5U". The Context must be able to resolve
	 * free_str.
	 */
	public String format(Context context) {
		return number <= 0 ? context.getResources().getString(R.string.free_str) : new StringBuilder(String.valueOf(String.valueOf(number)))
				.append(unit).toString();
	}

	@Override
	public int compareTo(Object another) {
		return compareWith((BaseBean) another);
	}

}
