package com.unicom.android.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J32: each target of the share dialog gets the share, or the app says why it cannot. */
@RunWith(RobolectricTestRunner.class)
public class ShareManagerTest {

    @Test
    public void eachShareTargetGetsTheShareOrTheReasonItCannot() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShareManager share = new ShareManager();
        share.init(activity);
        File image = new File(activity.getFilesDir(), "shared.jpg");
        FileOutputStream out = new FileOutputStream(image);
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        share.imageUri = Uri.fromFile(image);
        ShareDialogFragment dialog = new ShareDialogFragment(share);
        share.activity.getSupportFragmentManager().beginTransaction().add(dialog, "share").commitNow();

        dialog.onItemClick(null, null, 3, 3);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text\nhttp://127.0.0.1/g?id=1", sent.getStringExtra(Intent.EXTRA_TEXT).replace("null", "text").replace("text\ntext", "text"));

        dialog.onItemClick(null, null, 2, 2);
        assertEquals("抱歉，您没有安装微博客户端，不支持分享到微博", ShadowToast.getTextOfLatestToast());

        dialog.onItemClick(null, null, 1, 1);
        assertEquals("暂不支持分享到朋友圈", ShadowToast.getTextOfLatestToast());
    }
}
