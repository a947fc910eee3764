/*
 * Image-loader callback for a push notification with a custom layout: it puts the loaded icon into
 * the notification's RemoteViews and then posts the notification. The views, manager, id and
 * Notification come from NotificationHelper.showPushNotification. That Notification already holds
 * these views as its contentView, so changing them before notify() changes what is shown.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.unicom.android.game.R;

final class IconLoadCallback implements BitmapTarget {
  final NotificationHelper owner;
  private final RemoteViews views;
  private final NotificationManager manager;
  private final int notificationId;
  private final Notification notification;

  IconLoadCallback(NotificationHelper owner, RemoteViews views, NotificationManager manager,
      int notificationId, Notification notification) {
    this.owner = owner;
    this.views = views;
    this.manager = manager;
    this.notificationId = notificationId;
    this.notification = notification;
  }

  @Override public final void onBitmapLoaded(ImageLoadResult loadResult) {
    Bitmap bitmap = loadResult.bitmap;
    // Fall back to the launcher icon when the push icon could not be loaded
    if (bitmap == null)
      bitmap = BitmapFactory.decodeResource(this.owner.context.getResources(),
          R.drawable.ic_launcher);
    this.views.setImageViewBitmap(R.id.push_icon, bitmap);
    // Posting under the push's own id replaces any earlier version of this notification.
    this.manager.notify(this.notificationId, this.notification);
  }
}
