package com.unicom.android.login;

import static com.unicom.android.download.DownloadTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.download.DownloadTestSupport;
import com.unicom.android.game.R;
import com.unicom.stub.server.ApiServer;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The isUpdate.do reply decides between "up to date", the update dialog and an error; an update is downloaded and installed. */
@RunWith(RobolectricTestRunner.class)
public class SelfUpdateTest {

    @Test
    public void theOfferedUpdateDownloadsFromTheServerAndGoesToTheInstaller() throws Exception {
        ApiServer.start(ApiServer.DEFAULT_PORT);
        DownloadTestSupport.freshDownloads(); // fresh download singletons, on Wi-Fi
        Field fresh = UpdateManager.class.getDeclaredField("instance"); // one left by an earlier test
        fresh.setAccessible(true);
        fresh.set(null, null);
        UpdateManager manager = UpdateManager.getInstance();
        manager.init(Robolectric.buildActivity(Activity.class).setup().get());
        manager.setState(2); // the 我 tab's "检查更新"
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.download).performClick();

        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(512 * 1024, new File(install.getData().getPath()).length());
    }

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
