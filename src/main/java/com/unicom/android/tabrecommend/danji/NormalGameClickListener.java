/*
 * Handles a click on a game row. Rows without game info are ignored. Otherwise it reports the
 * click with the game's id, name and the holder's position, then opens that game's detail page
 * tagged with SOURCE_DANJI.
 */
package com.unicom.android.tabrecommend.danji;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.model.GameInfo;

class NormalGameClickListener implements View.OnClickListener{
    NormalGameViewHolder holder;
    NormalGameClickListener(NormalGameViewHolder holder){
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        GameInfo info = holder.item.appInfo;
        if (info == null) {
            return;
        }
        StatReporter.reportAllClick(StatConstants.SOURCE_DANJI,1, info.productId,info.gameName,holder.position);
        ActivityLauncher.openDetail(holder.mContext, info, new String[]{StatConstants.SOURCE_DANJI});
    }
}
