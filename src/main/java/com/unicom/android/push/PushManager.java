/*
 * Collects push helpers used by the receivers. They build plain and expandable notifications, turn
 * a UnipushInfo into an Intent for the screen its pushType names, read colours and action type
 * from the push's "json" extension, and cancel a notification by push id. These helpers are
 * static; only start and stop go through the lazily created singleton, switching the UnicomPush
 * SDK on (when the receive-push preference is set) and off.
 */
package com.unicom.android.push;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.detailsgift.DetailsGiftActivity;
import com.unicom.android.detailsgift.GiftInfo;
import com.unicom.android.detailsinformation.DetailsInformationActivity;
import com.unicom.android.detailsinformation.InformationDetail;
import com.unicom.android.detailsstrategy.DetailsStrategyActivity;
import com.unicom.android.detailsstrategy.StrategyDetail;
import com.unicom.android.game.MainActivity;
import com.unicom.android.game.R;
import com.unicom.android.gamedetail.DetailActivity;
import com.unicom.android.log.DeviceUtil;
import com.unicom.android.log.Logger2;
import com.unicom.android.model.GameInfo;
import com.unicom.android.model.ModuleItem;
import com.unicom.android.tabrecommend.recommend.MostInHistoryActivity;
import com.unicom.android.webview.WoWebViewActivity;
import com.unicom.push.shell.UnicomPush;
import com.unicom.push.shell.model.UnipushInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送相关处理业务管理。
 *
 */
public class PushManager {

	private static PushManager instance;

	private PushManager() {
	}

	/**
	 * Builds a legacy Notification by setting fields directly. It dismisses itself when tapped,
	 * plays the default sound, shows tickerString, carries the current time, and uses rv as its
	 * layout only when rv is non-null.
	 */
	public static Notification buildNotification(Context context, RemoteViews rv, 
    		PendingIntent contentIntent, String tickerString) {
			Notification n = new Notification();
			n.flags |= Notification.FLAG_AUTO_CANCEL;
			
			n.defaults = Notification.DEFAULT_SOUND;
			n.tickerText = tickerString;
			n.when = System.currentTimeMillis();
			n.icon = R.drawable.stat_notify_update;
			if(rv != null)
				n.contentView = rv;
			n.contentIntent = contentIntent;
			
			return n;
    	}

    /**
     * TargetApi(16) covers priority and bigContentView, fields added in API 16.
     */
    @TargetApi(16)
    @SuppressLint({ "NewApi", "InlinedApi" })
    public static Notification buildBigNotification(Context context, RemoteViews rv, 
    		RemoteViews bigContentView, PendingIntent contentIntent) {
    			NotificationCompat.Builder mBuilder;
    			
    			mBuilder = new NotificationCompat.Builder(context);
    			// This title, text and launcher icon are builder defaults. After build, the icon
    			// is replaced with stat_notify_update and the collapsed layout with rv when one is
    			// given.
    			mBuilder.setContentTitle("详细内容").setContentText("更多内容请下拉展开！").setSmallIcon(R.drawable.ic_launcher);
    			
    			Notification n = null;
    			n = mBuilder.build();
    			// PRIORITY_MAX ranks the notification highest, and the expanded layout is only set
    			// when a non-null bigContentView is passed.
    			n.priority = Notification.PRIORITY_MAX;
    			if(bigContentView != null)
    				n.bigContentView = bigContentView;
    			n.when = System.currentTimeMillis();
    			n.contentIntent = contentIntent;
    			
    			n.flags |= Notification.FLAG_AUTO_CANCEL;
    			n.defaults = Notification.DEFAULT_SOUND;
    			n.icon = R.drawable.stat_notify_update;
    			if(rv != null)
    				n.contentView = rv;
    			
    			return n;
    	}

    /**
     * Maps pushType to a target: 1 and 2 game detail, 3 gift, 4 information article, 5 strategy, 6
     * the IN_GAME module list, 7 and 9 MainActivity tabs, 8 a web page, 10 no target class, and
     * anything else the app's launch intent. Every branch then gets INTENT_KEY_IS_PUSH, the push
     * itself and the push path source.
     */
    public static Intent createLaunchIntent(Context context, UnipushInfo unipushinfo) {
        Intent launchIntent = new Intent();
        switch (unipushinfo.pushType) { // 根据推送消息类型进行相应的处理
            case 1:
            case 2:
                GameInfo detailItem = new GameInfo();
                detailItem.productId = String.valueOf(unipushinfo.linkId);
                detailItem.gameName = unipushinfo.name;
                PushExtra pushExtra = null;
                try {
                    String json = unipushinfo.getExt().get("json");
                    // A missing or malformed json extension is caught and printed, leaving
                    // pushExtra null, so no tab index is added.
                    pushExtra = PushExtra.parse(new JSONObject(json));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                launchIntent.setClass(context, DetailActivity.class);
                launchIntent.putExtra("INTENT_KEY_DATA", detailItem);
                if (pushExtra != null) {
                    // actionType is 1-based and the tab index 0-based, so actionType 2 opens tab
                    // 1.
                    launchIntent.putExtra("INTENT_KEY_TAB_INDEX",
                            pushExtra.actionType - 1);
                }
                Logger2.info(MyPushClickReceiver.class.getSimpleName(), "MyPushManager.PUSH_TYPE_GAME_DETAILS");
                break;

            case 3:
                GiftInfo giftInfo = new GiftInfo();
                // linkId is narrowed to int, so only its low 32 bits reach couponId.
                giftInfo.couponId = (int) unipushinfo.linkId;
                launchIntent.setClass(context, DetailsGiftActivity.class);
                launchIntent.putExtra("INTENT_KEY_DATA", giftInfo);
                break;

            case 4:
                launchIntent.setClass(context, DetailsInformationActivity.class);
                InformationDetail detail = new InformationDetail();
                detail.articleId = String.valueOf(unipushinfo.linkId);
                launchIntent.putExtra("INTENT_KEY_DATA", detail);
                break;

            case 5:
                StrategyDetail strategyDetail = new StrategyDetail();
                strategyDetail.id = String.valueOf(unipushinfo.linkId);
                launchIntent.setClass(context, DetailsStrategyActivity.class);
                launchIntent.putExtra("INTENT_KEY_DATA", strategyDetail);
                break;

            case 6:
                launchIntent.setClass(context, MostInHistoryActivity.class);
                ModuleItem item = new ModuleItem();
                
                // The cached template is a JSON array of modules, and the first one whose type is
                // IN_GAME is sent. If the preference is empty or unparsable, or holds no such
                // module, an empty ModuleItem is sent.
                String TEMP = (String) PrefKeys.template.get();
		        JSONArray jsonModArr = null;
				if(!TextUtils.isEmpty(TEMP)) {
					try {
						jsonModArr = new JSONArray(TEMP);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				if(jsonModArr != null) {
					ArrayList<ModuleItem> listModuleItem = ModuleItem.parseList(jsonModArr);
					for(int i = 0, len = listModuleItem.size(); i < len; i++) {
						ModuleItem elemItem = listModuleItem.get(i);
						if(elemItem.type.equals("IN_GAME")) {
							item = elemItem;
							break;
						}
					}
				}
                launchIntent.putExtra("INTENT_KEY_DATA", item);
                break;
            case 7:
            	launchIntent.setClass(context, MainActivity.class);
            	launchIntent.putExtra("TAB_TO_CHANGE_INDEX", 2);
                break;
            case 8:
                launchIntent.setClass(context, WoWebViewActivity.class);
                launchIntent.putExtra("INTENT_KEY_URL", unipushinfo.pushUrl);
                break;
            case 9:
                launchIntent.setClass(context, MainActivity.class);
                launchIntent.putExtra("TAB_TO_CHANGE_INDEX", 0);
                launchIntent.putExtra("INTENT_KEY_TAB_INDEX2", 2);
                
                break;
            case 10:
                break;
            default:
            	// This branch replaces the empty intent with the package's launch intent.
            	// CLEAR_TOP with RESET_TASK_IF_NEEDED returns an existing task to its root instead
            	// of stacking another copy.
            	launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            	launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
            			| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        }
        launchIntent.putExtra("INTENT_KEY_IS_PUSH", true);
        launchIntent.putExtra("unipush",
                unipushinfo);
        launchIntent.putExtra("INTENT_KEY_PATH_SOURCE", StatConstants.PATH_SOURCE_PUSH);

        return launchIntent;
    }

    /**
     * synchronized makes concurrent first calls create a single instance.
     */
    public static synchronized PushManager getInstance() {
        if(instance == null)
            instance = new PushManager();

        return instance;
    }

	public static PushExtra parseContent(UnipushInfo pushMsg) {
		PushExtra pushExtra = null;
		String json = pushMsg.getExt().get("json");
		// Returns null both when the json key is absent and, through the catch, when the JSON does
		// not parse.
		if (json == null) {
			return null;
		}
		try {
			pushExtra = PushExtra.parse(new JSONObject(json));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return pushExtra;
	}
	
	public static void applyTextColors(RemoteViews view, UnipushInfo pushMsg) {
		PushExtra extra = parseContent(pushMsg);
		if (extra != null) {
			// A colour of 0 counts as unset, so fully transparent black cannot be applied and the
			// layout keeps its own colour.
			if (extra.titleColor != 0) {
				view.setTextColor(R.id.push_title, extra.titleColor);
			}
			if (extra.descColor != 0) {
				view.setTextColor(R.id.push_content, extra.descColor);
			}
		}
	}
    
    public static void cancelNotification(Context context, UnipushInfo info) {
        // The notification id is pushId narrowed to int, so only a notification posted with that
        // same int id is removed.
        Logger2.info(MyPushClickReceiver.class.getSimpleName(), info.toString());
        ((NotificationManager) context.getSystemService("notification")).cancel((int) info.pushId);
    }

    public void start(Context context) {
        // 开启接收推送时启动推送SDK
    	Logger2.info(PushManager.class.getSimpleName(), "imsi=" + DeviceUtil.getImsi(context));
    	// The SDK starts only when receiving pushes is enabled. The uid lookup only feeds the log,
    	// and a NameNotFoundException there is printed without preventing the start.
    	if((Boolean)PrefKeys.isReceivePush.get()) {
	        try {
	        	Logger2.info(PushManager.class.getSimpleName(), "start get uid");
        		Logger2.info(PushManager.class.getSimpleName(), context.getPackageName());
	        	PackageManager pm = context.getPackageManager();
	        	ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), 
	        		PackageManager.GET_ACTIVITIES);
	        	Logger2.info(PushManager.class.getSimpleName(), "uid="+ai.uid);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
        	UnicomPush.start(context.getApplicationContext());
    	}
    }

    public void stop(Context context) {
    	// Stops the SDK regardless of the preference, using the application context as start does.
    	UnicomPush.stop(context.getApplicationContext());
    }
}
