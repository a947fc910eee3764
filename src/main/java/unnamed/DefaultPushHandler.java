/*
 * Handles push messages. It maps a push type to a view action string, then either posts a
 * notification for that action or opens PushDialogActivity with it. It also queues a download
 * described by the push and reports push events to the app's event tracker together with the
 * stored channel id. Push types 1 to 5 map to the same five actions in onPushOpened and
 * showPushDialog, so a new type has to be added to both switches.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.activities.PushDialogActivity;
import com.unicom.android.game.download.Download.DownloadType;
import com.unicom.android.game.download.DownloadImpl;
import com.unicom.msg.unipush.UnipushInfo;

public final class DefaultPushHandler implements PushHandler {

	private final NotificationHelper navigator;
	private final DownloadQueue2 downloadManager;

	public DefaultPushHandler(NotificationHelper navigator, final DownloadQueue2 downloadQueue) {
		this.navigator = navigator;
		this.downloadManager = downloadQueue;
	}

	@Override
	public void onPushOpened(final UnipushInfo unipushInfo) {
		// Types outside 1 to 5 post nothing.
		switch (unipushInfo.pushType) {
			case 1:
				navigator.showPushNotification("com.unicom.android.game.VIEW_PUSH_DOWNLOAD", unipushInfo);
				break;

			case 2:
				navigator.showPushNotification("com.unicom.android.game.VIEW_SPECIAL_TOPICS", unipushInfo);
				break;

			case 3:
				navigator.showPushNotification("com.unicom.android.game.VIEW_DETAILS", unipushInfo);
				break;

			case 4:
				navigator.showPushNotification("com.unicom.android.game.VIEW_HOME", unipushInfo);
				break;

			case 5:
				navigator.showPushNotification("com.unicom.android.game.VIEW_EXTERNAL_LINK", unipushInfo);
				break;
		}
	}

	@Override
	public void onNoNetworkOpen(String action, UnipushInfo unipushInfo) {
		// Shows a short no-network toast first, then still posts the notification for the given
		// action.
		Toast.makeText(UnicomApp.getInstance(), R.string.push_notification_no_network_error, Toast.LENGTH_SHORT).show();
		navigator.showPushNotification(action, unipushInfo);
	}

	@Override
	public void showPushDialog(final UnipushInfo unipushInfo) {
		String action = null;
		// For types outside 1 to 5, action stays null. setClass still makes the intent explicit,
		// so PushDialogActivity opens anyway with no action.
		switch (unipushInfo.pushType) {
			case 1:
				action = "com.unicom.android.game.VIEW_PUSH_DOWNLOAD";
				break;

			case 2:
				action = "com.unicom.android.game.VIEW_SPECIAL_TOPICS";
				break;

			case 3:
				action = "com.unicom.android.game.VIEW_DETAILS";
				break;

			case 4:
				action = "com.unicom.android.game.VIEW_HOME";
				break;

			case 5:
				action = "com.unicom.android.game.VIEW_EXTERNAL_LINK";
				break;
		}
		final Intent intent = new Intent(action);
		// NEW_TASK is required because the activity is started from the application context, not
		// from an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(UnicomApp.getInstance(), PushDialogActivity.class);
		intent.putExtra("unipush", unipushInfo);
		UnicomApp.getInstance().startActivity(intent);
	}

	@Override
	public void startPushDownload(final UnipushInfo unipushInfo) {
		int versionCode = 0;
		// Version code and size fall back to 0 unless the string is non-empty and digits only:
		// "120" gives 120, while "1.2" or "" gives 0.
		if (!TextUtils.isEmpty(unipushInfo.versionCode) && TextUtils.isDigitsOnly(unipushInfo.versionCode)) {
			versionCode = Integer.valueOf(unipushInfo.versionCode);
		}
		long size = 0;
		if (!TextUtils.isEmpty(unipushInfo.resSize) && TextUtils.isDigitsOnly(unipushInfo.resSize)) {
			size = Long.valueOf(unipushInfo.resSize);
		}
		DownloadImpl appModel = new DownloadImpl(
			DownloadType.UNIPUSH,
			DownloadPaths.createSpec(unipushInfo.linkId, unipushInfo.name, unipushInfo.packageName, versionCode, unipushInfo.versionName,
				"", unipushInfo.downloadUrl, unipushInfo.iconUrl, size));
		downloadManager.addDownload(appModel);
	}

	@Override
	public void recordPushReceived(final UnipushInfo unipushInfo) {
		// Receipt is reported through the tracker's onDownloadStarted, and clicks below through
		// onDownloadUpdated. Each call passes the push id, the title, three type values and the
		// channel id from AppPrefs.
		UnicomApp.getInstance().getEventTracker().onDownloadStarted(unipushInfo.getPushId(), unipushInfo.getTitle(),
			unipushInfo.getPushType(), unipushInfo.getDisplayType(), unipushInfo.getShowType(), AppPrefs.channelId.get());
	}

	@Override
	public void recordPushClicked(final UnipushInfo unipushInfo) {
		UnicomApp.getInstance().getEventTracker().onDownloadUpdated(unipushInfo.getPushId(), unipushInfo.getTitle(),
			unipushInfo.getPushType(), unipushInfo.getDisplayType(), unipushInfo.getShowType(), AppPrefs.channelId.get());
	}
}
