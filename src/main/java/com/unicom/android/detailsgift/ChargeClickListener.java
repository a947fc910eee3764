/*
 * Click handler for the charge button that opens the purchase dialog for the current gift's coupon
 * id. It passes refresh and result callbacks bound to this listener, and the dialog reports back
 * through them.
 */
package com.unicom.android.detailsgift;

import android.view.View;

class ChargeClickListener implements View.OnClickListener {

    final DetailsGiftActivity activity;

    ChargeClickListener(DetailsGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.purchaseManager.showDialog(activity, 0, activity.gift.couponId,
                new ChargeRefreshCallback(this), new ChargeResultCallback(this), null
                );
    }
}
