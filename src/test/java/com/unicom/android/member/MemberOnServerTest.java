package com.unicom.android.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.teltavik.account.AccountSilentAPI;
import com.teltavik.account.UnipayAccountPlatform;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.game.R;
import com.unicom.android.login.AccountManager;
import com.unicom.android.member.adapter.GiftItem;
import com.unicom.android.tabme.MineCenterActivity;
import com.unicom.stub.server.ApiServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The 我 tab shows the VIP state of a signed-in member, whose VIP button lists the member gifts, on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MemberOnServerTest {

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

    /** Sets a user paid (a member) in the running stand-in server, whose data has no member: test code alone does. */
    static void makeMember(String userId) throws Exception {
        Field running = ApiServer.class.getDeclaredField("running");
        Field db = ApiServer.class.getDeclaredField("db");
        running.setAccessible(true);
        db.setAccessible(true);
        for (JsonElement user : ((JsonObject) db.get(running.get(null))).getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                user.getAsJsonObject().addProperty("vip", true);
            }
        }
    }

    @Test
    public void aSignedInMemberSeesTheVipStateAndTheMemberGifts() throws Exception {
        ApiServer.start(ApiServer.DEFAULT_PORT);
        AccountManager.getInstance(RuntimeEnvironment.getApplication()); // made at the start, it signs out
        makeMember("20001");
        PrefKeys.userId.set("20001");
        PrefKeys.loginState.set(true);
        final Activity me = Robolectric.buildActivity(MineCenterActivity.class).setup().get();
        final View vip = me.findViewById(R.id.iv_huiyuanbutton);
        waitFor(() -> vip.getVisibility() == View.VISIBLE);
        assertTrue((Boolean) PrefKeys.isMember.get());

        vip.performClick();
        final MemberGift gifts = Robolectric.buildActivity(MemberGift.class, shadowOf(me).getNextStartedActivity()).setup().get();
        final ListView list = (ListView) gifts.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getCount() > 2);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.append(texts(list.getAdapter().getView(i, null, list)));
        }
        assertTrue(rows.toString(), rows.toString().contains("仙剑奇缘VIP特权礼包"));
        assertEquals(false, rows.toString().contains("仙剑奇缘新手礼包"));
    }

    @Test
    public void aClosedMemberGiftPageNoLongerTakesTheGiftChangeBroadcast() {
        ActivityController<MemberGift> page = Robolectric.buildActivity(MemberGift.class).setup();
        page.pause().stop().destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(
                new Intent("com.unicom.android.game.ACTION_BROADCAST_GIFT_CHANGE_SUCCESS")).isEmpty());
    }

    @Test
    public void aRefusedGiftExchangeLeavesTheGiftUnclaimed() throws Exception {
        ApiServer.start(ApiServer.DEFAULT_PORT);
        UnipayAccountPlatform.init(RuntimeEnvironment.getApplication(), "id", "key", (code, message) -> { });
        shadowOf(Looper.getMainLooper()).idle();
        AccountManager.getInstance(RuntimeEnvironment.getApplication()); // made at the start, it signs out
        AccountSilentAPI api = UnipayAccountPlatform.getSilentAPI(); // signed in with a phone, not a member (the data has none)
        api.getSMSCodeForRegister("13800000005", null);
        String sms = ShadowLog.getLogsForTag("AccountStandIn").get(ShadowLog.getLogsForTag("AccountStandIn").size() - 1).msg;
        api.accountRegister("13800000005", "abc123", sms.substring(sms.length() - 6), null);
        PrefKeys.userId.set("20002");
        PrefKeys.loginState.set(true);
        final MemberGift gifts = Robolectric.buildActivity(MemberGift.class).setup().get();
        final ListView list = (ListView) gifts.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getCount() > 2);

        int gift = list.getHeaderViewsCount() + 1; // the first game's first gift, a VIP gift: refused
        list.getAdapter().getView(gift, null, list).findViewById(R.id.tv_gift_exchange).performClick();
        waitFor(() -> "兑换失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((GiftItem) list.getAdapter().getItem(gift)).gift.receiveStatus);
    }
}
