/*
 * A process-wide singleton that fronts ManageService. On first use it starts and binds the
 * service, keeps the AIDL proxy the binding hands back, and registers a permission-guarded
 * receiver for flow-order and flow-info broadcasts. Query methods call through the proxy only
 * after onServiceConnected has set it, and otherwise return defaults (null or 0). getFlowOrder and
 * getFlowInfo store a listener and send a request, and the receiver later turns matching
 * broadcasts into FlowPackagePara arrays for that listener. startVPN and getVPNShellUpdate read
 * the same SharePF update flag, which blocks starting.
 */
package com.valronor.openvpnshell;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import com.valronor.openvpn.aidl.IManageServiceAidl;
import com.valronor.openvpnshell.bwlistdemo.mode.ModeHelper;
import com.valronor.openvpnshell.bwlistdemo.utils.AppUtil;
import com.valronor.openvpnshell.component.ManageService;
import com.valronor.openvpnshell.download.tools.PhoneInfoTools;
import com.valronor.openvpnshell.reflect.FlowPackagePara;
import com.valronor.openvpnshell.reflect.IflowPackage;
import com.valronor.openvpnshell.reflect.ReflectInvoke;
import com.valronor.openvpnshell.tool.RecordTrack;
import com.valronor.openvpnshell.tool.SharePF;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class OpenVpnSys {

	/**
	 * Always the application context, because the private constructor is only reached through
	 * getInstance.
	 */
	Context mContext = null;
	
	private SharePF mSharePF = null;
	
	/**
	 * Assigned once by getInstance, so every caller in the process shares one binding and one
	 * receiver.
	 */
	private static OpenVpnSys openVpnSys;
	
	/**
	 * Null until binding completes, after a disconnect and after retry, so every caller checks it
	 * before a remote call.
	 */
	IManageServiceAidl mServiceAidl = null;
	
	private VpnServiceReceiver mReceiver = null;
	
	public static final int NO_ERROR = 1;
	
	/**
	 * Each request overwrites the listener of its kind, so only the most recent caller of
	 * getFlowOrder or getFlowInfo receives broadcast results.
	 */
	IflowPackage mFlowOrderListen = null;
	IflowPackage mFlowInfoListen = null;

	
	private OpenVpnSys(Context context)
	{
		Log.d("ServiceConnection", " OpenVpnSys constrcut");
		mContext = context;
		mSharePF = new SharePF(mContext);
		
		// Starting as well as binding keeps the service running after quit unbinds it.
		Intent intent = new Intent(mContext, ManageService.class);
		mContext.startService(intent);
		mContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
		
		mReceiver = new VpnServiceReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.valronor.openvpn.floworder");
		filter.addAction("com.valronor.openvpn.flowinfo");
		// Only broadcasts from senders holding this permission reach the receiver.
		mContext.registerReceiver(mReceiver, filter, "com.unicom.android.game.permission.VPN_FLOW", null);
	}
	
	/**
	 * Synchronized so concurrent first calls create one instance, and passing the application
	 * context avoids holding on to an activity.
	 */
	public synchronized static OpenVpnSys getInstance(Context context)
	{
		if(openVpnSys == null)
		{
			openVpnSys = new OpenVpnSys(context.getApplicationContext());
		}
		
		return openVpnSys;		
	}
	
	// Rebinds to the service when the remote binder has died
	private void retry(String tag)
	{
		// The tag is the exception's toString, which equals the bare class name only when the
		// exception has no message, so a DeadObjectException with a message does not trigger a
		// rebind.
		if(tag.equals("android.os.DeadObjectException"))
		{
			// Clearing the proxy makes callers skip the dead binder until onServiceConnected
			// supplies a new one.
			mServiceAidl = null;
			Intent intent = new Intent(mContext, ManageService.class);
			mContext.startService(intent);
			mContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
		}
	}
	
	public class VpnServiceReceiver extends BroadcastReceiver{
		
		@Override
		public void onReceive(Context context, Intent intent) {
			
			Log.d("flow_order", " 1 action " + intent.getAction() + " listener " + mFlowOrderListen);

			// A broadcast that arrives while no listener of its kind is registered is dropped.
			if(intent.getAction().equals("com.valronor.openvpn.floworder") && mFlowOrderListen != null)
			{
				int flowresult = intent.getIntExtra("flowresult", 0);
				
				// When a flowType extra is present, the same flowdetail key is read again as a
				// JSON string, and the parsed array replaces this parcelable array.
				Parcelable[] parcelable =  intent.getParcelableArrayExtra("flowdetail");
				Log.d("flow_order", " 2 " + parcelable);
				if(intent.hasExtra("flowType"))
				{
					try {
						// Every object must contain each key named by the ReflectInvoke getters,
						// or getString throws and the catch leaves the entries from the failing
						// index onward null. That partly filled array is still delivered.
						JSONArray array = new JSONArray(intent.getStringExtra("flowdetail"));
						
						String type = intent.getStringExtra("flowType");
						Log.d("flow_order", " 3 " + type);
						Log.d("flow_order", " 4 " + array);
						int length = array.length();
						parcelable = new FlowPackagePara[length];
						for(int i = 0; i < length; i++)
						{
							FlowPackagePara para = new FlowPackagePara();
							
							JSONObject json = array.getJSONObject(i);
							
							ReflectInvoke reflect = ReflectInvoke.getInstance(mContext);
							
							// FPBSub turns each element into one five-field package, and FPRIFD
							// (below) uses element 0 for totals and every later element for
							// per-item free fields. For any other type the entry stays null.
							if(type.equals("FPBSub"))
							{
								String pid = reflect.getPid();
								String name = reflect.getName();
								String price =reflect.getPrice();
								String traffic = reflect.getTraffic();
								
								String cType = reflect.getCType();
								para.map.put(pid, json.getString(pid));
								para.map.put(name, json.getString(name));
								para.map.put(price, json.getString(price));
								para.map.put(traffic, json.getString(traffic));
								para.map.put(cType, json.getString(cType));
								parcelable[i] = para;
							}
							else if(type.equals("FPRIFD"))
							{
								if(i == 0)
								{
									String flowOverplus = reflect.getFlowOverplus();
									String flowAll = reflect.getFlowAll();
									String flowUsed = reflect.getFlowUsed();
									
									para.map.put(flowOverplus, json.getString(flowOverplus));
									para.map.put(flowAll, json.getString(flowAll));
									para.map.put(flowUsed, json.getString(flowUsed));
								}
								else {
									
									String freeAll = reflect.getFreeAll();
									String freeExceed = reflect.getFreeExceed();
									String freeName = reflect.getFreeName();
									String freeOverplus = reflect.getFreeOverplus();
									String freeType = reflect.getFreeType();
									String freeUsed = reflect.getFreeUsed();
									String productName = reflect.getProductName();
									
									para.map.put(freeAll, json.getString(freeAll));
									para.map.put(freeExceed, json.getString(freeExceed));
									para.map.put(freeName, json.getString(freeName));
									para.map.put(freeOverplus, json.getString(freeOverplus));
									para.map.put(freeType, json.getString(freeType));
									para.map.put(freeUsed, json.getString(freeUsed));
									para.map.put(productName, json.getString(productName));

								}
								parcelable[i] = para;
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				Log.d("flow_order", " 5 " + parcelable);

				if(parcelable != null)
				{
					// The listener takes FlowPackagePara[], so each element is cast; a broadcast
					// carrying another Parcelable type would throw ClassCastException here.
					FlowPackagePara[] info = new FlowPackagePara[parcelable.length];
					for(int i = 0; i < parcelable.length; i++)
					{
						info[i] = (FlowPackagePara) parcelable[i];
					}	
					Log.d("flow_order", " 6 " + info);

					mFlowOrderListen.onResult(flowresult, info);
				}
				else {
					// The listener still gets the result code when no detail could be read.
					mFlowOrderListen.onResult(flowresult, null);
				}
			}
			else if(intent.getAction().equals("com.valronor.openvpn.flowinfo") && mFlowInfoListen != null) {    
				Log.d("flow_info", " flowinfo ");
				int flowresult = intent.getIntExtra("flowresult", 0);
				// A flowinfo broadcast without a flowType extra never calls the listener.
				if(intent.hasExtra("flowType"))
				{
					String type = intent.getStringExtra("flowType");
					
					try {
						JSONArray array = new JSONArray(intent.getStringExtra("flowdetail"));
						
						int length = array.length();
						FlowPackagePara[] result = new FlowPackagePara[length];
						for(int i = 0; i < length; i++)
						{
							JSONObject json = array.getJSONObject(i);
							FlowPackagePara para = new FlowPackagePara();
							
							ReflectInvoke reflect = ReflectInvoke.getInstance(mContext);

							if(type.equals("FPRIFD"))
							{
								if(i == 0)
								{
									String flowOverplus = reflect.getFlowOverplus();
									String flowAll = reflect.getFlowAll();
									String flowUsed = reflect.getFlowUsed();
									
									para.map.put(flowOverplus, json.getString(flowOverplus));
									para.map.put(flowAll, json.getString(flowAll));
									para.map.put(flowUsed, json.getString(flowUsed));
								}
								else {
									
									String freeAll = reflect.getFreeAll();
									String freeExceed = reflect.getFreeExceed();
									String freeName = reflect.getFreeName();
									String freeOverplus = reflect.getFreeOverplus();
									String freeType = reflect.getFreeType();
									String freeUsed = reflect.getFreeUsed();
									String productName = reflect.getProductName();
									
									para.map.put(freeAll, json.getString(freeAll));
									para.map.put(freeExceed, json.getString(freeExceed));
									para.map.put(freeName, json.getString(freeName));
									para.map.put(freeOverplus, json.getString(freeOverplus));
									para.map.put(freeType, json.getString(freeType));
									para.map.put(freeUsed, json.getString(freeUsed));
									para.map.put(productName, json.getString(productName));
								}
							}
							// Unlike the order branch, an unknown type still stores an empty
							// FlowPackagePara, so the array has no null entries.
							result[i] = para;
						}
						mFlowInfoListen.onResult(flowresult, result);
					}catch (JSONException e) {
						e.printStackTrace();
						// On a parse failure this branch reports null rather than a partial array.
						mFlowInfoListen.onResult(flowresult, null);
					}
				}
				
			}
		}	
	}
	
	private ServiceConnection mServiceConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {
			Log.d("ServiceConnection", " onServiceConnected ");
			RecordTrack.d("mServiceConnection onServiceConnected");
			// The connection callbacks are the only places, besides retry, that change
			// mServiceAidl.
			mServiceAidl = IManageServiceAidl.Stub.asInterface(binder);
			Log.d("ServiceConnection", " mServiceAidl " + mServiceAidl);
		}
		
		@Override
		public void onServiceDisconnected(ComponentName name) {
			Log.d("ServiceConnection", " onServiceDisconnected ");
			RecordTrack.d("mServiceConnection onServiceDisconnected");

			mServiceAidl = null;
		}
	};
	
	
	/**
	 * Works through AppUtil with the caller's context and does not need the service binding.
	 */
	public void configurationAndStartVpn(Context context) {
		AppUtil.getInstance().updateAppInfosSetSelected(context);
		AppUtil.getInstance().startVpn(context);
		
	}

	
	public List getBwlAppInfos() {
		return ModeHelper.getInstance(mContext).getAppInfosJsonArraySP("app_info");
	}
	
	/**
	 * Returns null when unbound or when the remote call fails, and unlike the flow requests it
	 * does not try to rebind.
	 */
	public String getCoreInfo()
	{
		
		String coreInfo = null;
		if(mServiceAidl != null)
		{
			
			try {
				coreInfo = mServiceAidl.getCoreInfo();
			} catch (RemoteException e) {
				RecordTrack.d("mServiceAidl.setPhoneEncrypt exception:" + e);
			}
			
		}
		
		return coreInfo;
	}
	
	public void getFlowInfo(String imsi,IflowPackage listener)
	{
		// The listener is stored even when unbound, so it can still receive a later broadcast
		// although no request was sent.
		mFlowInfoListen = listener; 
		if(mServiceAidl != null)
		{
			try {
				mServiceAidl.getFlowInfo(imsi);
			} catch (RemoteException e) {
				RecordTrack.d("mServiceAidl.getFlowInfo exception:" + e);
				retry(e + "");
			}
		}
	}
	
	public void getFlowOrder(String imsi,IflowPackage listener)
	{
		mFlowOrderListen =  listener;
		if(mServiceAidl != null)
		{
			try {
				RecordTrack.d("getFlowOrder listener=" + listener);
				mServiceAidl.getFlowOrder(imsi);
			} catch (RemoteException e) {
				RecordTrack.d("mServiceAidl.getFlowOrder exception:" + e);
				retry(e + "");
			}
		}
	}
	
	/**
	 * Builds the key "valronorShell-5", the same key startVPN checks; true means startVPN will
	 * refuse with -1.
	 */
	public boolean getVPNShellUpdate()
	{
		String VERSION = "5";
		return mSharePF.getVpnShellUpdate(String.format("valronorShell-%s", VERSION));
	}
	
	/**
	 * Returns 0 when unbound or on failure, which SystemReceiver treats as not connected.
	 */
	public int getVPNStatus()
	{
		int status = 0;
		if(mServiceAidl != null)
		{
			try {
				status = mServiceAidl.getVPNStatus();
			} catch (RemoteException e) {
				RecordTrack.d("mServiceAidl.getVPNStatus exception:" + e);
			}
		}
		return status;
	}
	
	public boolean insertBwlAppInfos(String appInfos,boolean selected) {
		
		return ModeHelper.getInstance(mContext).saveAppInfoJsonArraySP(appInfos, selected);
	}
	
	/**
	 * Errors such as calling this while not bound are caught. It neither clears mServiceAidl nor
	 * unregisters the receiver.
	 */
	public void quit()
	{
		try {
			mContext.unbindService(mServiceConnection);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
		/**
		 * The start command goes through startService with subsno in the open_vpn extra, so it
		 * does not need the binding, and NO_ERROR only means the command was sent.
		 */
		public int startVPN(String subsno)
		{
			// When the white/black-list setting is "1", the saved app list is refreshed before the
			// VPN starts.
			if("1".equals(PhoneInfoTools.isWhiteBlackUsed(mContext))){
			Log.e("ServiceConnection", " addAndSaveAppInfos ");
			AppUtil.getInstance().addAndSaveAppInfos(mContext);
			}
			
			int result = NO_ERROR;
			String VERSION = "5";
			
			if(mSharePF.getVpnShellUpdate(String.format("valronorShell-%s", VERSION)))
			{
				// While the update flag is set, no start command is sent.
				result = -1;
			}
			else
			{
				Intent intent = new Intent(mContext,ManageService.class);
				intent.putExtra("open_vpn",subsno);
				mContext.startService(intent);
			}
			
			return result;
		}
	
	public void unRegisterReceiver()
	{
		if(mReceiver != null)
		{
			mContext.unregisterReceiver(mReceiver);
		}
	}
	
	/**
	 * Does nothing when the service is not bound.
	 */
	public void closeVPN()
	{
		Log.d("ServiceConnection", " closeVPN " + mServiceAidl);

		if(mServiceAidl != null) 
		{
			try {
				mServiceAidl.closeVPN();
			} catch (RemoteException e) {
				RecordTrack.d("mServiceAidl.closeVPN exception:" + e);
			}
		}
	}
}
