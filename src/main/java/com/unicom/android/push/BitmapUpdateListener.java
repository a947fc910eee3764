/*
 * Volley success callback for large images: a non-null loaded bitmap is set into one image view of
 * a notification's RemoteViews, and the notification is then reposted under its id. A null bitmap
 * changes nothing and posts nothing.
 */
package com.unicom.android.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.android.volley.Response;

class BitmapUpdateListener implements Response.Listener {
	private final int iconId;
	private final NotificationManager notificationManager;
	private final int notificationId;
	private final Notification notification;
	private final RemoteViews views;

	BitmapUpdateListener(RemoteViews views, int iconId,
			NotificationManager notificationManager, int notificationId,
			Notification notification) {
		this.views = views;
		this.iconId = iconId;
		this.notificationManager = notificationManager;
		this.notificationId = notificationId;
		this.notification = notification;
	}

	@Override
	public void onResponse(Object response) {
		// The cast assumes the request delivers a Bitmap; any other type throws
		// ClassCastException.
		updateIcon((Bitmap)response);
	}

	public void updateIcon(Bitmap bitmap) {
		if (bitmap != null) {
			views.setImageViewBitmap(iconId, bitmap);
			notificationManager.notify(notificationId, notification);
		}
	}

}
