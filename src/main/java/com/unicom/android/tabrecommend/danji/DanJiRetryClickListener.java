/*
 * Retry action for the single-game error panel. It requests the unchanged current pageNum again as
 * a first-page load, so the loading state reappears.
 */
package com.unicom.android.tabrecommend.danji;

import android.view.View;

class DanJiRetryClickListener implements View.OnClickListener {

        final DanJiListErrorListener listener;

        DanJiRetryClickListener(DanJiListErrorListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            listener.activity.requestGameList(false);
        }
    }
