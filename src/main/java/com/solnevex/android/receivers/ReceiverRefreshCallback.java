/*
 * Wraps a VpnClickReceiver as the RefreshListener handed to VPNTool.openVpn; refresh ignores the
 * state it receives.
 */
package com.solnevex.android.receivers;

import com.solnevex.android.tool.RefreshListener;

class ReceiverRefreshCallback implements RefreshListener{

	ReceiverRefreshCallback(VpnClickReceiver r){
		receiver=r;
	}
	
	final VpnClickReceiver receiver;
	@Override
	public void refresh(int state) {
		
	
	}

}
