/*
 * Broadcast receiver that VideoPlayActivity registers for connectivity changes. It shows a long
 * toast only when Wi-Fi is not connected, choosing the message by path. With no mobile link it
 * shows hint_net_disconnect_str. On mobile data, when NetworkUtils.isUnicomNetwork is false or the
 * user is not a member, it shows hint_mobile_net_str. A member on such a network gets one of two
 * hints depending on the VPN status. With Wi-Fi connected nothing is shown.
 */
package com.unicom.android.gamedetail.videoplay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.game.R;
import com.unicom.android.log.NetworkUtils;
import com.solnevex.android.tool.VPNTool;

/**
 * 监听网络变化
 */
class NetworkChangeReceiver extends BroadcastReceiver {
    final VideoPlayActivity activity;

    NetworkChangeReceiver(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the connectivity action is acted on; the activity's filter registers just this
        // action.
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            // Wi-Fi counts as absent when the device reports no Wi-Fi network info or it is not
            // connected.
            if (wifiNetInfo == null || !wifiNetInfo.isConnected()) {
                if (mobNetInfo != null && mobNetInfo.isConnected()) {
                    if (mobNetInfo.isConnected()) {
                        if (NetworkUtils.isUnicomNetwork(context)) {
                            // PrefKeys.isMember is read as a Boolean and unboxed here; only
                            // members reach the VPN-dependent hints.
                            if ((Boolean) PrefKeys.isMember.getValue()) {
                                // 2: VPN 已开启
                                if (VPNTool.getInstance(context).getVpnStatus() != 2) {
                                    Toast.makeText(context, activity.getString(R.string.hint_open_switch_str),
                                            Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(context, activity.getString(R.string.hint_play_video_free_str),
                                            Toast.LENGTH_LONG).show();
                                }
                            } else
                                Toast.makeText(context, activity.getString(R.string.hint_mobile_net_str),
                                        Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(context, activity.getString(R.string.hint_mobile_net_str), Toast.LENGTH_LONG)
                                    .show();
                        }
                    }
                } else {
                    // Reached when neither Wi-Fi nor mobile data is connected.
                    Toast.makeText(context, activity.getString(R.string.hint_net_disconnect_str), Toast.LENGTH_LONG)
                            .show();
                }
            }
        }
    }
}
