/*
 * Volley error callback for notification icons: when the image request fails, it puts the app's
 * launcher drawable into the icon view and posts the notification, so a failed download still
 * shows the notification.
 */
package com.unicom.android.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.unicom.android.game.R;

class DefaultIconErrorListener implements Response.ErrorListener {
	private final int iconId;
	private final NotificationManager notificationManager;
	private final int notificationId;
	private final Notification notification;
	private final RemoteViews views;
	private final Context context;
	
	DefaultIconErrorListener(Context context, RemoteViews views, int iconId,
			NotificationManager notificationManager, int notificationId,
			Notification notification) {
		this.context = context;
		this.views = views;
		this.iconId = iconId;
		this.notificationManager = notificationManager;
		this.notificationId = notificationId;
		this.notification = notification;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// The launcher drawable is decoded from the app resources on each error; the context is
		// kept only for this lookup.
		Bitmap defaultBmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
		views.setImageViewBitmap(iconId, defaultBmp);
		// Uses the same notification id as the success path, so this post replaces the
		// notification rather than adding a second one.
		notificationManager.notify(notificationId, notification);
	}

}
