/*
 * Volley success callback for notification icons: it puts the loaded bitmap, or the launcher
 * drawable when the bitmap is null, into the icon view of the RemoteViews. It then posts the
 * notification under its id. Paired with DefaultIconErrorListener in loadIcon, each finished icon
 * request ends in one post.
 */
package com.unicom.android.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.android.volley.Response;
import com.unicom.android.game.R;

/**
 * 显示推送图
 *
 */
class IconBitmapListener implements Response.Listener {
	private final int iconId;
	private final NotificationManager notificationManager;
	private final int notificationId;
	private final Notification notification;
	private final RemoteViews views;
	private final Context context;

	IconBitmapListener(RemoteViews views, int iconId,
			NotificationManager notificationManager, int notificationId,
			Notification notification, Context context) {
		this.views = views;
		this.iconId = iconId;
		this.notificationManager = notificationManager;
		this.notificationId = notificationId;
		this.notification = notification;
		this.context = context;
	}

	@Override
	public void onResponse(Object response) {
		updateIcon((Bitmap)response);
	}

	public void updateIcon(Bitmap bitmap) {
		if (bitmap != null) {
			views.setImageViewBitmap(iconId, bitmap);
			notificationManager.notify(notificationId, notification);
		} else {//默认图
			Bitmap defaultBmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
			views.setImageViewBitmap(iconId, defaultBmp);
			notificationManager.notify(notificationId, notification);
		}
	}

}
