/*
 * UI-refresh callback handed to the purchase dialog. Its refreshUI is empty, so refresh requests
 * leave the gift page unchanged.
 */
package com.unicom.android.detailsgift;

import com.unicom.android.login.UiRefreshCallback;

class ChargeRefreshCallback implements UiRefreshCallback
{
    final ChargeClickListener chargeListener;

    ChargeRefreshCallback(ChargeClickListener chargeListener)
    {
        this.chargeListener = chargeListener;
    }

    @Override
    public void refreshUI()
    {
    }

}
