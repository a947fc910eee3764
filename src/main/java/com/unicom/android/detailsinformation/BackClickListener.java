/*
 * Routes a click on the title bar's back icon to the activity's onBackKeyDown, so the icon behaves
 * like the back key.
 */
package com.unicom.android.detailsinformation;

import android.view.View;

class BackClickListener implements View.OnClickListener {
final DetailsInformationActivity activity;
    
    BackClickListener(DetailsInformationActivity mactivity){
       activity = mactivity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackKeyDown();
    }
}
