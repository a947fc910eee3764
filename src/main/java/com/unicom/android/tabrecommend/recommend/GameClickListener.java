/*
 * Opens the most-in history screen for the page's module when its title bar is tapped, but only
 * once the page has loaded.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;

class GameClickListener implements View.OnClickListener {
  final RecommendMostInPage owner;

  GameClickListener(RecommendMostInPage owner) {
    this.owner = owner;
  }

  public void onClick(View view) {
    // loadData clears loaded, so taps while a request is in flight do nothing.
    if (this.owner.loaded)
      ActivityLauncher.openMostInHistory(this.owner.mContext, this.owner.item.info, new String[] { StatConstants.SOURCE_RECOMMEND_TAB, StatConstants.SOURCE_RECOMMEND_PAGE, StatConstants.SOURCE_MOST_IN });
  }
}
