package com.unicom.android.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.unicom.android.game.R;
import com.unicom.android.game.wxapi.WXEntryActivity;
import com.unicom.android.webview.WebAppInterface;
import com.unicom.android.webview.WoWebViewActivity;
import com.unicom.stub.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A web page's share loads its image, then each target of the dialog gets the share or the reason it cannot. */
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
    public void aPagesShareGoesToEachTargetOrTellsWhyItCannot() throws Exception {
        ApiServer.start(ApiServer.DEFAULT_PORT);
        WoWebViewActivity page = Robolectric.buildActivity(WoWebViewActivity.class,
                new Intent().putExtra("INTENT_KEY_URL", "http://127.0.0.1:18080/traffic/home.html")).setup().get();
        // the page's share button calls the app's JavaScript bridge; the image comes from the server
        WebAppInterface bridge = (WebAppInterface) shadowOf((WebView) page.findViewById(R.id.webView)).getJavascriptInterface("valronor");
        bridge.share("Game", "A game", "http://127.0.0.1/g?id=1", "http://127.0.0.1:18080/img/banner1001.png");
        share = page.getShareHelper();
        for (int i = 0; i < 500 && share.imageUri == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(share.imageUri);

        click(3);
        Intent sent = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("A game\nhttp://127.0.0.1/g?id=1", sent.getStringExtra(Intent.EXTRA_TEXT));

        click(2);
        assertEquals("抱歉，您没有安装微博客户端，不支持分享到微博", ShadowToast.getTextOfLatestToast());

        click(1);
        assertEquals("暂不支持分享到朋友圈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPageRestoredWithItsShareDialogOpenClosesTheDialog() {
        ActivityController<WoWebViewActivity> controller = Robolectric.buildActivity(WoWebViewActivity.class,
                new Intent().putExtra("INTENT_KEY_URL", "http://127.0.0.1:18080/traffic/home.html")).setup();
        controller.get().getShareHelper().showShareDialog();
        controller.recreate(); // the system restores the page, as after its process was reclaimed
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("share_dialog"));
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
