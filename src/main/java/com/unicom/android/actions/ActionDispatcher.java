/*
 * Turns a tapped banner into navigation. dispatch picks the target from resType, fills a small
 * model from linkId, linkUrl or key, and hands it with the caller's extra args to ActivityLauncher
 * or WebGameTool. report only forwards the banner's fields to StatReporter, so a caller that wants
 * both a statistic and navigation must call both.
 */
package com.unicom.android.actions;

import android.app.Activity;
import android.content.Context;

import com.unicom.android.analytics.StatReporter;
import com.unicom.android.detailsgift.GiftInfo;
import com.unicom.android.detailsinformation.InformationDetail;
import com.unicom.android.model.BannerInfo;
import com.unicom.android.model.GameInfo;
import com.unicom.android.model.Topic;
import com.unicom.android.webgame.WebGameTool;
import com.unicom.android.webview.WebViewParaModel;

public class ActionDispatcher {
	public static void dispatch(Context context, BannerInfo info, String... args) {
		// A resType outside 1 to 8 matches no case, so the tap does nothing.
		switch (info.resType) {
			case 1: {
				//应用
				GameInfo game = new GameInfo();
				game.productId = info.linkId;
				ActivityLauncher.openDetail(context, game, args);
				break;
			}
			case 2: {
				//资讯
				InformationDetail info1 = new InformationDetail();
				info1.articleId = info.linkId;
				ActivityLauncher.openInformationDetail(context, info1, args);
				break;
			}
			case 3: {
				//礼包
				GiftInfo gift = new GiftInfo();
				try {
					// A linkId that is not a number, such as "abc", is swallowed here; couponId
					// keeps GiftInfo's initial value and the gift screen still opens.
					gift.couponId = Integer.parseInt(info.linkId);
				} catch (Exception e) {
				}
				ActivityLauncher.openGiftDetail(context, gift, args);
				break;
			}
			case 4: {
				//网页
				WebViewParaModel model = new WebViewParaModel();
				model.url = info.linkUrl;
				ActivityLauncher.openWebViewModel(context, model, args);
				break;
			}
			case 5: {
				//分类
				ActivityLauncher.openMainTabWithSubTab(context, 2, 0);
				break;
			}
			case 6: {
				//wap小游戏
				WebGameTool.start((Activity) context, info.linkUrl, args);
				break;
			}
			case 7: {
				//专题组
				Topic topic = new Topic();
				// Topic groups are keyed by the banner's key field, not by linkId.
				topic.id = info.key;
				ActivityLauncher.openTopicGroup(context, topic, args);
				break;
			}
			case 8: {
				//微信网页
				WebViewParaModel model = new WebViewParaModel();
				model.url = info.linkUrl;
				ActivityLauncher.openWebViewModel(context, model, args);
				break;
			}
		}
	}

	public static void report(BannerInfo info, String position, int sub) {
		StatReporter.reportAllClick(position, info.resType, info.linkId, info.title, sub);
	}
}
