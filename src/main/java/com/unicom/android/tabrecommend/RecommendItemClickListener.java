/*
 * Click listener that RecommendTab sets on its adapter; onClick ignores the view and position it
 * receives.
 */
package com.unicom.android.tabrecommend;

import android.view.View;

import com.unicom.android.base.OnClickAdapterListener;

class RecommendItemClickListener implements OnClickAdapterListener {
    final RecommendTab tab;

    RecommendItemClickListener(RecommendTab recommendTab) {
        super();
        tab = recommendTab;
    }

    @Override
    public void onClick(View v, int iPos) {
    }

}
