/*
 * Back icon handler for the title bar: a tap calls the activity's onBackKeyDown, so it finishes
 * the activity exactly as the back key does.
 */
package com.unicom.android.tabrecommend.danji;

import android.view.View;

class DanJiBackClickListener implements View.OnClickListener {

        final DanJiActivity activity;

        DanJiBackClickListener(DanJiActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.onBackKeyDown();
        }
    }
