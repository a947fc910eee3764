/*
 * Opens the detail screen for a tapped cell in the recommended-games strip and reports the click
 * with the game's product id, name and cell position.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.model.GameInfo;

/**
 * 点击事件监听器
 */
class GridItemClickListener implements View.OnClickListener {
    final GameGridAdapter adapter;
    private final int position;

    GridItemClickListener(GameGridAdapter adapter, int position) {
        this.adapter = adapter;
        // The position is fixed when the cell is bound; the game is looked up in dataList only at
        // click time.
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // While the strip's isTouchupbeforecontrol flag is true the click does nothing.
        if (!adapter.owner.gameListView.isTouchupbeforecontrol) {
            
            GameInfo game = (GameInfo) adapter.owner.dataList.get(position);
            StatReporter.reportAllClick( StatConstants.CLICK_RECOMMEND_GAME, -1,
                    game.productId, game.gameName, position);
            ActivityLauncher.openDetail(
                    adapter.owner.mContext, game, new String[] { StatConstants.SOURCE_RECOMMEND_GAMES });
                        
                    }
     
    }
}
