package com.valronor.openvpnshell.bwlistdemo.intf;

import android.content.Intent;

/**
 * Told of the VPN core's status broadcasts.
 */
public interface IVPNBroadCastReceiverListener {

	void onVpnExit(Intent intent);

	void onVpnError(Intent intent);

	void onVpnConnected(Intent intent);

	void onVpnConnecting(Intent intent);

	void onStartInf(Intent intent);

	void onRxTx(Intent intent);

	/** The status after each broadcast, as the shell stores it. */
	default void onVPNStatusReceive(int status) {
	}
}
