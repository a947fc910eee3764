/*
 * Sets a gift's claim button text, colors, background and enabled state. It uses a fresh verify
 * result when one is given, and otherwise the coupon's stored receiveStatus and leftCount. It also
 * writes back into the passed coupon, so the caller sees the changed counts and status after the
 * call.
 */
package com.unicom.android.actions;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.login.CouponInfo;
import com.unicom.android.model.Coupon;

public class GiftButtonState {

    public static void updateGiftButton(Context context, Coupon coupon, CouponInfo couponInfo, TextView button) {
        if (couponInfo != null) {
            // Any verify result marks the coupon as having none left, including result values not
            // handled below.
            coupon.leftCount = 0;
            if (couponInfo.verifyResult == 0) {
                // 已兑换
                coupon.receiveStatus = 1;
                button.setText(R.string.have_exchange);
                button.setTextColor(Color.parseColor("#999fff"));
                button.setBackgroundResource(R.drawable.button4_lan_selected);
                button.setEnabled(false);
                //领取一个礼包
                Intent i = new Intent("com.unicom.android.game.ACTION_BROADCAST_GIFT_CHANGE_SUCCESS");
                // Only result 0 sends this broadcast and sets receiveStatus; result 1 shows the
                // same button but sends nothing and leaves receiveStatus unchanged.
                context.sendBroadcast(i);
            } else if (couponInfo.verifyResult == 3) {
                // 已抢完
                button.setText(R.string.have_rob_end);
                button.setTextColor(Color.parseColor("#ffffff"));
                button.setBackgroundResource(R.drawable.rob_end_shape);
                button.setEnabled(false);
            } else if (couponInfo.verifyResult == 1) {
                button.setText(R.string.have_exchange);
                button.setTextColor(Color.parseColor("#999fff"));
                button.setBackgroundResource(R.drawable.button4_lan_selected);
                button.setEnabled(false);
            }
        } else {
            // With no verify result, receiveStatus 0 leaves the button enabled for claiming, and
            // any other value disables it.
            if (coupon.receiveStatus == 0) {
                // 立即领取
                button.setText(R.string.rob_str);
                button.setTextColor(Color.parseColor("#999fff"));
                button.setBackgroundResource(R.drawable.button4_lan_selected);
                button.setEnabled(true);
            } else {
                // 已领取
                button.setText(R.string.have_exchange);
                button.setTextColor(Color.parseColor("#999fff"));
                button.setBackgroundResource(R.drawable.button4_lan_selected);
                button.setEnabled(false);
            }
            // Runs after the receive check and overrides it. A coupon with leftCount 0 shows the
            // all-taken state and is disabled, even when receiveStatus is 0.
            if (coupon.leftCount == 0) {
                // 已被抢完
                button.setText(R.string.have_rob_end);
                button.setTextColor(Color.parseColor("#ffffff"));
                button.setBackgroundResource(R.drawable.rob_end_shape);
                button.setEnabled(false);
            }
        }
    }
}
