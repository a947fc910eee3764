/*
 * Handles a click on a banner row: reads the item bound to its holder at click time, reports it,
 * then dispatches that item's action with the SOURCE_DANJI source.
 */
package com.unicom.android.tabrecommend.danji;

import android.view.View;

import com.unicom.android.actions.ActionDispatcher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.model.BannerInfo;

class BannerClickListener implements View.OnClickListener{
    BannerViewHolder holder;
    BannerClickListener(BannerViewHolder holder){
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        BannerInfo info = holder.item.itemInfo;
        ActionDispatcher.report(info,"",-1);
        ActionDispatcher.dispatch(holder.mContext, info, StatConstants.SOURCE_DANJI);
    }
}
