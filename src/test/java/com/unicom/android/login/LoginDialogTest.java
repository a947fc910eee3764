package com.unicom.android.login;

import static com.unicom.android.download.DownloadTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.teltavik.account.AccountAPI;
import com.teltavik.account.AccountSilentAPI;
import com.teltavik.account.UnipayAccountPlatform;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.game.R;
import com.unicom.stub.server.ApiServer;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Register by SMS code, log in by password and by SMS code through the login dialog, on the account stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginDialogTest {
    static final String PHONE = "13800000001";
    Activity activity;

    @Before
    public void setUp() throws Exception {
        ApiServer.start(18080);
        UnipayAccountPlatform.init(RuntimeEnvironment.getApplication(), "id", "key", new AccountAPI.OnInitResultListener() {
            public void onResult(int code, String message) {
            }
        });
        idle();
        UnipayAccountPlatform.getInstance().exitSDK();
        PrefKeys.sdkInitialize.set(Integer.valueOf(2));
        PrefKeys.accessToken.set("");
        activity = Robolectric.setupActivity(Activity.class);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    LoginDialog open(int type) {
        LoginDialog dialog = new LoginDialog(activity, type, new UiRefreshCallback() {
            public void refreshUI() {
            }
        });
        dialog.show();
        return dialog;
    }

    static void type(LoginDialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    static void click(LoginDialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    /** The code the stand-in "sent" by SMS to the phone. */
    static String sentCode() {
        String code = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AccountStandIn")) {
            if (item.msg.contains(PHONE)) {
                code = item.msg.substring(item.msg.length() - 6);
            }
        }
        return code;
    }

    /** An account made on the stand-in directly, then signed out. */
    static void registerOnTheSdk() {
        AccountSilentAPI api = UnipayAccountPlatform.getSilentAPI();
        api.getSMSCodeForRegister(PHONE, new AccountSilentAPI.OnGetSMSCodeResultListener() {
            public void onResult(int code, String message) {
            }
        });
        idle();
        api.accountRegister(PHONE, "abc123", sentCode(), new AccountSilentAPI.OnAccountRegisterResultListener() {
            public void onResult(int code, String message) {
            }
        });
        idle();
        UnipayAccountPlatform.getInstance().exitSDK();
    }

    /** Signed in once the stand-in server took the user's sync (syncUser.do), with the token the SDK gave. */
    static void assertSignedIn() throws Exception {
        waitFor(() -> (Boolean) PrefKeys.loginState.get());
        String token = UnipayAccountPlatform.getSilentAPI().getCurrentUserInfo().getAccessToken();
        assertFalse(token.isEmpty());
        assertEquals(token, PrefKeys.accessToken.get());
    }

    @Test
    public void registerWithTheSmsCodeSignsIn() throws Exception {
        LoginDialog dialog = open(2);
        type(dialog, R.id.et_register_name, PHONE);
        click(dialog, R.id.btn_send_register_ms);
        type(dialog, R.id.et_register_sms, sentCode());
        type(dialog, R.id.et_register_pwd, "abc123");
        ((CheckBox) dialog.findViewById(R.id.register_rule)).setChecked(true);
        click(dialog, R.id.rl_register_commit);
        assertSignedIn();
    }

    @Test
    public void passwordLoginRefusesAnEmptyPhoneAndAWrongPassword() throws Exception {
        registerOnTheSdk();
        LoginDialog dialog = open(3);
        click(dialog, R.id.rl_do_login);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(dialog, R.id.et_login_name, PHONE);
        type(dialog, R.id.et_login_pwd, "abc124");
        click(dialog, R.id.rl_do_login);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", PrefKeys.accessToken.get());

        type(dialog, R.id.et_login_pwd, "abc123");
        click(dialog, R.id.rl_do_login);
        assertSignedIn();
    }

    @Test
    public void smsLoginRefusesAnEmptyCodeAndSignsInWithTheSentOne() throws Exception {
        registerOnTheSdk();
        LoginDialog dialog = open(3);
        click(dialog, R.id.tv_sms_login);
        type(dialog, R.id.et_phone_num, PHONE);
        click(dialog, R.id.rl_smslogin_btn);
        assertEquals("请输入你接受的验证码", ShadowToast.getTextOfLatestToast());
        assertEquals("", PrefKeys.accessToken.get());

        click(dialog, R.id.btn_send_ms);
        type(dialog, R.id.et_sms_code, sentCode());
        click(dialog, R.id.rl_smslogin_btn);
        assertSignedIn();
    }

    @Test
    public void bindPhoneWithAMalformedPhoneToastsAndTakesTheLoadingDown() {
        BindPhoneDialog dialog = new BindPhoneDialog(activity, new ActionCallback() {
            public void onDone() {
            }
        });
        dialog.show();
        ((EditText) dialog.findViewById(R.id.et_register_name)).setText("1380000");
        dialog.findViewById(R.id.rl_register_commit).performClick();
        idle();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.loadingDialog.isShowing());
    }

    @Test
    public void smsButtonCountsDownSixtySecondsThenOffersAgain() {
        Button button = new Button(activity);
        new SmsCountdown(button).startCountdown();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("59秒", button.getText().toString());
        assertFalse(button.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", button.getText().toString());
        assertTrue(button.isClickable());
    }
}
