/*
 * Builds notifications for push messages, with one static method per display style, called from
 * PushDispatcher. Most styles fill a custom RemoteViews with title and description, wire button
 * broadcasts and an open intent keyed by the push id, build the notification through PushManager,
 * and pass it to loadIcon. The image listeners post the notification when a request finishes; the
 * style method does not. Styles other than the download one fall back to a plain launcher-icon
 * notification through showNotification when the icon URL is null or empty.
 */
package com.unicom.android.push;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import com.unicom.android.game.R;
import com.unicom.android.log.DeviceUtil;
import com.unicom.android.log.Logger2;
import com.unicom.android.manager.managertool.PackageChecker;
import com.unicom.android.network.BitmapLoader;
import com.unicom.push.shell.model.UnipushInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送的通知消息
 *
 */
public class PushNotifier {
		
	/**
	 * Shared by every style and by both loadIcon overloads.
	 */
	private static BitmapLoader imageLoader = new BitmapLoader();

	/**
	 * Posts a standard notification at once, with no custom layout or image request. The push id
	 * is both the PendingIntent request code and the notification id, so a later push with the
	 * same id and an equal intent replaces the notification and, through FLAG_UPDATE_CURRENT, the
	 * intent's extras.
	 */
	private static void showNotification(Context mContext, int mPushId, String tickerText, String title, String content, int res, Intent intent) {
		PendingIntent mOpenIntent=PendingIntent.getActivity(mContext, mPushId, intent, PendingIntent.FLAG_UPDATE_CURRENT);		
		// The current time is the timestamp and res is the small icon; every caller in this file
		// passes the launcher drawable.
		Notification notification = new Notification(res,tickerText, System.currentTimeMillis());  
		notification.flags |= Notification.FLAG_AUTO_CANCEL;  
		// Assigned rather than OR-ed, so sound is the only default used.
		notification.defaults = Notification.DEFAULT_SOUND;
		notification.setLatestEventInfo(mContext, title, content, mOpenIntent);
		NotificationManager notificationManager = (NotificationManager)mContext.getSystemService(Context.NOTIFICATION_SERVICE);  
		notificationManager.notify(mPushId, notification); 
	}
	
	/** 一般的消息通知 */
	public static void showIconStyle(Context context, UnipushInfo data) {
		int mPushId = (int) data.getPushId();
		String title = data.getTitle();
		String content = data.getDesc();
		// A null or empty URL skips the custom layout and shows the standard notification
		// immediately.
		if (data.getIconUrl() == null || data.getIconUrl().equals("")) {
			showNotification(context, (int) data.getPushId(), data.getTitle(), data.getTitle(), data.getDesc(), R.drawable.ic_launcher, PushManager.createLaunchIntent(context, data));
			return;
		}
		RemoteViews mRemoteViews=new RemoteViews(context.getPackageName(), R.layout.push_notification2);
		mRemoteViews.setTextViewText(R.id.push_title, title);
		mRemoteViews.setTextViewText(R.id.push_content, content);
		PushManager.applyTextColors(mRemoteViews, data);
		NotificationManager mNotificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The open intent uses the push id as its request code, matching the notification id, so
		// pushes with different ids keep separate intents.
		PendingIntent mOpenIntent=PendingIntent.getActivity(context, mPushId, PushManager.createLaunchIntent(context, data), PendingIntent.FLAG_UPDATE_CURRENT);
		Notification notification=PushManager.buildNotification(context, mRemoteViews, mOpenIntent, data.getTitle());		

		// There is no notify call here: the listeners created by loadIcon post the notification
		// once the icon request ends, so nothing is visible until then.
		loadIcon(context, data.getIconUrl(), mRemoteViews, mPushId, notification, mNotificationManager, R.id.push_icon);
	}
	
	public static void loadIcon(Context context, String url, RemoteViews views, int notificationId, Notification notification, NotificationManager notificationManager, int imgId) {
		// Square bound: push_icon_width in pixels is passed as both width and height. On success,
		// IconBitmapListener sets the bitmap, or the launcher icon if the bitmap is null; on
		// error, DefaultIconErrorListener sets the launcher icon. Either path fills imgId and
		// posts the notification once.
		int dimension=context.getResources().getDimensionPixelSize(R.dimen.push_icon_width);		
		imageLoader.loadBitmap(context, 
				url, 
				new IconBitmapListener(views, imgId,notificationManager, notificationId, notification, context),
				dimension,
				dimension,
				new DefaultIconErrorListener(context, views, imgId, notificationManager, notificationId, notification));
		
		
	}
	
	/** 按屏幕宽高加载大图，加载失败时不做处理 */
	public static void loadIcon(Context context, String url, RemoteViews views, int notificationId, Notification notification, NotificationManager notificationManager, int imgId, int dimRes) {
		// Screen width and height are passed as the bounds for large banner images.
		// BitmapUpdateListener sets and reposts only a non-null bitmap, and NoopErrorListener
		// ignores failures, so a failed or empty load changes nothing.
		int width = DeviceUtil.getScreenWidth(context);
		int height = DeviceUtil.getScreenHeight(context);
	
		imageLoader.loadBitmap(context, 
				url, 
				new BitmapUpdateListener(views, imgId,notificationManager, notificationId, notification),
				width,
				height,
				new NoopErrorListener());		
	}

	/** 只有版本和安装校验的下载 */
	public static void showCheckedIconStyle(Context context, UnipushInfo data) {
		// 如果版本号一致才显示
		if (!PackageChecker.isInstalled(context, data.getPackageName())) {
			// Target package not installed: the push is dropped without any notification or image
			// request.
			return;
		} else if (!PackageChecker.isVersionMatch(context, data.getVersionName())) {
			// The package is installed but isVersionMatch is false for the push's version name, so
			// the push is also dropped.
			return;
		}
		
		int mPushId = (int)data.getPushId();
		String title = data.getTitle();
		String content = data.getDesc();
		
		if (data.getIconUrl() == null || data.getIconUrl().equals("")) {
			showNotification(context, (int) data.getPushId(), data.getTitle(), data.getTitle(), data.getDesc(), R.drawable.ic_launcher, PushManager.createLaunchIntent(context, data));

			return;
		}

		// From here the flow matches showIconStyle, using layout push_notification3.
		RemoteViews mRemoteViews=new RemoteViews(context.getPackageName(), R.layout.push_notification3);
		mRemoteViews.setTextViewText(R.id.push_title, title);
		mRemoteViews.setTextViewText(R.id.push_content, content);
		PushManager.applyTextColors(mRemoteViews, data);
		NotificationManager mNotificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		PendingIntent mOpenIntent=PendingIntent.getActivity(context, mPushId, PushManager.createLaunchIntent(context, data), PendingIntent.FLAG_UPDATE_CURRENT);
		Notification notification=PushManager.buildNotification(context, mRemoteViews, mOpenIntent, data.getTitle());		
		loadIcon(context, data.getIconUrl(), mRemoteViews, mPushId, notification, mNotificationManager, R.id.push_icon);
	}

	/** 与图标类型相同，使用 push_notification4 布局 */
	public static void showPlainIconStyle(Context context, UnipushInfo data) {
		int mPushId = (int) data.getPushId();
		String title = data.getTitle();
		String content = data.getDesc();
		if (data.getIconUrl() == null || data.getIconUrl().equals("")) {
			showNotification(context, (int) data.getPushId(), data.getTitle(), data.getTitle(), data.getDesc(), R.drawable.ic_launcher, PushManager.createLaunchIntent(context, data));
			return;
		}
		// Layout push_notification4; otherwise the same as showIconStyle.
		RemoteViews mRemoteViews=new RemoteViews(context.getPackageName(), R.layout.push_notification4);
		mRemoteViews.setTextViewText(R.id.push_title, title);
		mRemoteViews.setTextViewText(R.id.push_content, content);
		PushManager.applyTextColors(mRemoteViews, data);
		NotificationManager mNotificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		PendingIntent mOpenIntent=PendingIntent.getActivity(context, mPushId, PushManager.createLaunchIntent(context, data), PendingIntent.FLAG_UPDATE_CURRENT);		
		Notification notification=PushManager.buildNotification(context, mRemoteViews, mOpenIntent, data.getTitle());		
		loadIcon(context, data.getIconUrl(), mRemoteViews, mPushId, notification, mNotificationManager, R.id.push_icon);
	}

	/** 马上按钮 */
	public static void showDownloadStyle(Context context, UnipushInfo data) {
		// Unlike the other styles, there is no empty-URL fallback, so loadIcon runs with whatever
		// URL the push carries. The notification appears only once that request's listener runs.
		int mPushId = (int)data.getPushId();
		
		String title = data.getTitle();
		String content = data.getDesc();
		RemoteViews mRemoteViews=new RemoteViews(context.getPackageName(), R.layout.push_notification5);
		mRemoteViews.setTextViewText(R.id.push_title, title);
		mRemoteViews.setTextViewText(R.id.push_content, content);

		//点击事件绑定

		// 马上按钮
		Intent downloadIntent=new Intent("com.unicom.android.game.PUSH_ACTION_DOWNLOAD");
		// Limits the broadcast to receivers in this app's package.
		downloadIntent.setPackage(context.getPackageName());
		downloadIntent.putExtra("unipush", data);
		// The request code is fixed at 11. A later push updates the existing matching
		// PendingIntent with its own "unipush" extra.
		PendingIntent downloadPending= PendingIntent.getBroadcast(context, 11, downloadIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		// Tapping btn_download sends the broadcast; a tap elsewhere on the notification fires
		// mOpenIntent.
		mRemoteViews.setOnClickPendingIntent(R.id.btn_download, downloadPending);


		PushManager.applyTextColors(mRemoteViews, data);
		NotificationManager mNotificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Keyed by the push id, so unlike the download button, each push keeps its own open
		// intent.
		PendingIntent mOpenIntent=PendingIntent.getActivity(context, mPushId, PushManager.createLaunchIntent(context, data), PendingIntent.FLAG_UPDATE_CURRENT);		
		Notification notification=PushManager.buildNotification(context, mRemoteViews, mOpenIntent, data.getTitle());		

		loadIcon(context, data.getIconUrl(), mRemoteViews, mPushId, notification, mNotificationManager, R.id.push_icon);
	}

	/** 更新查询 */
	@SuppressLint("NewApi")
	public static void showUpdateQueryStyle(Context context, UnipushInfo data) {
		int mPushId = (int)data.getPushId();
		String title = data.getTitle();
		String content = data.getDesc();
		if (data.getIconUrl() == null || data.getIconUrl().equals("")) {
			showNotification(context, (int) data.getPushId(), data.getTitle(), data.getTitle(), data.getDesc(), R.drawable.ic_launcher, PushManager.createLaunchIntent(context, data));
			return;
		}
		RemoteViews mRemoteViews=new RemoteViews(context.getPackageName(), R.layout.push_notification6);
		mRemoteViews.setTextViewText(R.id.push_title, title);
		mRemoteViews.setTextViewText(R.id.push_content, content);

		PushManager.applyTextColors(mRemoteViews, data);

		//点击事件绑定

		// 更新按钮
		Intent updateIntent=new Intent("com.unicom.android.game.PUSH_ACTION_UPDATE");
		updateIntent.setPackage(context.getPackageName());
		updateIntent.putExtra("unipush", data);
		// Request codes 21 and 22, plus distinct actions, keep the update and query buttons as
		// separate PendingIntents; because the codes are fixed, each is updated with the newest
		// update-style push's extras.
		PendingIntent updatePending= PendingIntent.getBroadcast(context, 21, updateIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		mRemoteViews.setOnClickPendingIntent(R.id.btn_update, updatePending);

		// 立即查询
		Intent queryIntent=new Intent("com.unicom.android.game.PUSH_ACTION_QUERY");
		queryIntent.setPackage(context.getPackageName());
		queryIntent.putExtra("unipush", data);
		PendingIntent queryPending= PendingIntent.getBroadcast(context, 22, queryIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		// Both broadcasts carry the same unipush extra; only the action tells the receiver which
		// button was tapped.
		mRemoteViews.setOnClickPendingIntent(R.id.btn_query, queryPending);


		NotificationManager mNotificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		PendingIntent mOpenIntent=PendingIntent.getActivity(context, mPushId, PushManager.createLaunchIntent(context, data), PendingIntent.FLAG_UPDATE_CURRENT);								
		
		Log.v(PushNotifier.class.getSimpleName(), data.toString());
		Notification notification = PushManager.buildBigNotification(context, null, mRemoteViews, mOpenIntent);
		// The ticker is set on the built notification because buildBigNotification is not given
		// the title.
		notification.tickerText = title;
		
		loadIcon(context, data.getIconUrl(), mRemoteViews, mPushId, notification, mNotificationManager, R.id.push_icon);			
	}

	/** 底部两个链接 */
	@SuppressLint("NewApi")
	public static void showQuickButtonsStyle(Context context, UnipushInfo data) {
		int mPushId = (int)data.getPushId();
		
		String title = data.getTitle();
		String content = data.getDesc();

		if (data.getIconUrl() == null || data.getIconUrl().equals("")) {
			showNotification(context, (int) data.getPushId(), data.getTitle(), data.getTitle(), data.getDesc(), R.drawable.ic_launcher, PushManager.createLaunchIntent(context, data));
			return;
		}
		// Stays null if ext has no json entry or the entry fails to parse; any exception is
		// caught, and the generic buttons below are used.
		PushExtra extra = null;
		
		try {
			// The json entry holds the extension object that PushExtra.parse turns into buttons
			// and banners.
			String pushJson = data.getExt().get("json") ;		    	
			JSONObject jsonobj = new JSONObject(pushJson);
			extra =PushExtra.parse(jsonobj);
		} catch (Exception e) {				
			e.printStackTrace();
		}
		
		RemoteViews mRemoteViews=new RemoteViews(context.getPackageName(), R.layout.push_notification7);
		mRemoteViews.setTextViewText(R.id.push_title, title);
		mRemoteViews.setTextViewText(R.id.push_content, content);

		PushManager.applyTextColors(mRemoteViews, data);

		// 两个链接按钮
		if (extra == null) {
			// Generic path: both buttons send PUSH_ACTION_BUTTON_CLICK with only the unipush extra
			// and keep the layout's own labels.
			Intent buttonIntent1=new Intent("com.unicom.android.game.PUSH_ACTION_BUTTON_CLICK");
			buttonIntent1.setPackage(context.getPackageName());
			buttonIntent1.putExtra("unipush", data);
			// Both buttons share the same action and request code 0. The second
			// getBroadcast call returns the same PendingIntent as the first, so both buttons send
			// one broadcast.
			PendingIntent buttonPending1= PendingIntent.getBroadcast(context, 0, buttonIntent1, PendingIntent.FLAG_UPDATE_CURRENT);
			mRemoteViews.setOnClickPendingIntent(R.id.btn_quickly_download, buttonPending1);

			Intent buttonIntent2=new Intent("com.unicom.android.game.PUSH_ACTION_BUTTON_CLICK");
			buttonIntent2.setPackage(context.getPackageName());
			buttonIntent2.putExtra("unipush", data);
			PendingIntent buttonPending2= PendingIntent.getBroadcast(context, 0, buttonIntent2, PendingIntent.FLAG_UPDATE_CURRENT);
			mRemoteViews.setOnClickPendingIntent(R.id.btn_go_query, buttonPending2);
		} else {
			// This branch reads buttons 0 and 1, so it needs at least two parsed buttons; each
			// button's text becomes its label, and the button itself travels as unipush_button.
			Logger2.info(PushNotifier.class.getSimpleName(), "buttonobj.toString"+extra.buttons.get(0).text+","+ extra.buttons.get(0).buttonType+","+ extra.buttons.get(0).value);
			Logger2.info(PushNotifier.class.getSimpleName(), "buttonobj.toString"+extra.buttons.get(1).text+","+ extra.buttons.get(1).buttonType+","+ extra.buttons.get(1).value);
			Intent buttonIntent1=new Intent("com.unicom.android.game.PUSH_ACTION_BUTTON_CLICK");
			buttonIntent1.setPackage(context.getPackageName());
			buttonIntent1.putExtra("unipush", data);
			buttonIntent1.putExtra("unipush_button", extra.buttons.get(0));			
			PendingIntent buttonPending1= PendingIntent.getBroadcast(context, 0, buttonIntent1, PendingIntent.FLAG_UPDATE_CURRENT);
			mRemoteViews.setTextViewText(R.id.btn_quickly_download, extra.buttons.get(0).text);
			mRemoteViews.setOnClickPendingIntent(R.id.btn_quickly_download, buttonPending1);

			Intent buttonIntent2=new Intent("com.unicom.android.game.PUSH_ACTION_BUTTON_CLICK");
			buttonIntent2.setPackage(context.getPackageName());
			buttonIntent2.putExtra("unipush", data);
			buttonIntent2.putExtra("unipush_button", extra.buttons.get(1));
			// Request codes 0 and 1 differ here, so each button keeps its own PendingIntent and
			// its own unipush_button extra.
			PendingIntent buttonPending2= PendingIntent.getBroadcast(context, 1, buttonIntent2, PendingIntent.FLAG_UPDATE_CURRENT);
			mRemoteViews.setTextViewText(R.id.btn_go_query, extra.buttons.get(1).text);
			mRemoteViews.setOnClickPendingIntent(R.id.btn_go_query, buttonPending2);
		}

		NotificationManager mNotificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		PendingIntent mOpenIntent=PendingIntent.getActivity(context, mPushId, PushManager.createLaunchIntent(context, data), PendingIntent.FLAG_UPDATE_CURRENT);								
				
		// Built with the same kind of open intent as the other styles; the ticker is set
		// afterwards, as in showUpdateQueryStyle.
		Notification notification = PushManager.buildBigNotification(context, null, mRemoteViews, mOpenIntent);
		notification.tickerText = title;
		// Posts the notification once the icon request ends, with the loaded icon or the launcher
		// icon.
		loadIcon(context, data.getIconUrl(), mRemoteViews, mPushId, notification, mNotificationManager, R.id.push_icon);			

		// 顶部banner
		if (extra != null && extra.banners != null && extra.banners.length > 0) {
			// The banner load runs alongside the icon load, and each successful callback reposts
			// the same id, so the notification may be posted twice, in whichever order the loads
			// finish. A failed banner load posts nothing.
			loadIcon(context, extra.banners[0], mRemoteViews, mPushId, notification, mNotificationManager, R.id.banner_icon,R.drawable.notify_type_big);			
		}
	}

	/** 优惠，只有一个按钮 */
	@SuppressLint("NewApi")
	public static void showOfferButtonStyle(Context context, UnipushInfo data) {
		int mPushId = (int)data.getPushId();
		String title = data.getTitle();
		String content = data.getDesc();
		if (data.getIconUrl() == null || data.getIconUrl().equals("")) {
			showNotification(context, (int) data.getPushId(), data.getTitle(), data.getTitle(), data.getDesc(), R.drawable.ic_launcher, PushManager.createLaunchIntent(context, data));
			return;
		}
		
		PushExtra extra = null;
		
		// Any failure to read or parse the json extension leaves extra null.
		try {
			String pushJson = data.getExt().get("json") ;		    	
			JSONObject jsonobj = new JSONObject(pushJson);
			extra =PushExtra.parse(jsonobj);
		} catch (JSONException e) {				
			e.printStackTrace();
		}catch (Exception e) {				
		}

		// Without parsed extras, the offer style shows nothing, even when an icon URL is present.
		if (extra == null) 
			return;
		
		RemoteViews mRemoteViews=new RemoteViews(context.getPackageName(), R.layout.push_notification8);
		mRemoteViews.setTextViewText(R.id.push_title, title);
		mRemoteViews.setTextViewText(R.id.push_content, content);


		PushManager.applyTextColors(mRemoteViews, data);

		// 一个现在生效按钮
		Intent buttonIntent=new Intent("com.unicom.android.game.PUSH_ACTION_BUTTON_CLICK");
		buttonIntent.setPackage(context.getPackageName());
		// Needs at least one parsed button; its text labels btn_now_offer, and the button travels
		// as unipush_button.
		buttonIntent.putExtra("unipush_button", extra.buttons.get(0));
		buttonIntent.putExtra("unipush", data);
		// The request code is fixed at 71. A later offer push updates the existing
		// matching PendingIntent with its own extras.
		PendingIntent buttonPending= PendingIntent.getBroadcast(context, 71, buttonIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		mRemoteViews.setOnClickPendingIntent(R.id.btn_now_offer, buttonPending);
		mRemoteViews.setTextViewText(R.id.btn_now_offer, extra.buttons.get(0).text);

		NotificationManager mNotificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		PendingIntent mOpenIntent=PendingIntent.getActivity(context, mPushId, PushManager.createLaunchIntent(context, data), PendingIntent.FLAG_UPDATE_CURRENT);								
				
		Notification notification = PushManager.buildBigNotification(context, null, mRemoteViews, mOpenIntent);
		notification.tickerText = title;		
		loadIcon(context, data.getIconUrl(), mRemoteViews, mPushId, notification, mNotificationManager, R.id.push_icon);

		// 顶部banner
		if (extra != null && extra.banners != null && extra.banners.length > 0) {
			// The banner goes to banner_icon at screen size; as in showQuickButtonsStyle, a
			// successful load reposts the notification.
			loadIcon(context, extra.banners[0], mRemoteViews, mPushId, notification, mNotificationManager, R.id.banner_icon,R.drawable.notify_type_big);
		}

	}

	/** 只显示一个图片 */
	public static void showBannerStyle(Context context, UnipushInfo data) {
		int mPushId = (int) data.getPushId();
		if (data.getIconUrl() == null || data.getIconUrl().equals("")) {
			showNotification(context, (int) data.getPushId(), data.getTitle(), data.getTitle(), data.getDesc(), R.drawable.ic_launcher, PushManager.createLaunchIntent(context, data));
			return;
		}
		PushExtra extra = null;
		// PushManager.parseContent supplies the extras; only their banners are used.
		extra = PushManager.parseContent(data);
			
		// Layout push_notification10 gets no title or text, only the banner image.
		RemoteViews mRemoteViews=new RemoteViews(context.getPackageName(), R.layout.push_notification10);
		
		NotificationManager mNotificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		PendingIntent mOpenIntent=PendingIntent.getActivity(context, mPushId, PushManager.createLaunchIntent(context, data), PendingIntent.FLAG_UPDATE_CURRENT);		
		// No icon load follows, so only the banner listener posts this notification.
		Notification notification=PushManager.buildNotification(context, mRemoteViews, mOpenIntent, data.getTitle());
		
		// 顶部banner
		if (extra != null && extra.banners != null && extra.banners.length > 0) {
			// The first banner fills push_icon at screen size. With no banners, or when the load
			// fails or yields null, no notification is posted for this push.
			loadIcon(context, extra.banners[0], mRemoteViews, mPushId, notification, mNotificationManager, R.id.push_icon, R.drawable.notify_type_normal_only_picture);
		}

	}
}
