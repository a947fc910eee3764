// Stand-in for the VPN core's VpnService class, loaded by the shell at run time (ReflectInvoke);
// the core is not rebuilt and routes no traffic. Only the status values the shell reads are here.
package com.valronor.openvpn.core;

public class OpenVPNService {

	public static final int OPENVPN_STATUS_ERROR = -2;
	public static final int OPENVPN_STATUS_EXITING = -1;
	public static final int OPENVPN_STATUS_EXIT = 0;
	public static final int OPENVPN_STATUS_CONNECTING = 1;
	public static final int OPENVPN_STATUS_CONNECTED = 2;
}
