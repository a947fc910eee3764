/*
 * Click handler for the game row. It opens the game's detail page, extending the incoming
 * statistics path with the gift-details source.
 */
package com.unicom.android.detailsgift;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;

class OpenGameClickListener implements View.OnClickListener {

    final DetailsGiftActivity activity;
    OpenGameClickListener(DetailsGiftActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Does nothing when the intent carried no gift or the current gift has no game.
        if (activity.gift != null && activity.gift.game != null) {
            ActivityLauncher.openDetail(
                    activity,
                    activity.gift.game,
                    StatReporter.joinAndSplit(activity.sourceParams, StatConstants.PATH_SOURCE_GIFT_DETAILS)
                    );
        }
    }
}
