/*
 * Sets the text, colour, background and enabled state of a gift's exchange button. With an
 * exchange result it styles by the result code and writes back to the gift. Without one it styles
 * from the gift's receive status and remaining count. A success result also broadcasts the
 * gift-change action that MemberGift listens for.
 */
package com.unicom.android.member.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.login.CouponInfo;
import com.unicom.android.model.Coupon;

public class GiftButtonStyler {

	public static void style(Context context, Coupon gift, CouponInfo result, TextView button) {
		if (result != null) { // 兑换成功或者失败的接口
			// Any result zeroes the remaining count, even a code with no branch below, and such a
			// code leaves the button as it was.
			gift.leftCount = 0;
			if (result.verifyResult == 0) { // 兑换成功
				gift.receiveStatus = 1;
				button.setText(R.string.exchange_result_success);
				button.setTextColor(Color.parseColor("#999fff"));
				button.setBackgroundResource(R.drawable.button4_lan_selected);
				button.setEnabled(false);
				// Only a fresh success (code 0) broadcasts; code 1 styles the same way but sends
				// nothing.
				context.sendBroadcast(new Intent("com.unicom.android.game.ACTION_BROADCAST_GIFT_CHANGE_SUCCESS"));
			} else if (result.verifyResult == 3) { // 已兑换完;
				button.setText(R.string.have_exchange_end);
				button.setTextColor(Color.parseColor("#ffffff"));
				button.setBackgroundResource(R.drawable.rob_end_shape);
				button.setEnabled(false);
			} else if (result.verifyResult == 1) { // 已兑换过
				button.setText(R.string.exchange_result_success);
				button.setTextColor(Color.parseColor("#999fff"));
				button.setBackgroundResource(R.drawable.button4_lan_selected);
				button.setEnabled(false);
			}
		} else {
			// Without a result, the receive status picks the claimed or unclaimed style. A
			// remaining count of 0 then overrides either, so a claimed gift with none left shows
			// as exchanged out.
			if (gift.receiveStatus == 0) { // 未领取状态
				button.setText(R.string.exchange_result);
				button.setTextColor(Color.parseColor("#999fff"));
				button.setBackgroundResource(R.drawable.button4_lan_selected);
				button.setEnabled(true);
			} else { // 已领取
				button.setText(R.string.exchange_result_success);
				button.setTextColor(Color.parseColor("#999fff"));
				button.setBackgroundResource(R.drawable.button4_lan_selected);
				button.setEnabled(false);
			}
			
			// Checked after the status branch so that running out wins over the claimed or
			// unclaimed style.
			if (gift.leftCount == 0) { // 已兑换完;
				button.setText(R.string.have_exchange_end);
				button.setTextColor(Color.parseColor("#ffffff"));
				button.setBackgroundResource(R.drawable.rob_end_shape);
				button.setEnabled(false);
			}
		}

	}
}
