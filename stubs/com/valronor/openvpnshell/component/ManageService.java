// Stand-in for the VPN shell's ManageService, the host of the zero-flow VPN core (a device-level
// VpnService loaded at run time) and of the flow-order SDK. It is not rebuilt: this keeps the
// VPN's state and broadcasts it as the core does (com.valronor.openvpn.VPN_STATUS.*), routes no
// traffic, and answers every flow order and flow info query "no order" (unpaid).
package com.valronor.openvpnshell.component;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.valronor.openvpn.aidl.IManageServiceAidl;
import com.valronor.openvpn.tool.ShareSP;

public class ManageService extends Service {

	/** The core's status values. */
	public static final int STATUS_ERROR = -2;
	public static final int STATUS_EXITING = -1;
	public static final int STATUS_EXITED = 0;
	public static final int STATUS_CONNECTING = 1;
	public static final int STATUS_CONNECTED = 2;

	/** The answer to every order and info query: no order. */
	public static final int RESULT_NO_ORDER = 1;

	private ShareSP core;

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
			return core().getVpnStatus();
		}

		@Override
		public void closeVPN() {
			if (core().getVpnStatus() == STATUS_CONNECTED || core().getVpnStatus() == STATUS_CONNECTING) {
				setStatus(STATUS_EXITING, "exiting");
				setStatus(STATUS_EXITED, "exit");
			}
		}
	};

	/** The status lives where the core keeps it, which the shell also reads (ReflectInvoke). */
	private ShareSP core() {
		if (core == null) {
			core = new ShareSP(getApplicationContext());
		}
		return core;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	/**
	 * "open_vpn" (the encrypted phone number) starts the VPN unless it runs; the number is kept
	 * where the core keeps it, for SystemReceiver to reconnect with.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && intent.hasExtra("open_vpn")) {
			core().savePhoneNum(intent.getStringExtra("open_vpn"));
			int status = core().getVpnStatus();
			if (status != STATUS_CONNECTED && status != STATUS_CONNECTING) {
				setStatus(STATUS_CONNECTING, "connecting");
				setStatus(STATUS_CONNECTED, "connected");
			}
		}
		return START_STICKY;
	}

	void setStatus(int status, String name) {
		core().saveVpnStatus(status);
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
