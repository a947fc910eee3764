/*
 * Broadcast receiver for the recommend activity. Login, logout and gift-list-change broadcasts
 * reload the recommend tab through the activity's pager adapter. The two manager-change broadcasts
 * update the red-point count on the title bar's second right button, and any other action is
 * ignored.
 */
package com.unicom.android.tabrecommend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.download.DownloadManager2;
import com.unicom.android.log.Logger2;

/**
 * 推荐页面接收广播管理类
 */
class RecommendReceiver extends BroadcastReceiver {

	final RecommendActivity activity;

	RecommendReceiver(RecommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		Logger2.info("action=" + action);
		// A null or empty action is ignored.
		if (!TextUtils.isEmpty(action)) {
			if (action.equals("com.unicom.android.game.ACTION_BROADCAST_LOGIN_CALL_BACK")) {// 1、登录回调通知
				activity.tabAdapter.refreshRecommend();

			} else if (action.equals("com.unicom.android.game.ACTION_BROADCAST_LOGIN_OUT_CALL_BACK")) {// 2、登出/退出登录回调
				activity.tabAdapter.refreshRecommend();

			} else if (action.equals("com.unicom.android.game.ACTION_BROADCAST_MANAGER_DATE_CHANGE")) {// 3、管理界面数据发生改变，更新标题栏红点数值
				// The badge shows pending updates plus download-notifier entries; for example, 2
				// updates and 3 downloads show 5. This branch also logs both values.
				int count = (Integer) PrefKeys.managerUpdateCount.get();
				int downloadNum = DownloadManager2.getInstance().getNotifier()
						.countAll();
				Logger2.info(RecommendActivity.class.getSimpleName(), "count=" + count+",downloadNum="+downloadNum);
				activity.titleBar.setRightButton2RedPoint(count+downloadNum);
			}else if (action.equals("com.unicom.android.game.ACTION_BROADCAST_MANAGER_UPDATE_TITLE_CHANGE")) {// 4、管理界面数据发生改变，更新标题栏红点数值
				// Same badge count as the branch above, computed without logging.
				int count = (Integer) PrefKeys.managerUpdateCount.get();
				int downloadNum = DownloadManager2.getInstance().getNotifier()
						.countAll();
				activity.titleBar.setRightButton2RedPoint(count+downloadNum);
			} else if (action
					.equals("com.unicom.android.game.ACTION_BROADCAST_DETAIL_GIFT_CHANGE")) {// 5、详情界面礼包列表发生变化通知
				activity.tabAdapter.refreshRecommend();
			}
		}

	}

}
