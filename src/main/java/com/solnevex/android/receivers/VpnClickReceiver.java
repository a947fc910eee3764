/*
 * Handles the VPN button broadcast, where an int extra picks closing (1) or opening (2). Each
 * choice is reported to StatReporter with its own click code: closing reports after acting and
 * opening reports before. Both paths touch the VPN only while the isOrderState preference is true,
 * and opening also passes the saved vpnPhoneNum.
 */
package com.solnevex.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.log.Logger2;
import com.solnevex.android.tool.VPNTool;

/**
 * VPN开关
 * 
 */
public class VpnClickReceiver  extends BroadcastReceiver{
	public static final String CLASS_NAME=VpnClickReceiver.class.getName();


	protected void closeVpnIfEnabled(Context ctx){
		// The preference must hold a Boolean; when it is false no VPN call is made, though
		// onReceive still reports the click.
		boolean vpnFlowSwitchSet =(Boolean) PrefKeys.isOrderState.get(); 

		if (vpnFlowSwitchSet){
			VPNTool.getInstance(ctx).cloaseVpn();
		}
	}



	protected void openVpnIfEnabled(Context ctx){
		final String _vpnPhoneNum=(String)PrefKeys.vpnPhoneNum.get();

		boolean vpnFlowSwitchSet =(Boolean) PrefKeys.isOrderState.get(); 
		if (vpnFlowSwitchSet){

			VPNTool.getInstance(ctx).openVpn(_vpnPhoneNum, new ReceiverRefreshCallback(this));
		}

	}
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (!TextUtils.isEmpty(action)){
			if (action.equals("com.unicom.android.game.VPNBUTTON")){
				// A missing extra gives 0, which matches no case, so only the log line runs.
				int switchstatus=intent.getIntExtra("INTENT_KEY_INT",0);
				Logger2.info(CLASS_NAME,"switchstatus="+switchstatus);
				switch (switchstatus){
				case 1:
					closeVpnIfEnabled(context);
					StatReporter.reportAllClick("1707", -1, "", "", -1);
					//关闭vpn
					break;
				case 2:
					StatReporter.reportAllClick("1706", -1, "", "", -1);
					//打开vpn
					openVpnIfEnabled(context);
					break;
				}
			}
		}



	}


}
