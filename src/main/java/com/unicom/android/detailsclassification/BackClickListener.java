/*
 * Handles the title-bar back button: a click calls the activity's onBackKeyDown, which finishes
 * the activity.
 */
package com.unicom.android.detailsclassification;

import android.view.View;

// 返回事件处理
class BackClickListener implements View.OnClickListener {
    final DetailsClassificationActivity owner;

    BackClickListener(DetailsClassificationActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        owner.onBackKeyDown();
    }
}
