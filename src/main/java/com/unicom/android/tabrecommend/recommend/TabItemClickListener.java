/*
 * Handles a tap on the most-in page's image. Depending on currentTab, it reports and opens the
 * game's detail, opens the first article's information detail, or opens the first coupon's gift
 * detail, each with the most-in source tags.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.detailsgift.GiftInfo;
import com.unicom.android.detailsinformation.InformationDetail;
import com.unicom.android.model.Article;
import com.unicom.android.model.Coupon;
import com.unicom.android.model.GameInfo;

class TabItemClickListener implements View.OnClickListener {
  final RecommendMostInPage owner;

  TabItemClickListener(RecommendMostInPage owner) {
    this.owner = owner;
  }

  public void onClick(View view) {
    // Nothing happens until the page has loaded; while currentTab is still -1, no branch matches
    // either.
    if (this.owner.loaded)
      if (this.owner.currentTab == 0) {
        if (this.owner.item.data != null) {
          GameInfo gameInfo = (GameInfo)this.owner.item.data;
          // Only the game branch reports a click event before launching.
          StatReporter.reportAllClick(StatConstants.EVENT_MOST_IN_ITEM_CLICK, 1, gameInfo.productId,
              gameInfo.gameName, -1);
          ActivityLauncher.openDetail(this.owner.mContext,
              gameInfo, new String[] { StatConstants.SOURCE_RECOMMEND_TAB, StatConstants.SOURCE_RECOMMEND_PAGE, StatConstants.SOURCE_MOST_IN });
        }
      } else if (this.owner.currentTab == 1) {
        if ((this.owner.infoList != null) && (this.owner.infoList.size() > 0)) {
          InformationDetail informationDetail = new InformationDetail();
          // Only the first article can be reached from here, the same one whose intro bindTab
          // shows for this tab.
          informationDetail.articleId = ((Article)this.owner.infoList.get(0)).articleId;
          ActivityLauncher.openInformationDetail(this.owner.mContext,
              informationDetail, new String[] { StatConstants.SOURCE_RECOMMEND_TAB, StatConstants.SOURCE_RECOMMEND_PAGE, StatConstants.SOURCE_MOST_IN });
        }
      } else if ((this.owner.currentTab == 2) && (this.owner.giftList != null) &&
          (this.owner.giftList.size() > 0)) {
        GiftInfo giftInfo = new GiftInfo();
        // Passes the first coupon's id and title, the same coupon whose text bindTab shows.
        giftInfo.couponId = ((Coupon)this.owner.giftList.get(0)).couponId;
        giftInfo.title = ((Coupon)this.owner.giftList.get(0)).title;
        ActivityLauncher.openGiftDetail(this.owner.mContext, giftInfo, new String[] { StatConstants.SOURCE_RECOMMEND_TAB, StatConstants.SOURCE_RECOMMEND_PAGE, StatConstants.SOURCE_MOST_IN });
      }
  }
}
