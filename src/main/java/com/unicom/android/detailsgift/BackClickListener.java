/*
 * Title-bar back icon handler that forwards every click to the activity's back-key handling, so
 * both ways of going back behave alike.
 */
package com.unicom.android.detailsgift;

import android.view.View;

class BackClickListener implements View.OnClickListener
{
    final DetailsGiftActivity activity;

    BackClickListener(DetailsGiftActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackKeyDown();
    }
}
