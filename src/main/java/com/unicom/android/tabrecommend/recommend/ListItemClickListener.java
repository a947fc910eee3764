/*
 * Adapter click callback for the history activity. It receives the clicked view and its position
 * and changes no state.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

import com.unicom.android.base.OnClickAdapterListener;

class ListItemClickListener implements OnClickAdapterListener {
    final MostInHistoryActivity activity;

    ListItemClickListener(MostInHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view, int pos) {

    }
}
