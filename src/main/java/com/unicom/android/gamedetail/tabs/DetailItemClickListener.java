/*
 * Opens the information detail screen for the tapped article row of InfoTabFragment's list,
 * passing the article id and the game-detail source tag.
 */
package com.unicom.android.gamedetail.tabs;

import android.view.View;
import android.widget.AdapterView;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.detailsinformation.InformationDetail;
import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.model.Article;

class DetailItemClickListener implements AdapterView.OnItemClickListener {

    final InfoTabFragment fragment;

    DetailItemClickListener(final InfoTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
        //这里减去1是因为，有headCount
        if (fragment.infos.size() > 0) {
            final InformationDetail detail = new InformationDetail();
            // Row positions are shifted by one for the header, so position 1 maps to infos index 0
            // and position 4 maps to index 3.
            detail.articleId = ((Article) fragment.infos.get(position - 1)).articleId;
            ActivityLauncher.openInformationDetail(fragment.mContext, detail, new String[]{StatConstants.FROM_GAME_DETAIL});
        }
    }

}
