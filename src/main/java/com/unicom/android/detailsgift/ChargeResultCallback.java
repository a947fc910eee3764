/*
 * Receives the coupon result from the purchase dialog opened by ChargeClickListener and applies it
 * to the gift page. It reaches the activity through the listener it was built with and reads the
 * gift, button and backup from there.
 */
package com.unicom.android.detailsgift;

import com.unicom.android.actions.GiftButtonState;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.login.CouponInfo;
import com.unicom.android.login.GiftResultCallback;

class ChargeResultCallback implements GiftResultCallback
{
    final ChargeClickListener chargeListener;

    ChargeResultCallback(ChargeClickListener chargeListener)
    {
        this.chargeListener = chargeListener;
    }

    @Override
    public void onGiftResult(CouponInfo couponInfo)
    {
        // For either path source, the charge button is redrawn from the gift and the returned
        // coupon, and then the gift's leftCount and receiveStatus are copied into giftBackup.
        if (chargeListener.activity.pathSource.equals(StatConstants.PATH_SOURCE_MEMBER))
        {
            GiftButtonState.updateGiftButton(
                    chargeListener.activity,
                    chargeListener.activity.gift,
                    couponInfo,
                    chargeListener.activity.chargeButton);
            // The two fields are read after updateGiftButton returns, so giftBackup picks up any
            // change that call made to them on gift.
            chargeListener.activity.giftBackup.leftCount = chargeListener.activity.gift.leftCount;
            chargeListener.activity.giftBackup.receiveStatus = chargeListener.activity.gift.receiveStatus;
        }
        else
        {
            GiftButtonState.updateGiftButton(
                    chargeListener.activity,
                    chargeListener.activity.gift,
                    couponInfo,
                    chargeListener.activity.chargeButton);
            chargeListener.activity.giftBackup.leftCount = chargeListener.activity.gift.leftCount;
            chargeListener.activity.giftBackup.receiveStatus = chargeListener.activity.gift.receiveStatus;
        }
    }
}
