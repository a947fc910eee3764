/*
 * Fetches the server's initialize configuration and saves its parts as PrefKeys preferences. A
 * ConfigLoader wraps one RequestStarter tied to its host activity. requestInitialize posts the
 * request and passes the outcome to listeners the caller supplies, and stopRequests clears that
 * client's running flag. saveConfig takes the parsed JSON together with the raw text and writes
 * each field, putting empty values in place of missing or placeholder ones.
 */
package com.unicom.android.actions;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;
import com.unicom.android.network.RequestStarter;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigLoader {
	/**
	 * Host activity, passed as the context for every request this loader starts.
	 */
	Activity activity;
	RequestStarter httpClient;

	/**
	 * @param activity
	 *            宿主活动
	 */
	public ConfigLoader(Activity activity) {
		this.activity = activity;
		createHttpClient();
	}

	private void createHttpClient() {
		httpClient = new RequestStarter();
	}

	/**
	 * 取消正在进行的请求
	 */
	public void stopRequests() {
		httpClient.setRunning(false);
	}

	public void requestInitialize(Response.Listener l, Response.ErrorListener el) {

		// Posts with no parameter names or values; this method stores nothing itself, since saving
		// the reply is the separate saveConfig step.
		httpClient.startPostRequest(activity, "wogame/initialize.do",
				false, false, null, null, l, el);
	}

	/**
	 * 保存initialize接口返回的数据
	 */
	public void saveConfig(JSONObject tempObj, String response) {
		// The raw response is stored before any check, so it is kept even when the data object is
		// missing and nothing else gets written.
		PrefKeys.initialize.set(response);
		JSONObject data = tempObj.optJSONObject("data");
		if (data == null)
			return;
		// A missing or non-object banner is written as an empty string, so an earlier banner does
		// not outlive a new configuration.
		JSONObject loadBanner = data.optJSONObject("loading_banner");
		if (loadBanner != null) {
			PrefKeys.loadingBanner.set(loadBanner.toString());
		} else {
			PrefKeys.loadingBanner.set("");
		}

		JSONArray arrayguanjianzi = data.optJSONArray("rec_keywords_list");
		// An empty array counts as missing: [] is stored as an empty string.
		if (arrayguanjianzi != null && arrayguanjianzi.length() > 0) {
			PrefKeys.guanjianzi.set(arrayguanjianzi.toString());
		} else {
			PrefKeys.guanjianzi.set("");
		}
		JSONObject s = data.optJSONObject("global_param");
		// Every key below is read with an opt accessor, so a missing key writes an empty string,
		// false or 0 instead of keeping the old value.
		if (s != null) {
			Log.d("MineCenterActivity", " " + s);
			PrefKeys.csPhone.set(s.optString("cs_phone"));
			PrefKeys.csQq.set(s.optString("cs_qq"));

			PrefKeys.showRegGuide.set(s.optBoolean("show_reg_guide"));// 是否显示注册提示
			PrefKeys.flowBtnIcon.set(s.optString("flow_btn_icon"));
			PrefKeys.flowBtnIconClick.set(s.optString("flow_btn_icon_click"));
			PrefKeys.flowTaskTip.set(s.optString("flow_task_tip"));
			PrefKeys.shortFlowTaskTip.set(s.optString("short_flow_task_tip"));
			PrefKeys.flowActModelName.set(s.optString("flow_act_model_name"));
			PrefKeys.flowPlatUrl.set(s.optString("flow_plat_url"));

			String one = s.optString("one_order409_url");
			PrefKeys.yiyuanbao.set(one);

			String orderUrls = s.optString("vpn_order_url");
			PrefKeys.orderUrl.set(orderUrls);
			// 校园包订购地址
			String schoolOrder = s.optString("school_order_url");
			Log.d("MineCenterActivity", "校园包订购地址" + schoolOrder);
			PrefKeys.schoolOrderUrl.set(schoolOrder);

			String aboutUrls = s.optString("vpn_about_url");
			PrefKeys.aboutUrl.set(aboutUrls);
			
			String h5Url = s.optString("wogame_wap_url");
			PrefKeys.h5Url.set(h5Url);

			PrefKeys.onlineGameSwitch.set(s.optBoolean("online_game_switch"));// 在线游戏开关

			String myOrderUrl = s.optString("vpn_myorder_url");
			PrefKeys.myOrderUrls.set(myOrderUrl);
			Log.d("myorder_url", "" + myOrderUrl);
			
			PrefKeys.smsPullSwitch.set(s.optBoolean("sms_pull_switch"));
			PrefKeys.smsPullInterval.set(s.optInt("sms_pull_interval"));
			
			//游戏VIP会员特权说明
			PrefKeys.vipMemberAboutUrl.set(s.optString("gamevip_about_url"));
			
			PrefKeys.voucherAboutUrl.set(s.optString("voucher_about_url"));
			
			//wogamefree域名
			String wogamefree = s.optString("wogamefree_url");
			if (!TextUtils.isEmpty(wogamefree)) {
				// Splits host from port. "host:8080" stores the host and port 8080. A bare "host"
				// stores only the host and leaves the saved port as it was, and "a:b:c" also
				// stores only "a". A non-numeric port throws NumberFormatException out of
				// saveConfig, so the writes after this point are skipped.
				String[] tempDomain = wogamefree.split(":");
				if (tempDomain != null) {
					PrefKeys.wogameFreeUrl.set(tempDomain[0]);
					if (tempDomain.length == 2) {
						PrefKeys.wogameFreeUrlPort.set(Integer
								.parseInt(tempDomain[1]));
					}
				}
			}
			//imagefree域名
			PrefKeys.imageFreeUrl.set(s.optString("imagefree_url"));
			//wgfilesfree域名
			PrefKeys.wgFilesFreeUrl.set(s.optString("wgfilesfree_url"));
			
			PrefKeys.howToLoginIntroduce.set(s.optString("school_direction_url"));
			
			//关注我们
			PrefKeys.weixinGuanzhu.set(s.optString("valronor_wx"));
			//星级会员说明地址
			PrefKeys.starMemberIntro.set(s.optString("star_member_intro"));
		}

		// optString returns the text "null" for a JSON null, so that literal is treated as having
		// no template and is stored as empty.
		if (data.optString("template") == null
				|| data.optString("template").equals("null")) {

			PrefKeys.template.set("");
		} else {

			PrefKeys.template.set(data.optString("template"));
		}
		// An enter banner that is a JSON null or an empty object "{}" is stored as empty;
		// quit_banner below gets no such filtering.
		if (data.optString("enter_banner") == null
				|| data.optString("enter_banner").equals("null")
				|| data.optString("enter_banner").equals("{}")) {

			PrefKeys.inBanner.set("");
		} else {

			PrefKeys.inBanner.set(data.optString("enter_banner"));
		}

		PrefKeys.outBanner.set(data.optString("quit_banner"));
		PrefKeys.forbiddenWordsList
				.set(data.optString("forbidden_words_list"));

		// The flag is the inverse of the server value: hasNewGift 0 or missing gives 1, and any
		// other number gives 0.
		int newGiftFlag = 1;
		if (data.optInt("hasNewGift") == 0) {
			newGiftFlag = 1;
		} else {
			newGiftFlag = 0;
		}
		long now = System.currentTimeMillis();
		// The count and its timestamp are refreshed at most once every 24 hours (86,400,000 ms).
		// If the last write was yesterday at 10:00 and it is now 10:30 today, the gap is
		// 88,200,000 ms, so both are updated; a call an hour later keeps the earlier flag.
		long lastTime = (Long) PrefKeys.newGiftFlagCountTime.get();// 获取上次
		// 与当前时间进行对比
		if (now - lastTime > 24 * 60 * 60 * 1000) {// 已过24小时
			PrefKeys.newGiftFlagCountTime.set(System.currentTimeMillis());
			PrefKeys.newGiftFlagCount.set(newGiftFlag);
		}
	}
}
