/*
 * Opens the detail screen for a tapped stream event. It converts the event into the game info that
 * the launcher takes, and picks a source path value from the event type.
 */
package com.unicom.android.tabrecommend.recommend.stream;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.model.GameEvent;
import com.unicom.android.model.GameInfo;

class ItemClickListener implements View.OnClickListener {
    final StreamItemView itemView;
    private final GameEvent event;

    ItemClickListener(StreamItemView itemView, GameEvent event) {
        this.itemView = itemView;
        this.event = event;
    }

    @Override
    public void onClick(View view) {
        GameInfo bean = event.toLinkBean();
        int pathFrom = 0;
        // Types 0 and 1 give path 0 and type 2 gives path 1. Any other type skips every case and
        // keeps the initial 0.
        switch (event.eventType) {
            case 0:
                pathFrom = 0;
                break;
            case 1:
                pathFrom = 0;
                break;
            case 2:
                pathFrom = 1;
                break;
        }
        ActivityLauncher.openDetailWithTabSource(itemView.getContext(), bean, pathFrom, new String[0]);
    }

}
