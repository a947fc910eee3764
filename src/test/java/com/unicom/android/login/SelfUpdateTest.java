package com.unicom.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.unicom.android.actions.PrefKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J3: the isUpdate.do reply decides between "up to date", the update dialog and an error. */
@RunWith(RobolectricTestRunner.class)
public class SelfUpdateTest {

    @Test
    public void replyIsRoutedByItsUpdateFlag() {
        UpdateManager manager = UpdateManager.getInstance();
        manager.init(Robolectric.buildActivity(Activity.class).setup().get());
        final int[] state = {0};
        manager.setUpdateStateListener(new UpdateStateListener() {
            public void onUpdateState(int s) {
                state[0] = s;
            }
        });
        CheckUpdateListener reply = new CheckUpdateListener(manager);

        reply.handleCheckResponse("{\"result\":0,\"data\":{\"update_flag\":0}}");
        assertEquals(1, state[0]);

        reply.handleCheckResponse("{\"result\":0,\"data\":{\"update_flag\":1,\"version_code\":99,"
                + "\"download_url\":\"http://127.0.0.1:18080/app.apk\"}}");
        assertEquals(99, ((Integer) PrefKeys.newVersionCode.get()).intValue());
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateDialog);

        reply.handleCheckResponse("{\"result\":3}");
        assertEquals(6, state[0]);
    }
}
