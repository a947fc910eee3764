/*
 * Handles a tap on the preheating card: once the page has loaded, it reports the click and opens
 * the game's link URL in a web view titled with the game's name.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.model.GameInfo;
import com.unicom.android.webview.WebViewParaModel;

class PreheatingItemClickListener implements View.OnClickListener {
  final RecommendPreheatingPage owner;
  /**
   * This is the game that bindGame had when it installed this listener; each bind installs a fresh
   * listener, so the tap always opens the game bound last.
   */
  private final GameInfo gameInfo;

  PreheatingItemClickListener(RecommendPreheatingPage owner, GameInfo gameInfo) {
    this.owner = owner;
    this.gameInfo = gameInfo;
  }

  public void onClick(View view) {
    if (this.owner.loaded) {
      StatReporter.reportAllClick(StatConstants.EVENT_PREHEATING_CLICK, 4, this.gameInfo.productId, this.gameInfo.gameName, -1);
      WebViewParaModel webViewModel = new WebViewParaModel();
      webViewModel.title = this.gameInfo.gameName;
      webViewModel.url = this.gameInfo.linkUrl;
      ActivityLauncher.openWebViewModel(this.owner.mContext, webViewModel, new String[] { StatConstants.SOURCE_RECOMMEND_TAB, StatConstants.SOURCE_RECOMMEND_PAGE, StatConstants.SOURCE_PREHEATING });
    }
  }
}
