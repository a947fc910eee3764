/*
 * Opens the detail page for a tapped game in the Danji horizontal list. The game is read from the
 * module's items at the clicked position, and a click event is reported with its product id, name
 * and position. The detail screen then opens with the Danji recommend path.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;
import android.widget.AdapterView;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.model.GameInfo;

class DanjiItemClickListener implements AdapterView.OnItemClickListener {

    final DanjiRecommendModule module;

    


    DanjiItemClickListener(DanjiRecommendModule module) {
        this.module = module;
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        GameInfo gameItem = (GameInfo) module.items.get(position);
        StatReporter.reportAllClick(StatConstants.EVENT_DANJI_ITEM_CLICK, -1, gameItem.productId, gameItem.gameName, position);
        ActivityLauncher.openDetail(module.mContext, gameItem, new String[] { StatConstants.PATH_DANJI_RECOMMEND });

    }

}
