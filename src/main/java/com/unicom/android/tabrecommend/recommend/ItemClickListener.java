/*
 * Click handler for one grid cell. It looks up the Placement at its fixed position in the subItems
 * of the grid adapter's owner item. It reports that placement's banner together with the position,
 * then dispatches the banner's action from the owner's context.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

import com.unicom.android.actions.ActionDispatcher;
import com.unicom.android.model.BannerInfo;
import com.unicom.android.model.Placement;

class ItemClickListener implements android.view.View.OnClickListener {
    final RecommendListGridAdapter owner;
    private final int position;

    ItemClickListener(final RecommendListGridAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is fixed when the listener is created, so it must still be a valid index
        // into subItems at click time.
        Placement pItem = (Placement) owner.owner.item.subItems.get(position);
        BannerInfo info = pItem.banner;
        ActionDispatcher.report(info, "", position);
        ActionDispatcher.dispatch(owner.owner.mContext, info, "");
    }
}
