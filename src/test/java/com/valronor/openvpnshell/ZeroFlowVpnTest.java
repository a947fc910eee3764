package com.valronor.openvpnshell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevex.android.receivers.VpnClickReceiver;
import com.solnevex.android.tool.Tool;
import com.solnevex.android.tool.VPNTool;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.game.R;
import com.unicom.android.tabflow.FlowMainCenter;
import com.unicom.android.tabme.SettingActivity;
import com.unicom.stub.server.ApiServer;
import com.valronor.flow.encrypt.util.DESedeUtil;
import com.valronor.openvpn.aidl.IManageServiceAidl;
import com.valronor.openvpn.tool.ShareSP;
import com.valronor.openvpnshell.bwlistdemo.utils.FileOperation;
import com.valronor.openvpnshell.component.ManageService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The notification switch turns the zero-flow VPN on and off; a flow order stays unpaid; the login's white list. */
@RunWith(RobolectricTestRunner.class)
public class ZeroFlowVpnTest {

    private Application app;
    private ServiceController<ManageService> service;
    private OpenVpnSys vpn;

    private static void forget(Class<?> owner, String field) throws Exception {
        java.lang.reflect.Field f = owner.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    @Before
    public void bindTheVpnService() throws Exception {
        app = RuntimeEnvironment.getApplication();
        vpn = VPNTool.getOpenVpnSys(app);
        if (vpn.mContext != app) {
            // one process, one shell: drop the singletons an earlier test's application made
            forget(OpenVpnSys.class, "openVpnSys");
            forget(VPNTool.class, "openVpnSys");
            forget(VPNTool.class, "instance");
            vpn = VPNTool.getOpenVpnSys(app);
        }
        service = Robolectric.buildService(ManageService.class).create();
        // what bindService hands the shell on a device
        vpn.mServiceAidl = IManageServiceAidl.Stub.asInterface(service.get().onBind(null));
        PrefKeys.vpnPhoneNum.set("13800138000");
        PrefKeys.isOrderState.set(true);
    }

    private void press(int button) {
        new VpnClickReceiver().onReceive(app,
                new Intent("com.unicom.android.game.VPNBUTTON").putExtra("INTENT_KEY_INT", button));
    }

    @Test
    public void switchOpensThenClosesTheVpn() {
        press(2);
        Intent start;
        do {
            start = shadowOf(app).getNextStartedService();
        } while (!start.hasExtra("open_vpn"));
        // the phone number goes to the core encrypted, in the 24 characters SystemReceiver expects
        assertEquals(24, start.getStringExtra("open_vpn").length());
        service.withIntent(start).startCommand(0, 1);
        assertEquals(2, VPNTool.getInstance(app).getVpnStatus());

        press(1);
        assertEquals(0, VPNTool.getInstance(app).getVpnStatus());
    }

    /** The service start the shell asked for, as the device hands it to the stand-in core's service. */
    private void startTheCore() {
        Intent start;
        do {
            start = shadowOf(app).getNextStartedService();
        } while (!start.hasExtra("open_vpn"));
        service.withIntent(start).startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theFlowTabsSwitchShowsTheStatesTheVpnBroadcasts() {
        FlowMainCenter flow = Robolectric.setupActivity(FlowMainCenter.class);
        ImageView vpnSwitch = (ImageView) flow.findViewById(R.id.img_vpn_switch);
        vpnSwitch.performClick();
        startTheCore();
        assertEquals(R.drawable.vpn_switch_on, shadowOf(vpnSwitch.getDrawable()).getCreatedFromResId());

        vpnSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, VPNTool.getInstance(app).getVpnStatus());
        assertEquals(R.drawable.vpn_switch_off, shadowOf(vpnSwitch.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theFlowTabsSwitchTakesAnotherTapAfterOneWithoutAPhoneNumber() {
        PrefKeys.vpnPhoneNum.set("");
        FlowMainCenter flow = Robolectric.setupActivity(FlowMainCenter.class);
        ImageView vpnSwitch = (ImageView) flow.findViewById(R.id.img_vpn_switch);
        vpnSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, VPNTool.getInstance(app).getVpnStatus());
        assertTrue(vpnSwitch.isClickable());
    }

    /** The settings ask the VPN service for the signed-in phone's flow order, which stays unpaid. */
    @Test
    public void settingsShowTheDedicatedLineNotOrdered() {
        PrefKeys.loginState.set(true);
        PrefKeys.phoneNum.set("13800138000");
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("沃专线流量设置(未开通)", ((TextView) settings.findViewById(R.id.dedicated_line)).getText().toString());
    }

    /** A login hands the VPN core the phone number and fetches the white list from the server. */
    @Test
    public void aLoginSavesThePhoneInTheCoreAndFetchesTheWhiteList() throws Exception {
        ApiServer.start(ApiServer.DEFAULT_PORT);
        ShareSP core = new ShareSP(app);
        VPNTool.getInstance(app).askWhite();
        assertEquals(DESedeUtil.encrypt("13800138000", Tool.ENCRYPT_KEY), core.getPhoneNum());
        String list = "";
        for (int i = 0; i < 500 && !list.contains("\"pkgname\":\"com.demo.xianjian\""); i++) {
            Thread.sleep(10);
            list = app.getFileStreamPath("school_list").exists() ? FileOperation.read(app, "school_list") : "";
        }
        assertTrue(list, list.contains("\"pkgname\":\"com.demo.xianjian\""));
    }
}
