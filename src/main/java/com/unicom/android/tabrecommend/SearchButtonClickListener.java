/*
 * Click handler for the title bar's search button. It builds an explicit intent for SearchActivity
 * from the application context and starts it from the held RecommendActivity.
 */
package com.unicom.android.tabrecommend;

import android.content.Intent;
import android.view.View;

import com.unicom.android.search.SearchActivity;

class SearchButtonClickListener implements View.OnClickListener {
    final RecommendActivity activity;

    SearchButtonClickListener(RecommendActivity recommendActivity) {
        super();
        activity = recommendActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.getApplicationContext(), SearchActivity.class);
        activity.startActivity(intent);
    }
}
