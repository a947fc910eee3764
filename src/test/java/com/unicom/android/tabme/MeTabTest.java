package com.unicom.android.tabme;

import static com.unicom.android.download.DownloadTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.teltavik.account.AccountAPI;
import com.teltavik.account.AccountSilentAPI;
import com.teltavik.account.UnipayAccountPlatform;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.game.R;
import com.unicom.android.tabme.feedback.SaveFeedbackActivity;
import com.unicom.android.tabme.voucher.VoucherActivity;
import com.unicom.stub.server.ApiServer;

import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The me tab's header and vouchers row, profile edit and logout, settings, about and feedback. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.start(18080);
        UnipayAccountPlatform.init(RuntimeEnvironment.getApplication(), "id", "key", new AccountAPI.OnInitResultListener() {
            public void onResult(int code, String message) {
            }
        });
        idle();
        UnipayAccountPlatform.getInstance().exitSDK();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user registered on the account stand-in and recorded as logged in, as the login dialog does. */
    public static void logIn(String phone) {
        AccountSilentAPI api = UnipayAccountPlatform.getSilentAPI();
        AccountSilentAPI.OnGetSMSCodeResultListener ignore = new AccountSilentAPI.OnGetSMSCodeResultListener() {
            public void onResult(int code, String message) {
            }
        };
        api.getSMSCodeForRegister(phone, ignore);
        idle();
        String log = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AccountStandIn")) {
            log = item.msg.contains(phone) ? item.msg : log;
        }
        api.accountRegister(phone, "abc123", log.substring(log.length() - 6), new AccountSilentAPI.OnAccountRegisterResultListener() {
            public void onResult(int code, String message) {
            }
        });
        idle();
        PrefKeys.loginState.set(Boolean.TRUE);
        PrefKeys.userId.set(api.getCurrentUserInfo().getUserId());
        PrefKeys.phoneNum.set(phone);
        PrefKeys.nickName.set(api.getCurrentUserInfo().getNickname());
    }

    @Test
    public void headerShowsLoginEntryWhenLoggedOutAndTheUserFromTheServerWhenLoggedIn() throws Exception {
        PrefKeys.loginState.set(Boolean.FALSE);
        MineCenterActivity out = Robolectric.setupActivity(MineCenterActivity.class);
        assertEquals(View.VISIBLE, out.findViewById(R.id.rl_login_btn).getVisibility());
        assertEquals(View.GONE, out.findViewById(R.id.rl_user_content).getVisibility());

        logIn("13800000002");
        MineCenterActivity in = Robolectric.setupActivity(MineCenterActivity.class);
        assertEquals(View.VISIBLE, in.findViewById(R.id.rl_user_content).getVisibility());
        assertEquals(PrefKeys.nickName.get(), ((TextView) in.findViewById(R.id.tv_niddle_name)).getText().toString());
        // the stand-in server's record of the user (10001, the account stand-in's first id)
        final TextView flow = (TextView) in.findViewById(R.id.tv_myflow);
        final TextView level = (TextView) in.findViewById(R.id.level);
        waitFor(() -> flow.getText().toString().equals("可兑换流量币：50M") && level.getText().toString().equals("青铜 Lv.1"));
        AccountDetailActivity detail = Robolectric.setupActivity(AccountDetailActivity.class);
        final TextView vouchers = (TextView) detail.findViewById(R.id.mine_voucher_count);
        waitFor(() -> vouchers.getText().toString().equals("1"));
        in.findViewById(R.id.rl_mine_voucher).performClick();
        Intent opened = shadowOf(in).getNextStartedActivity();
        assertEquals(VoucherActivity.class.getName(), opened.getComponent().getClassName());
        // the usable tab lists the voucher the account details count
        final ListView list = (ListView) Robolectric.buildActivity(VoucherActivity.class, opened).setup().get()
                .findViewById(R.id.listview);
        waitFor(() -> {
            String rows = "";
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                rows += row.findViewById(R.id.expire_date) instanceof TextView ? ((TextView) row.findViewById(R.id.expire_date)).getText() : "";
            }
            return rows.equals("30天后过期");
        });
    }

    @Test
    public void accountDetailsLevelBarStandsAtThePointsHeld() throws Exception {
        logIn("13800000006");
        PrefKeys.userId.set("20001"); // 剑心 on the server: 86000 points of the 100000 that Lv.2 needs
        final MineCenterActivity me = Robolectric.setupActivity(MineCenterActivity.class);
        waitFor(() -> me.accountInfo != null);
        me.findViewById(R.id.look_detail).performClick();
        final AccountDetailActivity detail = Robolectric.buildActivity(AccountDetailActivity.class,
                shadowOf(me).getNextStartedActivity()).setup().get();
        waitFor(() -> detail.levelSeekBar.getMax() == 100000);
        assertEquals(86000, detail.levelSeekBar.getProgress());
    }

    @Test
    public void aClosedMeTabNoLongerTakesItsBroadcasts() {
        ActivityController<MineCenterActivity> me = Robolectric.buildActivity(MineCenterActivity.class).setup();
        me.pause().stop().destroy();
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            assertFalse(w.broadcastReceiver instanceof MineCenterActionReceiver);
        }
    }

    @Test
    public void eachFooterTapOfTheMineListLoadsMore() {
        MineActivity mine = Robolectric.setupActivity(MineActivity.class);
        int rows = mine.listAdapter.getCount();
        for (int i = 0; i < 2; i++) {
            ListAdapter all = mine.listView.getAdapter();
            all.getView(all.getCount() - 1, null, mine.listView).performClick();
        }
        assertEquals(rows + 20, mine.listAdapter.getCount());
    }

    @Test
    public void savedNicknameShowsAndLogoutReturnsToTheLoggedOutTab() throws Exception {
        logIn("13800000003");
        MineCenterActivity me = Robolectric.setupActivity(MineCenterActivity.class);
        UserInforChangeActivity activity = Robolectric.setupActivity(UserInforChangeActivity.class);
        ((EditText) activity.findViewById(R.id.et_nickname_input)).setText("新昵称");
        activity.findViewById(R.id.rl_save).performClick();
        idle();
        assertEquals("新昵称", UnipayAccountPlatform.getSilentAPI().getCurrentUserInfo().getNickname());
        // kept for the me tab once the stand-in server took it (syncUser.do)
        waitFor(() -> "新昵称".equals(PrefKeys.nickName.get()));

        activity.findViewById(R.id.rl_login_exit).performClick();
        idle();
        assertFalse((Boolean) PrefKeys.loginState.get());
        assertEquals("", PrefKeys.userId.get());
        assertEquals("", UnipayAccountPlatform.getSilentAPI().getCurrentUserInfo().getUserId());
        assertTrue(activity.isFinishing());
        assertEquals(View.VISIBLE, me.findViewById(R.id.rl_login_btn).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.rl_user_content).getVisibility());
    }

    /** The colour of the image an ImageView shows, 0 while it shows none or a resource. */
    private static int shown(ImageView view) {
        Drawable d = view.getDrawable();
        return d instanceof BitmapDrawable && view.getTag() != null ? ((BitmapDrawable) d).getBitmap().getPixel(4, 4) : 0;
    }

    @Test
    public void aPickedAvatarIsUploadedAndShowsAfterSaving() throws Exception {
        logIn("13800000004");
        UserInforChangeActivity activity = Robolectric.setupActivity(UserInforChangeActivity.class);
        activity.findViewById(R.id.img_photo_toubu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_myphoto).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // what the gallery's crop writes to the output the app asked for
        Bitmap picked = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(activity.getExternalCacheDir() + "/tmp_avator.jpg")) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent());
        final ImageView avatar = (ImageView) activity.findViewById(R.id.img_photo_toubu);
        waitFor(() -> shown(avatar) == Color.RED);
        assertTrue(UnipayAccountPlatform.getSilentAPI().getCurrentUserInfo().getPortraitUrl().startsWith("http://127.0.0.1:18080/img/"));

        MineCenterActivity me = Robolectric.setupActivity(MineCenterActivity.class);
        final ImageView header = (ImageView) me.findViewById(R.id.img_avatar);
        waitFor(() -> shown(header) == Color.RED);
    }

    @Test
    public void settingsTogglePersistAndAboutShowsTheVersion() {
        PrefKeys.isShowPic.set(Boolean.FALSE);
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        ((CheckBox) settings.findViewById(R.id.cb_showpic_setting)).performClick();
        assertTrue((Boolean) PrefKeys.isShowPic.get());
        SettingActivity again = Robolectric.setupActivity(SettingActivity.class);
        assertTrue(((CheckBox) again.findViewById(R.id.cb_showpic_setting)).isChecked());

        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        assertEquals("版本号: 1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void feedbackIsSentOnlyWithTextAndAGoodPhone() throws Exception {
        SaveFeedbackActivity activity = Robolectric.setupActivity(SaveFeedbackActivity.class);
        activity.findViewById(R.id.button).performClick();
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edittext)).setText("很好玩");
        ((EditText) activity.findViewById(R.id.edittextcontacts)).setText("12345");
        activity.findViewById(R.id.button).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edittextcontacts)).setText("13800000005");
        activity.findViewById(R.id.button).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
