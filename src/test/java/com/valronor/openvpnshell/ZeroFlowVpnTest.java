package com.valronor.openvpnshell;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.solnevex.android.receivers.VpnClickReceiver;
import com.solnevex.android.tool.VPNTool;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.game.R;
import com.unicom.android.tabflow.FlowMainCenter;
import com.valronor.openvpn.aidl.IManageServiceAidl;
import com.valronor.openvpnshell.component.ManageService;
import com.valronor.openvpnshell.reflect.FlowPackagePara;
import com.valronor.openvpnshell.reflect.IflowPackage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** J24: the notification switch turns the zero-flow VPN on and off; a flow order stays unpaid. */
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
    public void flowOrderStaysUnpaid() {
        final int[] answer = { -1 };
        VPNTool.getInstance(app).getFlowOrder("13800138000", new IflowPackage() {
            @Override
            public void onResult(int result, FlowPackagePara[] paras) {
                answer[0] = result;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ManageService.RESULT_NO_ORDER, answer[0]);
    }
}
