package com.unicom.dcLoader;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** S2: the payment SDK is a native library the app does not ship, so initialising it reports init failed: unpaid. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void initWithoutTheSdkLibraryReportsInitFailed() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        final int[] result = {0};
        Utils.getInstances().initSDK(activity, 0, new Utils$UnipayPayResultListener() {
            public void PayResult(String payId, int code, String message) {
                result[0] = code;
            }

            public void FlowPackageResult(int code, String c, String desc, String extra, String info) {
            }
        });
        ShadowLooper.idleMainLooper();
        assertEquals(Utils.INIT_FIALD, result[0]);
    }
}
