package com.unicom.android.tabflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.unicom.android.actions.PrefKeys;
import com.unicom.stub.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** J23: the flow tab shows its activities and the week's sign-in awards; signing in works once a day. */
@RunWith(RobolectricTestRunner.class)
public class FlowSignInTest {

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    private static FlowHuodongTab tab() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        final FlowHuodongTab tab = new FlowHuodongTab(activity, activity.getLayoutInflater(), new ViewPager(activity));
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return tab.findWeekDaysValuesView()[6].getText().length() > 0; }
        });
        return tab;
    }

    @Test
    public void signingInWorksOnceADay() throws Exception {
        ApiServer.start(ApiServer.DEFAULT_PORT);
        PrefKeys.loginState.set(true);
        PrefKeys.userId.set("3" + System.nanoTime() % 100000);
        PrefKeys.phoneNum.set("13800138000");
        final FlowHuodongTab tab = tab();
        assertTrue(tab.tv_do_regist.isEnabled());
        waitFor(new Callable<Boolean>() { // the flow activities and tasks
            public Boolean call() { return tab.mList.size() > 0; }
        });

        tab.tv_do_regist.performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return ShadowToast.getTextOfLatestToast() != null; }
        });
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("签到成功"));
        assertEquals(false, tab().tv_do_regist.isEnabled());
    }
}
