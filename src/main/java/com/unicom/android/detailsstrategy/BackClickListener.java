/*
 * Routes a click on the title bar's back icon to the activity's onBackKeyDown, so it acts like the
 * back key.
 */
package com.unicom.android.detailsstrategy;

import android.view.View;

class BackClickListener implements View.OnClickListener {
final DetailsStrategyActivity activity;
    
    BackClickListener(DetailsStrategyActivity mactivity){
       activity = mactivity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackKeyDown();
    }
}
