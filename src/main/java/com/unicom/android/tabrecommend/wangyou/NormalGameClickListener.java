/*
 * Handles a tap on a normal game row. It reports the click with the game's product id, name and
 * the holder's position, then opens that game's detail screen tagged with the recommend path.
 */
package com.unicom.android.tabrecommend.wangyou;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.model.GameInfo;
import com.unicom.android.model.Placement;

class NormalGameClickListener implements View.OnClickListener {
    final NormalGameItemHolder holder;

    NormalGameClickListener(NormalGameItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The game and position are read at click time, so a recycled holder reports the game it
        // currently shows.
        GameInfo game = ((Placement) (holder.item.data)).game;
        StatReporter.reportAllClick(
                StatConstants.EVENT_ITEM_CLICK,
                1,
                game.productId,
                game.gameName,
                holder.position
        );
        ActivityLauncher.openDetail(holder.mContext, game, new String[] {StatConstants.PATH_RECOMMEND});
    }

}
