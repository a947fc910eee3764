/*
 * Builds and posts the app's status-bar notifications through NotificationManager. Most notifiers
 * format string resources and pass them to postNotification, which wraps the tap Intent in a
 * PendingIntent and posts an auto-cancel notification with the default sound. Download progress,
 * download success and push messages build their own Notification or RemoteViews. The notification
 * id decides replacement: install notices use the package name's hash, new-arrival and update
 * notices share this app's package-name hash, and a push uses its pushId, so a later notice with
 * the same id replaces the earlier one.
 */
package unnamed;

import com.unicom.android.log.DateFormatter;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.activities.MainActivity;
import com.unicom.android.game.download.Download;
import com.unicom.msg.unipush.UnipushInfo;

import java.io.File;
import java.text.DecimalFormat;

public final class NotificationHelper {
  /**
   * MIME type that makes ACTION_VIEW open the file in the package installer.
   */
  private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";
  /**
   * Percent pattern: DecimalFormat multiplies by 100, so 0.45 formats as "45%".
   */
  private static final DecimalFormat percentFormat = new DecimalFormat("0%");

  /**
   * Package-visible so that IconLoadCallback can reach resources for its fallback icon.
   */
  final Context context;

  public NotificationHelper(Context context) {
    this.context = context;
  }

  private Intent buildPushIntent(String intentPotocol, UnipushInfo unipushInfo) {
    return MainActivity.createPushIntent(this.context, intentPotocol, unipushInfo);
  }

  private void postNotification(int id, String tickerText, String contentTitle,
      String contentText, int icon, Intent intent) {
    // The id doubles as the PendingIntent request code. With FLAG_UPDATE_CURRENT, a later call
    // with the same id and an equal Intent updates the extras of the existing PendingIntent
    // instead of creating a new one.
    PendingIntent pendingIntent = PendingIntent.getActivity(this.context, id, intent,
        PendingIntent.FLAG_UPDATE_CURRENT);
    Notification notification = new Notification(icon, tickerText, System.currentTimeMillis());
    // Auto-cancel removes the notice when it is tapped.
    notification.flags |= Notification.FLAG_AUTO_CANCEL;
    notification.defaults = Notification.DEFAULT_SOUND;

    notification.setLatestEventInfo(this.context, contentTitle, contentText, pendingIntent);
    NotificationManager manager = (NotificationManager) this.context
        .getSystemService(Context.NOTIFICATION_SERVICE);

    manager.notify(id, notification);
  }

  public final void notifyNewArrivals() {
    // Uses the same id as notifyUpdatesAvailable, so either notice replaces the other.
    int id = this.context.getPackageName().hashCode();
    postNotification(id,
        this.context.getString(R.string.notification_new_arrivals_status),
        this.context.getString(R.string.notification_new_arrivals_title),
        this.context.getString(R.string.notification_new_arrivals_message),
        R.drawable.stat_notify_update,
        MainActivity.createNewArrivalsIntent(this.context));
  }

  public final void notifyDownloading(int newcount) {
    String statusMessage = String.format(context.getString(R.string.notification_go_download_status), newcount);
    String contentTitle = String.format(context.getString(R.string.notification_go_download_title), newcount);
    String contentText = context.getString(R.string.notification_go_download_message);
    
    // The fixed id 101 means each new count replaces the previous downloading notice.
    postNotification(
        101, 
        statusMessage,
        contentTitle, 
        contentText,
        R.drawable.stat_notify_update, 
        MainActivity.createDownloadsIntent(this.context, Download.DownloadType.DOWNLOAD));
  }

  public final void notifyUpdatesAvailable(int updates, String softwaresNames) {
    int id = this.context.getPackageName().hashCode();

    String statusMessage = String.format(
        this.context.getString(R.string.notification_status_update_all), updates);
    String contentTitle = String.format(
        this.context.getString(R.string.notification_updates_available_status), updates);
    // softwaresNames is inserted as-is into the message text.
    String contentText = String.format(this.context.getString(R.string.notification_update_all),
        softwaresNames);

    postNotification(id, statusMessage, contentTitle, contentText,
        R.drawable.stat_notify_update, MainActivity.createMyAppsIntent(this.context));
  }

  public final void cancelNotification(long updateId) {
    NotificationManager manager = (NotificationManager) this.context
        .getSystemService(Context.NOTIFICATION_SERVICE);
    // Notification ids are ints, so only the low 32 bits of updateId are used; for example,
    // 4294967297L cancels id 1.
    manager.cancel((int) updateId);
  }

  public final void updateDownloadProgress(Notification notification,
      String packageTitle, int id, long progress, PendingIntent pIntent) {
    // Reuses the caller's Notification, replacing its content view and tap intent on every call,
    // and then reposts it under id so the bar updates in place.
    RemoteViews remoteView = new RemoteViews(context.getPackageName(),
        R.layout.notify_download_progress);
    // progress is a percentage. For example, 45 gives 45 for the bar, and "45%" is shown as text.
    remoteView.setProgressBar(R.id.download_progress_bar, 100, (int) progress, false);
    remoteView.setImageViewResource(R.id.download_icon_hint, android.R.drawable.stat_sys_download);
    remoteView.setTextViewText(R.id.download_app_name, packageTitle);
    // The division cancels the percent format's scaling by 100.
    remoteView.setTextViewText(R.id.downloading_percentage, percentFormat.format(progress / 100.0f));

    notification.contentView = remoteView;
    notification.contentIntent = pIntent;

    NotificationManager manager = (NotificationManager) context
        .getSystemService(Context.NOTIFICATION_SERVICE);
    manager.notify(id, notification);
  }

  public final void showDownloadNotification(Notification notification, String packageTitle,
      int id, PendingIntent pIntent) {
    // Plain assignment, not OR, so any flags already on the Notification are replaced and the
    // notice becomes ongoing.
    notification.flags = Notification.FLAG_ONGOING_EVENT;

    RemoteViews remoteView = new RemoteViews(context.getPackageName(),
        R.layout.notify_download_progress);
    // Starts as an indeterminate bar; updateDownloadProgress later installs a bar with a real
    // value.
    remoteView.setProgressBar(R.id.download_progress_bar, 100, 0, true);

    // API 14 and above get white text; older versions get black.
    if (Build.VERSION.SDK_INT >= 14) {
      remoteView.setTextColor(R.id.download_app_name, Color.WHITE);
      remoteView.setTextColor(R.id.downloading_percentage, Color.WHITE);
    } else {
      remoteView.setTextColor(R.id.download_app_name, Color.BLACK);
      remoteView.setTextColor(R.id.downloading_percentage, Color.BLACK);
    }

    remoteView.setTextViewText(R.id.download_app_name, packageTitle);
    remoteView.setImageViewResource(R.id.download_icon_hint, android.R.drawable.stat_sys_download);   
    
    notification.contentView = remoteView;
    notification.contentIntent = pIntent;

    NotificationManager manager = (NotificationManager) context
        .getSystemService(Context.NOTIFICATION_SERVICE);
    manager.notify(id, notification);
  }

  public final void notifyDownloadError(String packageTitle, int id) {
    String statusMessage = String.format(
        this.context.getString(R.string.error_while_downloading_update_bar), packageTitle);
    String contentTitle = String.format(
        this.context.getString(R.string.error_while_downloading_update_title), packageTitle);
    String contentText = String.format(
        this.context.getString(R.string.error_while_downloading_update_message), packageTitle);
    // The empty Intent names no component or action for the tap.
    postNotification(id, statusMessage, contentTitle, contentText,
        android.R.drawable.stat_notify_error, new Intent());
  }
  
  public final void notifyDownloadSuccess(String packageTitle, int id, String apkPath) {
    String statusMessage = this.context.getString(R.string.notification_download_success_message);
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // Tapping hands the downloaded APK to the installer through the package-archive MIME type.
    intent.setDataAndType(Uri.fromFile(new File(apkPath)), APK_MIME_TYPE);

    // The ticker is the title in quotes followed directly by the success message, with no space;
    // for example, the title Chess gives "Chess" and then the message.
    String statusAndTitle = "\"" + packageTitle + "\"" + statusMessage;
    String installMessage = this.context.getString(R.string.notification_install_message);
    PendingIntent pIntent = PendingIntent.getActivity(this.context, id, intent,
        PendingIntent.FLAG_UPDATE_CURRENT);
    
    Notification notification = new Notification(
        android.R.drawable.stat_sys_download_done, statusAndTitle, System.currentTimeMillis());
    // OR keeps the flags set by the constructor and adds auto-cancel.
    notification.flags = notification.flags
        | Notification.FLAG_AUTO_CANCEL;
    notification.setLatestEventInfo(this.context, packageTitle, installMessage, pIntent);
    NotificationManager notificationManager = (NotificationManager) this.context
        .getSystemService(Context.NOTIFICATION_SERVICE);
    notificationManager.notify(id, notification);
  }

  public final void showPushNotification(String intentPotocol,
      final UnipushInfo unipushInfo) {
    // pushId is cast to int and used as both the notification id and the PendingIntent request
    // code.
    final int notificationId = (int) unipushInfo.pushId;
    String title = unipushInfo.title;
    String description = unipushInfo.desc;
    
    // Without an icon URL, the push uses the standard layout through postNotification.
    if (unipushInfo.iconUrl == null || unipushInfo.iconUrl.equals("")) {
      postNotification((int) unipushInfo.pushId, unipushInfo.title, 
          unipushInfo.title, unipushInfo.desc,
          R.drawable.stat_notify_update, buildPushIntent(intentPotocol, unipushInfo));
    } else {
      RemoteViews customNotificationView = new RemoteViews(this.context.getPackageName(),
          R.layout.push_notification);
      customNotificationView.setTextViewText(R.id.push_title, title);
      customNotificationView.setTextViewText(R.id.push_content, description);
      customNotificationView.setTextViewText(R.id.push_time, DateFormatter.formatDateWithPattern(System
          .currentTimeMillis(), "HH:mm"));

      final NotificationManager manager = (NotificationManager) this.context
          .getSystemService(Context.NOTIFICATION_SERVICE);

      PendingIntent pIntent = PendingIntent.getActivity(this.context, notificationId,
          buildPushIntent(intentPotocol, unipushInfo), PendingIntent.FLAG_UPDATE_CURRENT);

      // Built field by field because the custom contentView takes the place of setLatestEventInfo.
      final Notification notification = new Notification();
      notification.flags |= Notification.FLAG_AUTO_CANCEL;
      notification.defaults = Notification.DEFAULT_SOUND;

      notification.tickerText = title;
      notification.when = System.currentTimeMillis();
      notification.icon = R.drawable.stat_notify_update;
      notification.contentView = customNotificationView;
      notification.contentIntent = pIntent;

      final String iconUrl = unipushInfo.iconUrl;
      int width = this.context.getResources().getDimensionPixelSize(R.dimen.push_icon_width);
      // Both width and height read push_icon_width, so the icon is requested as a square.
      int height = this.context.getResources().getDimensionPixelSize(R.dimen.push_icon_width);

      UnicomApp globalApp = UnicomApp.getInstance();
      ImageLoader imageCache = globalApp.getImageLoader();

      // The callback updates the icon once loading finishes; a cached bitmap is shown right away
      ImageLoadResult result = imageCache.load(iconUrl, null, new IconLoadCallback(this, customNotificationView, manager, notificationId, notification), width, height, 10.0f, 10.0f);

      // When the loader returns null or no bitmap, nothing is posted here; posting is left to
      // IconLoadCallback.
      if (result != null && result.bitmap != null) {
        customNotificationView.setImageViewBitmap(R.id.push_icon, result.bitmap);
        manager.notify(notificationId, notification);
      }
    }
  }
  
  public final void notifyInstalling(String packageName, String packageTitle) {
    // The installing, success and error notices for one package share packageName.hashCode(), so
    // each one replaces the previous one.
    int id = packageName.hashCode();
    String statusMessage = String.format(
        this.context.getString(R.string.notification_installing_status), packageTitle);
    String contentTitle = packageTitle;
    String contentText = String.format(
        this.context.getString(R.string.notification_installing_message), packageTitle);
    postNotification(id, statusMessage, contentTitle, contentText,
        android.R.drawable.stat_sys_download, new Intent());
  }

  public final void notifyInstallSuccess(String packageName, String packageTitle, Intent pIntent) {
    // The Intent built by AppInstallTask becomes the tap target, which opens the installed app
    // when it has a launcher activity.
    int id = packageName.hashCode();
    String statusMessage = String.format(
        context.getString(R.string.notification_installation_success_status), packageTitle);
    String contentTitle = packageTitle;
    String contentText = String.format(
        context.getString(R.string.notification_installation_success_message), packageTitle);
    postNotification(id, statusMessage, contentTitle, contentText,
        android.R.drawable.stat_sys_download_done, pIntent);
  }

  public final void notifyMonthWarning() {
    Intent intent = new Intent(context, MainActivity.class);

    // The fixed id 100001 keeps a single month-warning notice.
    int id = 100001;
    String statusMessage = context.getString(R.string.notification_month_warning);
    String contentTitle = context.getString(R.string.app_name);
    String contentText = context.getString(R.string.notification_month_warning);

    postNotification(id, statusMessage, contentTitle, contentText, R.drawable.stat_notify_update, intent);
  }
  
  public final void notifyInstallError(String packageName, String packgeTltle) {
    int id = packageName.hashCode();
    String statusMessage = String.format(
        context.getString(R.string.notification_installation_error_status), packgeTltle);
    String contentTitle = packgeTltle;
    String contentText = String.format(
        context.getString(R.string.notification_installation_error_message), packgeTltle);
    postNotification(id, statusMessage, contentTitle, contentText,
        android.R.drawable.stat_sys_download_done, new Intent());
  }
}
