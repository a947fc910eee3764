package com.unicom.android.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.unicom.android.game.R;
import com.unicom.android.game.wxapi.WXEntryActivity;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J32: sharing a game loads its image, then each target of the dialog gets the share or the reason it cannot. */
@RunWith(RobolectricTestRunner.class)
public class ShareManagerTest {

    private ShareManager share;

    private void click(int position) {
        share.showShareDialog();
        shadowOf(Looper.getMainLooper()).idle();
        ShareDialogFragment dialog = (ShareDialogFragment) share.activity.getSupportFragmentManager().findFragmentByTag("share_dialog");
        ListView list = (ListView) dialog.getView().findViewById(R.id.share_list_view);
        shadowOf(list).performItemClick(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachShareTargetGetsTheShareOrTheReasonItCannot() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        final byte[] image = png.toByteArray();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                exchange.sendResponseHeaders(200, image.length);
                OutputStream out = exchange.getResponseBody();
                out.write(image);
                out.close();
            }
        });
        server.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        share = new ShareManager();
        share.init(activity);
        share.setShareParams("Game", "A game", "http://127.0.0.1/g?id=1",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/icon.png");
        for (int i = 0; i < 500 && share.imageUri == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.stop(0);
        assertNotNull(share.imageUri);

        click(3);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("A game\nhttp://127.0.0.1/g?id=1", sent.getStringExtra(Intent.EXTRA_TEXT));

        click(2);
        assertEquals("抱歉，您没有安装微博客户端，不支持分享到微博", ShadowToast.getTextOfLatestToast());

        click(1);
        assertEquals("暂不支持分享到朋友圈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theWeChatAnswerIsShownAndItsEntryCloses() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(resp);
        assertEquals(entry.getString(R.string.errcode_cancel), ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }
}
