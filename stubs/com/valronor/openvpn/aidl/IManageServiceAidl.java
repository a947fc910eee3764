// Stand-in for the AIDL interface of the VPN core's host service (ManageService), which the
// shell binds to; written from OpenVpnSys, its only caller. Service and client share one process.
package com.valronor.openvpn.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IManageServiceAidl extends IInterface {

	String getCoreInfo() throws RemoteException;

	void getFlowInfo(String imsi) throws RemoteException;

	void getFlowOrder(String imsi) throws RemoteException;

	int getVPNStatus() throws RemoteException;

	void closeVPN() throws RemoteException;

	abstract class Stub extends Binder implements IManageServiceAidl {

		private static final String DESCRIPTOR = "com.valronor.openvpn.aidl.IManageServiceAidl";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IManageServiceAidl asInterface(IBinder binder) {
			return binder == null ? null : (IManageServiceAidl) binder.queryLocalInterface(DESCRIPTOR);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
