package com.unicom.android.member.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.login.CouponInfo;
import com.unicom.android.model.Coupon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A member gift's claim button follows the gift's state and the claim result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GiftButtonStylerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static CouponInfo result(int verify) {
        CouponInfo info = new CouponInfo();
        info.verifyResult = verify;
        return info;
    }

    @Test
    public void aSuccessfulClaimDisablesTheButtonAndTellsTheMemberList() {
        Coupon gift = new Coupon();
        gift.leftCount = 3;
        TextView button = new TextView(app);
        GiftButtonStyler.style(app, gift, null, button);
        assertTrue(button.isEnabled());
        assertEquals(app.getString(R.string.exchange_result), button.getText().toString());

        GiftButtonStyler.style(app, gift, result(0), button);
        assertFalse(button.isEnabled());
        assertEquals(1, gift.receiveStatus);
        assertEquals(app.getString(R.string.exchange_result_success), button.getText().toString());
        assertEquals("com.unicom.android.game.ACTION_BROADCAST_GIFT_CHANGE_SUCCESS",
                shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void aSecondClaimOrASoldOutGiftStaysDisabledWithoutBroadcast() {
        Coupon gift = new Coupon();
        gift.leftCount = 3;
        TextView button = new TextView(app);
        GiftButtonStyler.style(app, gift, result(1), button);
        assertFalse(button.isEnabled());
        assertEquals(app.getString(R.string.exchange_result_success), button.getText().toString());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

        // Any result zeroes the count, so the next redraw shows the gift as sold out.
        GiftButtonStyler.style(app, gift, null, button);
        assertEquals(app.getString(R.string.have_exchange_end), button.getText().toString());
    }
}
