/*
 * Click handler for the title bar's manager button. It builds an explicit intent for
 * ManagerActivity from the application context and starts it from the held RecommendActivity.
 */
package com.unicom.android.tabrecommend;

import android.content.Intent;
import android.view.View;

import com.unicom.android.manager.ManagerActivity;

class ManagerButtonClickListener implements View.OnClickListener {
    final RecommendActivity activity;

    ManagerButtonClickListener(RecommendActivity recommendActivity) {
        super();
        activity = recommendActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.getApplicationContext(), ManagerActivity.class);
        activity.startActivity(intent);
    }
}
