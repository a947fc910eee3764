/*
 * Click handler set on a most-in row's divider view. It fetches the RecommendItem at its stored
 * position from the adapter and opens that game's detail page, tagged with the most-in stat
 * source.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.model.GameInfo;

class MostInItemButtonClickListener implements android.view.View.OnClickListener {
    final MostInAdapter adapter;
    private final int position;

    MostInItemButtonClickListener(final MostInAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        RecommendItem ri = (RecommendItem) adapter.getItem(position);
        GameInfo game = ri.game;
        ActivityLauncher.openDetail(adapter.mActivity, game, new String[]{StatConstants.MOST_IN_SOURCE});
    }
}
