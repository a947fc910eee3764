/*
 * Keeps ManageService running and starts the VPN again when conditions allow. On each broadcast it
 * starts the service if it is not found running with a live process. It then calls startVPN only
 * when all of these hold: a 24-character phone number from ReflectInvoke, a customer flag other
 * than "0", an available non-WIFI network, and a VPN status below UNCONNECT.
 */
package com.valronor.openvpnshell;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valronor.openvpnshell.bwlistdemo.utils.FileOperation;
import com.valronor.openvpnshell.bwlistdemo.utils.NetWorkUtil;
import com.valronor.openvpnshell.component.ManageService;
import com.valronor.openvpnshell.reflect.ReflectInvoke;

import java.util.List;

public final class SystemReceiver extends BroadcastReceiver {

	private static final String TAG = SystemReceiver.class.getName();
	/**
	 * Any getVPNStatus result below 1, including the 0 returned while unbound, counts as not
	 * connected.
	 */
	private static final int UNCONNECT = 1;
	private ActivityManager.RunningServiceInfo rsi;
	private String phoneNum;

	// ManageService counts as running only when it is listed with a live process
	private boolean hasLaunched(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the first 100 running services are searched; if ManageService is not among them, it
		// is started again.
		List<ActivityManager.RunningServiceInfo> runningService = am.getRunningServices(100);
		boolean running = false;
		for (int i = 0; i < runningService.size(); i++) {
			rsi = runningService.get(i);
			if (ManageService.class.getName().equals(rsi.service.getClassName().toString())) {
				// A listed entry with pid 0 has no process, so it counts as not running.
				if (rsi.pid == 0) {
					running = false;
					Log.e(TAG, "rsi.pid == 0,false：false");
				} else {
					running = true;
					Log.e(TAG, "rsi.pid != 0,true：true");
				}
				break;
			}
		}
		return running;
	}

	@Override
	public void onReceive(final Context context, Intent intent) {
		if (!hasLaunched(context)) {
			Intent startIntent = new Intent(context, ManageService.class);
			context.startService(startIntent);
		}
		
		phoneNum = ReflectInvoke.getInstance(context).getPhoneNum();
		Log.e("SystemReceiver", "phoneNum:" + phoneNum + ",length:" + phoneNum.length());

		// If reading the file throws, the default "1" remains, so a missing flag leaves automatic
		// restart enabled.
		String customer_flag = "1";
		try {
			customer_flag = FileOperation.read(context, "customer_flag");
		} catch (Exception e) {

		}
		Log.e(TAG, "FileOperation.read CUSTOMER_FLAG: " + customer_flag);
		if (phoneNum.length() == 24 && !("0").equals(customer_flag) )
		{			
			if (!NetWorkUtil.checkNetState(context)) {
				Log.i("SystemReceiver", "网络状态不可用");
			} else {
				if ("WIFI".equals(NetWorkUtil.GetNetworkType(context))) {
					Log.i("SystemReceiver", "当前为WIFI连接状态，不通过VPN产生流量");
				} else {
					// The first getInstance in a process only begins an asynchronous bind, so
					// getVPNStatus returns 0 and a start is attempted.
					if (OpenVpnSys.getInstance(context).getVPNStatus() < UNCONNECT) {
						Log.i("SystemReceiver", "调用VPN启动接口");
						OpenVpnSys.getInstance(context).startVPN(phoneNum);
					}
				}
			}
		} else {
			Log.i(TAG,"用户手动关闭VPN服务 or手机号码为空，不调用自动重启接口!");
		}
		
	}

}
