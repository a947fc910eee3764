/*
 * Shared wrapper over the VPN SDK's OpenVpnSys that opens and closes the VPN, queries status and
 * flow data, and checks order state through a server request. The SDK object is a static field set
 * by getOpenVpnSys or resetVPNSdkIntilize. The constructor and most methods dereference it, so one
 * of those must run before getInstance and the other calls. The order check shares stateCallback
 * and flowRequester with FlowResponseListener and FlowErrorListener, which read them when the
 * request completes.
 */
package com.solnevex.android.tool;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.valronor.flow.encrypt.util.DESedeUtil;
import com.valronor.openvpnshell.OpenVpnSys;
import com.valronor.openvpnshell.PRNGFixes;
import com.valronor.openvpnshell.bwlistdemo.utils.FileOperation;
import com.valronor.openvpnshell.logic.GetSchoolList;
import com.valronor.openvpnshell.reflect.IflowPackage;
import com.valronor.openvpnshell.reflect.ReflectInvoke;

public class VPNTool {

	/**
	 * Set by each checkVPNOrderState call and read by the listeners when the response arrives, so
	 * a second check made before the first returns sends the first result to the newer callback.
	 */
	OrderStateCallback stateCallback;
	private boolean checking = false;
	private static OpenVpnSys openVpnSys = null;
	private static VPNTool instance;
	private Response.Listener successListener = new FlowResponseListener(this);

	private Response.ErrorListener errorListener = new FlowErrorListener(this);


	private String[] phoneParams;

	RequestStarter flowRequester;

	public VPNTool(Context ctx) {
		getVPNShellUpdate();
	}

	public static void apply() {
		PRNGFixes.apply();
	}

	/**
	 * Lazily creates the one instance under the class lock; ctx reaches only the constructor,
	 * which does not keep it.
	 */
	public static synchronized VPNTool getInstance(Context ctx) {
		if (null == instance) {
			instance = new VPNTool(ctx);
		}
		return instance;
	}

	public static synchronized OpenVpnSys getOpenVpnSys(Context ctx) {
		if (openVpnSys == null) {
			// Always built from the application context, so the ctx argument has no effect.
			openVpnSys = OpenVpnSys.getInstance(ApplicationTool.getInstance()
					.getApplicationContext());
		}
		return openVpnSys;
	}

	public void FlowInfomation(String phoneNum, IflowPackage flow) {
		if (Tool.isPhoneNumber(phoneNum)) {
			openVpnSys.getFlowInfo(
					DESedeUtil.encrypt(phoneNum, Tool.ENCRYPT_KEY), flow);
		}
	}

	public void FlowInfomationForMain(String phoneNum, IflowPackage flow) {
		if (Tool.isPhoneNumber(phoneNum)) {
			openVpnSys.getFlowInfo(
					DESedeUtil.encrypt(phoneNum, Tool.ENCRYPT_KEY), flow);
		}
	}

	public void askWhite() {
		String _vpnPhoneNum = (String)PrefKeys.vpnPhoneNum.get();
		ReflectInvoke
				.getInstance(
						ApplicationTool.getInstance().getApplicationContext())
				.savePhoneNum(
						ApplicationTool.getInstance().getApplicationContext(),
						DESedeUtil.encrypt(_vpnPhoneNum, Tool.ENCRYPT_KEY));
		GetSchoolList getSchoolList = new GetSchoolList(ApplicationTool
				.getInstance().getApplicationContext(),
				DESedeUtil.encrypt(_vpnPhoneNum, Tool.ENCRYPT_KEY));
		getSchoolList.requestSchoolList();
	}

	/**
	 * 检查VPN订购状态_发送请求
	 * 
	 * 说明：这里只是单苏给后台发请求来判断手机号是否订购VPN
	 * 
	 * @param ocallback
	 *            回调函数结果true：手机号订购了VPN结果false：手机号未订购VPN
	 */
	public void checkVPNOrderState(final OrderStateCallback ocallback) {
		this.stateCallback = ocallback;
		flowRequester = new RequestStarter();
		
		/*
		 * 判断VPN是否开启
		 * VPN_STATUS 2 已连接
		 * VPN_STATUS 1 连接中
		 */
		int vpnStatus = 0;
		vpnStatus = getVpnStatus();
		// While the VPN is up or coming up, the check answers false at once and leaves flowSwitch
		// untouched.
		if (vpnStatus == 2||vpnStatus == 1) {
			ocallback.onCheckResult(false);
		} else {
			PrefKeys.flowSwitch.set(Boolean.valueOf(false));
			boolean loginState = (Boolean)PrefKeys.loginState.get();
			// 登陆成功
			if (loginState) {
				String vpnPhoneNum = (String)PrefKeys.vpnPhoneNum.get();
				// An empty number, or one failing Tool.isPhoneNumber, ends with false and no
				// request; the preference value must be non-null here.
				if (vpnPhoneNum.equals("")) {
					ocallback.onCheckResult(false);
				} else {
					if (!Tool.isPhoneNumber(vpnPhoneNum)) {
						ocallback.onCheckResult(false);
					} else {
						// The jsondata field carries the number under the single key phone; the
						// answer arrives later through successListener or errorListener.
						this.phoneParams = new String[] { RequestUtils
								.toJsonString(new String[] { "phone" },
										(Object[]) new String[] { vpnPhoneNum }) };
						flowRequester.startPostRequest(ApplicationTool
								.getInstance().getApplicationContext(),
								"wogame/getUserFlowInfo.do", false, false,
								new String[] { "jsondata" }, phoneParams,
								successListener, errorListener);

					}

				}

			} else {
				ocallback.onCheckResult(false);
			}

		}
	}

	public void cloaseVpn() {
		try {
			// Records "0" in the customer_flag file before acting; a save failure is ignored and
			// does not stop the close.
			FileOperation.save(ApplicationTool.getInstance()
					.getApplicationContext(), "customer_flag", "0");
		} catch (Exception e) {
		}
		int vpnStatus = 0;
		vpnStatus = openVpnSys.getVPNStatus();
		// Only status 2 is closed. Status 1 just tells the user to wait, and any other status does
		// nothing.
		if (vpnStatus == 2) {
			openVpnSys.closeVPN();
			Toast.makeText(
					ApplicationTool.getInstance().getApplicationContext(),
					"正在关闭VPN", Toast.LENGTH_SHORT).show();
		} else if (vpnStatus == 1) {
			Toast.makeText(
					ApplicationTool.getInstance().getApplicationContext(),
					"正在连接VPN，请连接完后再关闭", Toast.LENGTH_SHORT).show();
		}
	}

	public void exitVPNSdk() {
		// Fetches OpenVpnSys afresh instead of reading the static field, so it does not depend on
		// that field being set.
		OpenVpnSys.getInstance(
				ApplicationTool.getInstance().getApplicationContext())
				.closeVPN();
	}

	public void getFlowOrder(String vpnPhoneNum, IflowPackage flow) {
		// Empty or invalid numbers are dropped with no call to flow. getFlowOrderForGuide behaves
		// the same, while getFlowOrderForMain skips both checks.
		if (vpnPhoneNum.equals("")) {
		} else {
			if (Tool.isPhoneNumber(vpnPhoneNum)) {
				openVpnSys.getFlowOrder(
						DESedeUtil.encrypt(vpnPhoneNum, Tool.ENCRYPT_KEY),
						flow);
			}
		}

	}
	public void getFlowOrderForGuide(String vpnPhoneNum, IflowPackage flow) {
		if (vpnPhoneNum.equals("")) {
		} else {
			if (Tool.isPhoneNumber(vpnPhoneNum)) {
				openVpnSys.getFlowOrder(
						DESedeUtil.encrypt(vpnPhoneNum, Tool.ENCRYPT_KEY),
						flow);
			}
		}
	}
	public void getFlowOrderForMain(String vpnPhoneNum, IflowPackage flow) {
		openVpnSys.getFlowOrder(
				DESedeUtil.encrypt(vpnPhoneNum, Tool.ENCRYPT_KEY),
				flow);
	}

	public boolean getVPNShellUpdate() {

		return openVpnSys.getVPNShellUpdate();

	}

	public int getVpnStatus() {
		return openVpnSys.getVPNStatus();
	}
	

	public int getVpnStatusForGuide() {
		return openVpnSys.getVPNStatus();
	}

	public int getVpnStatusForMain() {

		return openVpnSys.getVPNStatus();
	}

	public boolean loginStateErrorCheckForImsi() {
		// True when a subscriber ID is present; a null or empty ID gives false.
		if (TextUtils.isEmpty(Tool.getISMI(ApplicationTool.getInstance()
				.getApplicationContext()))) {

			return false;
		} else {
			return true;
		}

	}

	/**
	 * 打开VPN
	 */
	public void openVpn(String phoneNum,RefreshListener listener) {
		try {
			FileOperation.save(ApplicationTool.getInstance()
					.getApplicationContext(), "customer_flag", "1");
		} catch (Exception e) {
		}
		int vpnStatus = 0;
		vpnStatus = openVpnSys.getVPNStatus();
		// Any positive status other than 2, such as 1 while connecting, returns without calling
		// listener; 0 or below goes on to start.
		if(vpnStatus!=2&&vpnStatus>0)
		{
			return;
		}
		String phone = phoneNum;
		// Already connected: listener gets 1 and startVPN is not called again.
		if(vpnStatus==2){
			listener.refresh(1);
			return;
		}  
			if ( Tool.isPhoneNumber(phone)) {
			// A -1 from startVPN skips only the toast, and listener still receives 1. An invalid
			// number reaches neither the toast nor listener.
			if(openVpnSys.startVPN(DESedeUtil.encrypt(phone, Tool.ENCRYPT_KEY))!=-1){
				Toast.makeText(
						ApplicationTool.getInstance()
								.getApplicationContext(), "正在打开VPN",
						Toast.LENGTH_SHORT).show();
			}
				listener.refresh(1);
				
		}

		

	}

	public void quit() {
		openVpnSys.quit();
	}

	public void resetVPNSdkIntilize() {
		// Saves the encrypted number as askWhite does, then replaces the cached OpenVpnSys, which
		// the other methods use from then on.
		String _vpnPhoneNum = (String)PrefKeys.vpnPhoneNum.get();
		ReflectInvoke
				.getInstance(
						ApplicationTool.getInstance().getApplicationContext())
				.savePhoneNum(
						ApplicationTool.getInstance().getApplicationContext(),
						DESedeUtil.encrypt(_vpnPhoneNum, Tool.ENCRYPT_KEY));
		openVpnSys = OpenVpnSys.getInstance(ApplicationTool.getInstance()
				.getApplicationContext());
	}

	public void vpnBroadcastUnregister() {
	}
}
