/*
 * Handles the activity card's "more" control by switching the main screen to tab 2 with its
 * sub-tab 1, using the card's context.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;

class ActivityMoreClickListener implements View.OnClickListener {
    final RecommendActivityView owner;

    ActivityMoreClickListener(RecommendActivityView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.openMainTabWithSubTab(owner.mContext, 2, 1);
    }
}
