/*
 * Forwards a tap on the title bar's back icon to the stream screen's back handling, which finishes
 * that screen.
 */
package com.unicom.android.tabrecommend.recommend.stream;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final StreamActivity activity;

    BackClickListener(StreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackKeyDown();
    }
}
