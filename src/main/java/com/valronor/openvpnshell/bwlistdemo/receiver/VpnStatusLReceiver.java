/*
 * Maps each VPN status broadcast action to the matching status value from ReflectInvoke and stores
 * it in the AppUtil singleton. It then passes the stored status to the listener given through
 * setVPNStatusReceiver. onReceive calls that listener on every broadcast, so it must be set before
 * the receiver gets one.
 */
package com.valronor.openvpnshell.bwlistdemo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valronor.openvpnshell.bwlistdemo.intf.IVPNBroadCastReceiverListener;
import com.valronor.openvpnshell.bwlistdemo.utils.AppUtil;
import com.valronor.openvpnshell.reflect.ReflectInvoke;
import com.valronor.openvpnshell.tool.RecordTrack;

public class VpnStatusLReceiver extends BroadcastReceiver {

	/**
	 * Has no default and is set only through setVPNStatusReceiver.
	 */
	IVPNBroadCastReceiverListener ivpnBroadCastReceiverListener;

	@Override
	public void onReceive(Context content, Intent intent){
		// Fetched once per broadcast and used for whichever status getter the action selects.
		ReflectInvoke reflectInvoke = ReflectInvoke.getInstance(content);
		RecordTrack.d("action=" + intent.getAction());
		Log.d("add_app_pkg", "action 2=" + intent.getAction());
		if (intent.getAction().equals("com.valronor.openvpn.VPN_STATUS.connected")) {

			AppUtil.getInstance().setVpnStatus(
					reflectInvoke.getOpenVPNConnectedStatus());

		} else if (intent.getAction().equals(
				"com.valronor.openvpn.VPN_STATUS.connecting")) {

			AppUtil.getInstance().setVpnStatus(
					reflectInvoke.getOpenVPNConnecttingStatus());

		} else if (intent.getAction().equals(
				"com.valronor.openvpn.VPN_STATUS.exiting")) {
			AppUtil.getInstance().setVpnStatus(
					reflectInvoke.getOpenVPNExitingStatus());

		} else if (intent.getAction().equals("com.valronor.openvpn.VPN_STATUS.exit")) {
			AppUtil.getInstance().setVpnStatus(
					reflectInvoke.getOpenVPNExitedStatus());

		} else if (intent.getAction().equals("com.valronor.openvpn.VPN_STATUS.error")) {
			AppUtil.getInstance().setVpnStatus(
					reflectInvoke.getOpenVPNErrorStatus());

		}

		// Runs for every action. For an action that matches no branch, the listener gets the
		// status stored earlier, unchanged.
		ivpnBroadCastReceiverListener.onVPNStatusReceive(AppUtil.getInstance()
				.getVpnStatus());

	}

	public void setVPNStatusReceiver(
			IVPNBroadCastReceiverListener ivpnBroadCastReceiverListener) {
		this.ivpnBroadCastReceiverListener = ivpnBroadCastReceiverListener;
	}

}
