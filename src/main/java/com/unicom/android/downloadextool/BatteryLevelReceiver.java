/*
 * Listens for battery broadcasts for SilentUpdateManager and, once the reported level is above 30,
 * asks the server for the silent-update switch. With the zero-flow preference on it also
 * unregisters itself at that point, so later battery broadcasts no longer reach it.
 */
package com.unicom.android.downloadextool;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.log.Logger2;

/**
 * 接收电池更新广播
 */
class BatteryLevelReceiver extends BroadcastReceiver {

    final SilentUpdateManager owner;

    BatteryLevelReceiver(SilentUpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing level extra reads as 0, which never passes the threshold of 30.
        int level = intent.getIntExtra("level", 0);
        Logger2.info(SilentUpdateManager.class.getSimpleName(), "batterylevel:" + level);
        boolean isUpdateByZeroFlow = (Boolean) PrefKeys.isUpdateByZeroFlow.get();
        if (isUpdateByZeroFlow && level > 30) {
            context.unregisterReceiver(owner.batteryReceiver);
        }
        // 电池电量大于30%时，向服务器请求静默更新的总控开关
        if (level > 30) {
            owner.requestSilentUpdateSwitch();
        }
    }
}
