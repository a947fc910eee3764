/*
 * Click listener that sends every click on its view to the owning MostInHistoryActivity's
 * onBackKeyDown, so the view acts as a back button.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

class BackClickListener implements android.view.View.OnClickListener {
    final MostInHistoryActivity activity;

    BackClickListener(MostInHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackKeyDown();
    }
}
