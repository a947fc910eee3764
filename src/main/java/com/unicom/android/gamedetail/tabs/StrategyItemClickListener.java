/*
 * Opens the strategy detail screen for the tapped row of StrategyTabFragment's list, passing the
 * article id and the game-detail source tag.
 */
package com.unicom.android.gamedetail.tabs;

import android.view.View;
import android.widget.AdapterView;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.detailsstrategy.StrategyDetail;
import com.unicom.android.model.Article2;

class StrategyItemClickListener implements AdapterView.OnItemClickListener {

    final StrategyTabFragment fragment;

    StrategyItemClickListener(final StrategyTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
        //这里减去2是因为，有headCount
        if (position == 1) {
            // head view
        } else {
            if (fragment.strategies.size() > 0) {
                final StrategyDetail detailInfo = new StrategyDetail();
                // Subtracting 2 maps a list position to a strategies index, so position 2 gives
                // index 0 and position 5 gives index 3.
                detailInfo.id = ((Article2) fragment.strategies.get(position - 2)).id;
                ActivityLauncher.openStrategyDetail(fragment.mContext, detailInfo, new String[]{StatConstants.FROM_GAME_DETAIL});
            }
        }
    }

}
