/*
 * Reports each incoming push and, when displayType is 1 (notification bar), picks a PushNotifier
 * style by showType. Before the switch, styles 1, 2, 6 and 7 are downgraded to the plain style 5
 * on older SDK levels. Pushes with any other display type are reported but not displayed.
 */
package com.unicom.android.push;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.analytics.StatReporter;
import com.unicom.push.shell.model.UnipushInfo;

/**
 * 推送分发，按展示类型和样式显示通知
 */
public class PushDispatcher { 
	
	public static void reportDisplay(Context mContext, UnipushInfo data){
		StatReporter.reportPushReceive(data.getPushId(), data.getTitle(), data.getPushType(), data.getDisplayType(), data.getShowType(), (String)PrefKeys.channelId.getValue());

	}
	
	public static void reportClick(Context mContext, UnipushInfo data){
		StatReporter.reportPushClick(data.getPushId(), data.getTitle(), data.getPushType(), data.getDisplayType(), data.getShowType(), (String)PrefKeys.channelId.getValue());

	}
	
	public void dispatch(Context context, UnipushInfo data){
		// Reported before any check, so pushes that end up not displayed are still counted.
		reportDisplay(context, data);
		// 展现的类型
		byte displayType = data.getDisplayType();
		// 推送行为
		byte pushType = data.getPushType();
		byte showType = data.getShowType();
		
		Log.e(MyPushReceiver.class.getName(), "displayType="+displayType+",pushType="+pushType+",showType="+showType+",title="+data.getTitle()+",iconurl="+data.getIconUrl()+",desc="+data.getDesc());
		Log.e(MyPushReceiver.class.getName(), data.toString());
		if(displayType==1){ // 通知栏
			// Example: on SDK 10, showType 1 becomes 5; on SDK 14, showType 6 becomes 5 while 1
			// stays 1; styles 3, 4, 5 and 8 are never changed. Below SDK 11 the first branch
			// already covers every style the second branch would.
			int currentSdk = Build.VERSION.SDK_INT;
			Log.e(MyPushReceiver.class.getName(), "currentSdk="+currentSdk);
			// < 11 样式 1 2 6 7 降级
			if(currentSdk < 11 && (showType == (byte)1 || showType == (byte)6 || showType == (byte)7  || showType == (byte)2)) {
				showType = (byte)5;
			}
			// < 16 样式 2 6 7 降级
			else if(currentSdk < 16 && (showType == (byte)6 || showType == (byte)7  || showType == (byte)2)) {
				showType = (byte)5;
			}

			Log.e(MyPushReceiver.class.getName(), "displayType="+displayType+",pushType="+pushType+",showType="+showType);

			switch (showType) {
			case 1:
				PushNotifier.showDownloadStyle(context, data);
				return;
			case 2:
				PushNotifier.showUpdateQueryStyle(context, data);
				return;
			case 3:
				PushNotifier.showCheckedIconStyle(context, data);
				return;
			case 4:
				PushNotifier.showIconStyle(context, data);
				return;
			case 5:
				PushNotifier.showPlainIconStyle(context, data);
				return;
			case 6:
				PushNotifier.showQuickButtonsStyle(context, data);
				return;
			case 7:
				PushNotifier.showOfferButtonStyle(context, data);
				return;
			case 8:
				PushNotifier.showBannerStyle(context, data);
				return;
			// A showType outside 1 to 8 shows nothing.
			default:
				break;
			}

		}
		
	}
}
