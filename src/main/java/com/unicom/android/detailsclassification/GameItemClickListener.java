/*
 * Opens the detail screen of the tapped game and passes on the activity's path source.
 */
package com.unicom.android.detailsclassification;

import android.view.View;
import android.widget.AdapterView;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.model.GameInfo;

class GameItemClickListener implements AdapterView.OnItemClickListener {
    final DetailsClassificationActivity owner;

    GameItemClickListener(DetailsClassificationActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The first two list positions are not games: position 2 maps to gameList index 0.
        // Positions outside the games, such as the header, are ignored.
        if ((position - 2) >= 0 && (position - 2) < owner.gameList.size()) {
            ActivityLauncher.openDetail(owner, (GameInfo)owner.gameList.get(position - 2), StatReporter.joinAndSplit(
                    owner.pathSource, StatConstants.DEFAULT_PATH_SOURCE));
        }
    }
}
