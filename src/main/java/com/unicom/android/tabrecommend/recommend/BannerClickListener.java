/*
 * Handles a tap on a banner row: it takes the banner from the row's currently bound placement,
 * reports it, then dispatches the banner's action with the banner source tag.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

import com.unicom.android.actions.ActionDispatcher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.model.BannerInfo;
import com.unicom.android.model.Placement;

class BannerClickListener implements View.OnClickListener {
  final RecommendBannerItemView owner;

  BannerClickListener(RecommendBannerItemView owner) {
    this.owner = owner;
  }

  public void onClick(View view) {
    // The owner's item is read at click time, so a reused row acts on the placement it holds now.
    BannerInfo banner = ((Placement)this.owner.item.data).banner;
    ActionDispatcher.report(banner, "", -1);
    ActionDispatcher.dispatch(this.owner.mContext, banner, StatConstants.SOURCE_BANNER);
  }
}
