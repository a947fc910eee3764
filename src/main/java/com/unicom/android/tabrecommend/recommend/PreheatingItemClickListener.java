package com.unicom.android.tabrecommend.recommend;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.model.GameInfo;
import com.unicom.android.webview.WebViewParaModel;

/**
 * Click handler for the preheating card, bound to the game shown when it was created.
 */
class PreheatingItemClickListener implements View.OnClickListener {
  final RecommendPreheatingPage owner;
  private final GameInfo gameInfo;

  PreheatingItemClickListener(RecommendPreheatingPage paramRecommendPreheatingPage, GameInfo paramGameInfo) {
    this.owner = paramRecommendPreheatingPage;
    this.gameInfo = paramGameInfo;
  }

  /**
   * Does nothing until loaded. Otherwise it reports the click, then opens the game's linkUrl in a
   * web view titled with the game name.
   */
  public void onClick(View paramView) {
    if (this.owner.loaded) {
      StatReporter.reportAllClick(StatConstants.EVENT_PREHEATING_CLICK, 4, this.gameInfo.productId, this.gameInfo.gameName, -1);
      WebViewParaModel localWebViewParaModel = new WebViewParaModel();
      localWebViewParaModel.title = this.gameInfo.gameName;
      localWebViewParaModel.url = this.gameInfo.linkUrl;
      ActivityLauncher.openWebViewModel(this.owner.mContext, localWebViewParaModel, new String[] { StatConstants.SOURCE_RECOMMEND_TAB, StatConstants.SOURCE_RECOMMEND_PAGE, StatConstants.SOURCE_PREHEATING });
    }
  }
}
