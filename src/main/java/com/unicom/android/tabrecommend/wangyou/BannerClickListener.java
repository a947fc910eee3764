/*
 * Handles a tap on a banner row by reading the banner from the holder's current item. It reports
 * the banner, passing an empty string and -1, then dispatches the banner's action under the
 * recommend path.
 */
package com.unicom.android.tabrecommend.wangyou;

import android.view.View;

import com.unicom.android.actions.ActionDispatcher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.model.BannerInfo;
import com.unicom.android.model.Placement;

class BannerClickListener implements View.OnClickListener {
    final BannerItemHolder holder;

    BannerClickListener(BannerItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The item is read at click time, so this follows whatever processItem bound last.
        BannerInfo banner = ((Placement) (holder.item.data)).banner;
        ActionDispatcher.report(banner, "", -1);
        ActionDispatcher.dispatch(holder.mContext, banner, StatConstants.PATH_RECOMMEND);
    }

}
