/*
 * Reacts to taps on push notifications and on their buttons. Each broadcast carries a UnipushInfo
 * under "unipush". Depending on the action, the receiver cancels the notification, may start a
 * download of the pushed game through DownloadController tagged with the push path source and push
 * id, and opens a screen. That screen is ManagerActivity at tab 0 after a download, the target
 * from PushManager.createLaunchIntent for a query or detail button, or WoWebViewActivity for a URL
 * button. Button taps also carry a PushButton under "unipush_button", whose buttonType picks the
 * branch.
 */
package com.unicom.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.download.DownloadController;
import com.unicom.android.log.Logger2;
import com.unicom.android.manager.ManagerActivity;
import com.unicom.android.model.GameInfo;
import com.unicom.android.webview.WoWebViewActivity;
import com.unicom.push.shell.model.UnipushInfo;

/**
 * 处理推送通知及其按钮的点击事件。
 *
 */
public class MyPushClickReceiver extends BroadcastReceiver {

    private static final String TAG = MyPushClickReceiver.class.getName();


    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger2.info(MyPushClickReceiver.class.getSimpleName(), action);
        // A broadcast with a null or empty action is ignored entirely.
        if (!TextUtils.isEmpty(action)) {
            UnipushInfo info = (UnipushInfo) intent.getSerializableExtra("unipush");
            Logger2.info(MyPushClickReceiver.class.getSimpleName(), info.toString());
            // 下载事件
            if (action
                    .equals("com.unicom.android.game.PUSH_ACTION_DOWNLOAD")) {
                PushManager.cancelNotification(context, info);
                // The GameInfo carries only the product id (info.linkId as a string), name, icon
                // and package; the download and update actions build the same item.
                GameInfo item = new GameInfo();
                item.productId = String.valueOf(info.linkId);
                item.gameName = info.name;
                item.iconUrl = info.iconUrl;
                item.packageName = info.packageName;

                // The push id is turned into a string with +"" and passed with PATH_SOURCE_PUSH,
                // so the download is tagged with the push that started it.
                DownloadController.init(null).checkAndDownload(item, StatConstants.PATH_SOURCE_PUSH,
                		info.pushId+"");

                Intent startIntent = new Intent();
                startIntent.setClass(context, ManagerActivity.class);
                startIntent.putExtra("INTENT_KEY_IS_PUSH", true);
                startIntent.putExtra("unipush", info);
                startIntent.putExtra("INTENT_KEY_TAB_INDEX", 0);
                startIntent.putExtra("INTENT_KEY_PATH_SOURCE", StatConstants.PATH_SOURCE_PUSH);
                // FLAG_ACTIVITY_NEW_TASK is required because the receiver's Context is not an
                // Activity, and starting an activity from it without a new task fails.
                startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(startIntent);

                //更新事件
            } else if (action.equals("com.unicom.android.game.PUSH_ACTION_UPDATE")) {
                PushManager.cancelNotification(context, info);
                GameInfo item = new GameInfo();
                item.productId = String.valueOf(info.linkId);
                item.gameName = info.name;
                item.iconUrl = info.iconUrl;
                item.packageName = info.packageName;

                DownloadController.init(null).checkAndDownload(item,StatConstants.PATH_SOURCE_PUSH,
                    info.pushId+"");

                Intent startIntent = new Intent();
                startIntent.setClass(context, ManagerActivity.class);
                startIntent.putExtra("INTENT_KEY_IS_PUSH", true);
                startIntent.putExtra("unipush", info);
                startIntent.putExtra("INTENT_KEY_TAB_INDEX", 0);
                startIntent.putExtra("INTENT_KEY_PATH_SOURCE", StatConstants.PATH_SOURCE_PUSH);
                startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(startIntent);

                //查询事件
            } else if (action
                    .equals("com.unicom.android.game.PUSH_ACTION_QUERY")) {
                Logger2.info(MyPushClickReceiver.class.getSimpleName(), "MyPushClickReceiver.PUSH_ACTION_QUERY info.toString" + info.toString());
                PushManager.cancelNotification(context, info);
                // createLaunchIntent chooses the target from info.pushType and already adds the
                // push extras, so only the task flag is added here.
                Intent startIntent = PushManager.createLaunchIntent(context, info);
                startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(startIntent);

                //点击按钮事件
            } else if (action
                    .equals("com.unicom.android.game.PUSH_ACTION_BUTTON_CLICK")) {
                PushButton buttonobj = (PushButton) intent.getSerializableExtra("unipush_button");
                if (buttonobj != null) {
                    Logger2.info(MyPushClickReceiver.class.getSimpleName(), "buttonobj.toString" + buttonobj.text + "," + buttonobj.buttonType + "," + buttonobj.value);
                }
                // Without a button extra, the tap only dismisses the notification and nothing is
                // opened.
                if (buttonobj == null) {
                    PushManager.cancelNotification(context, info);
                } else {
                    // A buttonType that matches none of the three actions does nothing, so the
                    // notification stays shown.
                    if (buttonobj.buttonType
                            .equals(PushExtra.downloadAction)) {
                        PushManager.cancelNotification(context, info);
                        GameInfo item = new GameInfo();
                        // Unlike the plain download action, the product id comes from the button's
                        // value rather than info.linkId; name, icon and package still come from
                        // the push.
                        item.productId = String.valueOf(buttonobj.value);
                        item.gameName = info.name;
                        item.iconUrl = info.iconUrl;
                        item.packageName = info.packageName;

                        DownloadController.init(null).checkAndDownload(item,StatConstants.PATH_SOURCE_PUSH,
                        		info.pushId+"");

                        Intent startIntent = new Intent();
                        startIntent.setClass(context, ManagerActivity.class);
                        startIntent.putExtra("INTENT_KEY_IS_PUSH", true);
                        startIntent.putExtra("unipush", info);
                        startIntent.putExtra("INTENT_KEY_TAB_INDEX", 0);
                        startIntent.putExtra("INTENT_KEY_PATH_SOURCE", StatConstants.PATH_SOURCE_PUSH);
                        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(startIntent);

                    } else if (buttonobj.buttonType
                            .equals(PushExtra.detailAction)) {
                        Intent startIntent = PushManager.createLaunchIntent(context, info);
                        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(startIntent);
                        PushManager.cancelNotification(context, info);
                    } else if (buttonobj.buttonType
                            .equals(PushExtra.urlAction)) {
                        Intent startIntent = new Intent();
                        startIntent.setClass(context, WoWebViewActivity.class);
                        // The button value becomes the page URL, and the push title becomes the
                        // web view title.
                        startIntent.putExtra("INTENT_KEY_URL", buttonobj.value);
                        startIntent.putExtra("INTENT_KEY_WEBVIEW_TITLE", info.title);
                        startIntent.putExtra("INTENT_KEY_IS_PUSH", true);
                        startIntent.putExtra("unipush", info);
                        startIntent.putExtra("INTENT_KEY_PATH_SOURCE", StatConstants.PATH_SOURCE_PUSH);
                        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(startIntent);
                        PushManager.cancelNotification(context, info);
                    }
                }

            }
        }
    }


}
