/*
 * Handles three alarm broadcasts. The daily tick checks for app updates in daytime when the day
 * number has changed, and reschedules the daily alarm. The special-channel trigger unlocks updates
 * and runs the check at once. The message tick starts MessageService. The update check either
 * notifies from local installed-app data when more than two download tasks are counted, or
 * registers AlarmLoadCallback and loads fresh data, leaving the notification to that callback.
 */
package com.unicom.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.download.DownloadManager2;
import com.unicom.android.log.AlarmScheduler;
import com.unicom.android.log.Logger2;
import com.unicom.android.manager.appdata.AppUpdateManager;
import com.unicom.android.manager.appdata.UpdateListener;
import com.unicom.android.manager.managertool.NotificationHelper;
import com.unicom.android.message.MessageService;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver
{

    // 刷新数据回调函数
    UpdateListener refreshCallback = new AlarmLoadCallback(this);

    /**
     * Does nothing when isSpecialChannelEnabled returns false. With 3 counted download tasks, it
     * goes straight to a local installed-apps notification. With 2 or fewer, it starts a network
     * load and leaves the notification to refreshCallback.
     */
    private void runUpdate(Context context)
    {
        // 检查特殊渠道标识
        boolean channelCanUpdate = isSpecialChannelEnabled();

        if (channelCanUpdate)
        {
            int activeTaskCount = DownloadManager2.getInstance()
                    .getNotifier().countAll();
            // 当前下载任务超过2个，根据本地数据进行更新通知
            if (activeTaskCount > 2)
            {
                NotificationHelper.notifyInstalledApps(context);
            }

            // 当前下载任务不超过2个，刷新网络数据，并进行更新通知
            else
            {
                // 将数据回调函数添加到manager中，并开始加载网络数据
                AppUpdateManager.getInstance().addListener(refreshCallback);
                AppUpdateManager.getInstance().loadAll(context);
            }
        }
    }

    /**
     * Returns true whenever the special-channel delay switch is off. When the switch is on,
     * updates are allowed only once the delay preference holds exactly "1", which the
     * delayed-update broadcast below stores; an empty or any other value blocks them.
     */
    public static boolean isSpecialChannelEnabled()
    {
        boolean channelCanUpdate = true;
        if ((Boolean) PrefKeys.specialChannelDelayUpdateOpen.get())
        {
            String specialChannelDelayUpdate = (String) PrefKeys.specialChannelDelayUpdate
                    .get();
            if (!TextUtils.isEmpty(specialChannelDelayUpdate))
            {
                channelCanUpdate = specialChannelDelayUpdate.equals("1");
            }
            else
            {
                channelCanUpdate = false;
            }

        }
        return channelCanUpdate;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if ("com.unicom.android.game.alarm.action.day".equals(intent.getAction()))
        {
            // Only DAY_OF_MONTH is compared. For example, a stored 14 and a current 15 count as a
            // new day.
            int newDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            int oldDay = (Integer) PrefKeys.managerUpdateNoticeTime.get();
            // 每天第一次
            if (oldDay != newDay)
            {
                // 如果是白天，就发送通知
                if (AlarmScheduler.isDaytime()){
                    runUpdate(context);
                    PrefKeys.managerUpdateNoticeTime.set(newDay);
                }
                // Runs on every tick where the day differs, whether or not the update ran.
                AlarmScheduler.scheduleDailyAlarm(context, true);
            }
        }
        // 特殊渠道延迟启动更新
        else if ("com.unicom.android.game.specialchanneldelayupdate".equals(intent
                .getAction()))
        {
            // Stored before running so that isSpecialChannelEnabled passes for this call and for
            // later daily ticks.
            PrefKeys.specialChannelDelayUpdate.set("1");
            runUpdate(context);
        } else if ("com.unicom.android.game.alarm.action.msg".equals(intent
                .getAction()))
        {
            Logger2.info(AlarmScheduler.class.getSimpleName(),
                    "AlarmReceiver MSG_FETCH_ALARM_ACTION");
            // The receiver only starts MessageService; the fetching itself happens in that
            // service.
            Intent service = new Intent(context, MessageService.class);
            context.startService(service);
        }

    }
}
