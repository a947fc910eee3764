// Stand-in for the VPN shell's ManageService, the host of the zero-flow VPN core (a device-level
// VpnService loaded at run time) and of the flow-order SDK. It is not rebuilt: this keeps the
// VPN's state and broadcasts it as the core does (com.valronor.openvpn.VPN_STATUS.*), routes no
// traffic, and answers every flow order and flow info query "no order" (unpaid).
package com.valronor.openvpnshell.component;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.valronor.openvpn.aidl.IManageServiceAidl;
import com.valronor.openvpnshell.tool.SharePF;

public class ManageService extends Service {

	/** The core's status values. */
	public static final int STATUS_ERROR = -2;
	public static final int STATUS_EXITING = -1;
	public static final int STATUS_EXITED = 0;
	public static final int STATUS_CONNECTING = 1;
	public static final int STATUS_CONNECTED = 2;

	/** The answer to every order and info query: no order. */
	public static final int RESULT_NO_ORDER = 1;

	private SharePF sharePF;

	private final IManageServiceAidl.Stub binder = new IManageServiceAidl.Stub() {
		@Override
		public String getCoreInfo() {
			return "stand-in";
		}

		@Override
		public void getFlowInfo(String imsi) {
			answer("com.valronor.openvpn.flowinfo");
		}

		@Override
		public void getFlowOrder(String imsi) {
			answer("com.valronor.openvpn.floworder");
		}

		@Override
		public int getVPNStatus() {
			return sharePF().getVpnStatus();
		}

		@Override
		public void closeVPN() {
			if (sharePF().getVpnStatus() == STATUS_CONNECTED || sharePF().getVpnStatus() == STATUS_CONNECTING) {
				setStatus(STATUS_EXITING, "exiting");
				setStatus(STATUS_EXITED, "exit");
			}
		}
	};

	private SharePF sharePF() {
		if (sharePF == null) {
			sharePF = new SharePF(getApplicationContext());
		}
		return sharePF;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	/** "open_vpn" (the encrypted phone number) starts the VPN unless it runs. */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && intent.hasExtra("open_vpn")) {
			int status = sharePF().getVpnStatus();
			if (status != STATUS_CONNECTED && status != STATUS_CONNECTING) {
				setStatus(STATUS_CONNECTING, "connecting");
				setStatus(STATUS_CONNECTED, "connected");
			}
		}
		return START_STICKY;
	}

	void setStatus(int status, String name) {
		sharePF().saveVpnStatus(status);
		sendBroadcast(new Intent("com.valronor.openvpn.VPN_STATUS." + name));
	}

	void answer(String action) {
		Intent intent = new Intent(action);
		intent.putExtra("flowresult", RESULT_NO_ORDER);
		intent.putExtra("flowType", "FPRIFD");
		intent.putExtra("flowdetail", "[]");
		sendBroadcast(intent);
	}
}
