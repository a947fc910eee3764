/*
 * Does nothing until the stored terms flag is true. After that, it reads the Wi-Fi state and the
 * count of download tasks on each broadcast. On connected Wi-Fi with tasks pending, it starts
 * DownloadResumer and shows a pending-download notice when the day number has changed. Without
 * Wi-Fi, it stops the resumer. Separately, silent-update monitoring runs only on connected Wi-Fi
 * while the app is not running, and is stopped otherwise.
 */
package com.unicom.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.base.BaseActivity;
import com.unicom.android.download.DownloadManager2;
import com.unicom.android.downloadextool.DownloadResumer;
import com.unicom.android.downloadextool.SilentUpdateManager;
import com.unicom.android.log.NotificationHelper;

import java.util.Calendar;

/**
 * 网络切换接收者
 * 
 * 
 */
public class TosAckedReceiver extends BroadcastReceiver
{

    private boolean tosAckedFlag=false;

    @Override
    public void onReceive(Context context, Intent intent)
    {
    	Log.d("TosAckedReceiver", "changed!");
        // The cast unboxes the stored flag. When it is false, nothing below runs, so no resume or
        // monitoring starts.
        boolean termsIsHave = (Boolean) PrefKeys.bootTermsIsHave.get();
        if(termsIsHave){
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // getNetworkInfo returns null when the device has no Wi-Fi network type, which is why
            // every use below checks for null.
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            int size=DownloadManager2.getInstance().getNotifier().countAll();
            Log.d("TosAckedReceiver", "size: " + size);
            Log.d("TosAckedReceiver", "connected: " + (wifiInfo != null && wifiInfo.isConnected()));
            // Connected Wi-Fi with a count of 0 falls to the else branch, where the inner check
            // sees Wi-Fi connected and leaves the resumer as it was.
            if (wifiInfo != null && wifiInfo.isConnected()&&size>0)
            {
                // 开启断点续传
                DownloadResumer.getInstance().start();
                //加入在连结WIFI时进行提示
                int newDay = Calendar.getInstance().get(Calendar.DATE);
                // Calendar.DATE is the same field as DAY_OF_MONTH. The notice repeats when the day
                // number changes, and the new day is stored before the notice is shown.
                int oldDay= (Integer) PrefKeys.dayOfMonth.get();
                if(oldDay!=newDay){
                    PrefKeys.dayOfMonth.set(newDay);
                    NotificationHelper notificationHelper= NotificationHelper.getInstance();
                    notificationHelper.showDownloadNotice(size);
                }
            }
            else
            {
                //没有连接wifi 则将断点续传停止
            	if (wifiInfo == null || (!wifiInfo.isConnected()))
                {
                    DownloadResumer.getInstance().stop();
                }
            }



            // Independent of the download branch: monitoring also starts on Wi-Fi with zero tasks,
            // as long as BaseActivity reports the app is not running.
            if (wifiInfo!=null&&wifiInfo.isConnected()&&!BaseActivity.isAppRunning(context))
            {
            	Log.d("TosAckedReceiver", "doSendBroadCast");
                SilentUpdateManager.getInstance().startMonitoring();
            }
            else
            {
                SilentUpdateManager.getInstance().stopMonitoring();
            }
        }
    }
}
