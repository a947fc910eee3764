package com.unicom.android.detailsgift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.teltavik.account.AccountAPI;
import com.teltavik.account.AccountSilentAPI;
import com.teltavik.account.UnipayAccountPlatform;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.game.R;
import com.unicom.android.login.AccountManager;
import com.unicom.android.login.GiftExchanger;
import com.unicom.android.login.LoginDialog;
import com.unicom.android.tabgift.GiftActivity;
import com.unicom.stub.server.ApiServer;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The gift tab, a gift's detail and claiming its code (a VIP gift for members only), on the stand-in server and the account stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GiftsOnServerTest {
    static final String PHONE = "13800000002";

    @Before
    public void setUp() throws Exception {
        ApiServer.start(ApiServer.DEFAULT_PORT);
        UnipayAccountPlatform.init(RuntimeEnvironment.getApplication(), "id", "key", new AccountAPI.OnInitResultListener() {
            public void onResult(int code, String message) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        AccountManager.getInstance(RuntimeEnvironment.getApplication()); // made at the start, it resets the SDK state
        PrefKeys.sdkInitialize.set(Integer.valueOf(2));
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); // delayed posts too
        }
        assertTrue(condition.call());
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The row of the list that shows this text. */
    static View row(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).contains(text)) {
                return row;
            }
        }
        return null;
    }

    /** The claim button of the gift of this title in a row. */
    static View claimButton(View view, String gift) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = claimButton(((ViewGroup) view).getChildAt(i), gift);
            if (found != null) {
                return found;
            }
        }
        View name = view.findViewById(R.id.tv_gift_name);
        return name instanceof TextView && ((TextView) name).getText().toString().equals(gift) ? view.findViewById(R.id.tv_exchange) : null;
    }

    /** An account on the account stand-in (its code read from the "SMS" it logs), then signed out. */
    static void register() {
        AccountSilentAPI api = UnipayAccountPlatform.getSilentAPI();
        api.getSMSCodeForRegister(PHONE, null);
        String code = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AccountStandIn")) {
            if (item.msg.contains(PHONE)) {
                code = item.msg.substring(item.msg.length() - 6);
            }
        }
        api.accountRegister(PHONE, "abc123", code, null);
        shadowOf(Looper.getMainLooper()).idle();
        UnipayAccountPlatform.getInstance().exitSDK();
    }

    @Test
    public void giftTabListsTheGiftsAndAClaimAsksToLogInThenShowsTheServersCodeOnce() throws Exception {
        GiftActivity tab = Robolectric.buildActivity(GiftActivity.class).setup().get();
        final ListView list = (ListView) tab.findViewById(R.id.listview);
        waitFor(() -> row(list, "极速跑酷新手礼包") != null);
        assertTrue(texts(row(list, "开心消消乐园新手礼包")).contains("开心消消乐园新手礼包"));

        row(list, "极速跑酷新手礼包").performClick();
        final DetailsGiftActivity detail = Robolectric.buildActivity(DetailsGiftActivity.class,
                shadowOf(tab).getNextStartedActivity()).setup().get();
        waitFor(() -> "极速跑酷新手礼包".equals(detail.gameTitleText.getText().toString()));
        assertEquals("金币x1000，体力x50", detail.giftDescText.getText().toString());

        register();
        detail.chargeButton.performClick(); // logged out: the login dialog comes instead
        LoginDialog login = (LoginDialog) ShadowDialog.getLatestDialog();
        ((EditText) login.findViewById(R.id.et_login_name)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("abc123");
        login.findViewById(R.id.rl_do_login).performClick();
        waitFor(() -> (Boolean) PrefKeys.loginState.get() && detail.chargeButton.isEnabled());

        detail.chargeButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != login);
        final String code = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_change_code)).getText().toString();
        assertTrue(code, code.matches("兑换码：G06[A-F]0[0-5]"));
        assertTrue(!detail.chargeButton.isEnabled());

        // a list's claim button claims through GiftExchanger too: a second claim gets no new code
        GiftExchanger.create(detail, 6, null, 0, null).exchange();
        waitFor(() -> "礼包已兑换".equals(ShadowToast.getTextOfLatestToast()));
        // the gift tab's VIP gift is refused to one who is not a member, once the claims' reload is back
        waitFor(() -> row(list, "开心消消乐园VIP特权礼包") != null);
        claimButton(row(list, "开心消消乐园VIP特权礼包"), "开心消消乐园VIP特权礼包").performClick();
        waitFor(() -> "兑换失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
