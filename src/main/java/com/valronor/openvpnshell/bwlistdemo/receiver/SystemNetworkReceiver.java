/*
 * On a broadcast, starts the VPN when a network other than WiFi is up, using the string from
 * ReflectInvoke.getPhoneNum. The start happens only if that string has length 24, the stored
 * customer_flag is not "0", and OpenVpnSys reports a status below 1. On WiFi or with no network,
 * it only logs.
 */
package com.valronor.openvpnshell.bwlistdemo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valronor.openvpnshell.OpenVpnSys;
import com.valronor.openvpnshell.bwlistdemo.utils.FileOperation;
import com.valronor.openvpnshell.bwlistdemo.utils.NetWorkUtil;
import com.valronor.openvpnshell.reflect.ReflectInvoke;

public class SystemNetworkReceiver extends BroadcastReceiver {
	private static final int UNCONNECT = 0x01;

	@Override
	public void onReceive(Context context, Intent intent) {

		if (NetWorkUtil.checkNetState(context)) {
			if (!"WIFI".equals(NetWorkUtil.GetNetworkType(context))) {
				String msisdn = ReflectInvoke.getInstance(context)
						.getPhoneNum();
				Log.e("SystemNetworkReceiver", "调用手机号，长度："
						+ msisdn.length());
				String customer_flag="1";
				try {
					// If the read fails, the flag stays "1", so a missing flag file does not block
					// the start.
					customer_flag= FileOperation.read(context, "customer_flag");
				} catch (Exception e) {
					// 读取失败时保留默认值
				}
				
				if (msisdn.length() == 24&&!"0".equals(customer_flag)) {
					// A status of 1 or higher skips the start, so repeated network broadcasts do
					// not start a second VPN.
					if (OpenVpnSys.getInstance(context).getVPNStatus() < 1) {
						OpenVpnSys.getInstance(context).startVPN(msisdn);
					}

				}

			}else{
				Log.i("SystemNetworkReceiver", "当前为WIFI连接状态，不通过VPN产生流量");
			}
			
		} else {
			Log.i("SystemNetworkReceiver", "网络状态不可用");
		}

	}
}
