/*
 * Fills the list card's grid from the bound item's placements: a placement of the list type
 * becomes a game row with icon, name, intro, download count and a download button, and any other
 * placement becomes a banner row with image and title. Game rows open the game's detail page
 * through RecommendListItemClickListener, and banner rows get an ItemClickListener built with
 * their position. Every call inflates a new row; none is reused.
 */
package com.unicom.android.tabrecommend.recommend;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.model.BannerInfo;
import com.unicom.android.model.GameInfo;
import com.unicom.android.model.Placement;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.widget.DownloadActionButton;
import com.unicom.android.widget.MyGridLayout;

class RecommendListGridAdapter implements MyGridLayout.GridAdatper {
    final RecommendListView owner;

    RecommendListGridAdapter(RecommendListView owner) {
        this.owner = owner;
    }

    @Override
    public int getCount() {
        // Counts the item's current subItems, so it tracks the list parseResponse last stored.
        return owner.item.subItems.size();
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position) {
        Placement placement = (Placement) owner.item.subItems.get(position);
        View temp;

        // equals is called on the placement's own type, so each placement needs a non-null type;
        // every non-list type is treated as a banner and reads placement.banner.
        if (placement.type.equals(Placement.LIST_TYPE)) {
            temp = owner.mLayoutInflater.inflate(R.layout.recommend_recommend_list_item, null);

            GameInfo g = placement.game;

            ImageView iv = (ImageView) temp.findViewById(R.id.iv);
            TextView name = (TextView) temp.findViewById(R.id.name);
            TextView size = (TextView) temp.findViewById(R.id.size);
            TextView intro = (TextView) temp.findViewById(R.id.intro);
            DownloadActionButton op = (DownloadActionButton) temp.findViewById(R.id.download_action_button);

            owner.imageLoader.displayImage(owner.mContext, g.iconUrl, iv, R.drawable.default_icon_96, R.drawable.default_icon_96);
            name.setText(g.gameName);
            intro.setText(g.intro);
            // The size field is filled with the text from downloadCountDisplay.
            size.setText(g.downloadCountDisplay());

            // The game's listPosition is overwritten with its grid position before the download
            // button is bound.
            g.listPosition = position;
            // The RecommendAdapter given to the list card goes to the button as its callback,
            // together with the recommend-list source tag.
            op.syncDownloadState(g, owner.callback, StatConstants.SOURCE_RECOMMEND_LIST);

            // The listener keeps only the position and looks the game up again when tapped.
            temp.setOnClickListener(new RecommendListItemClickListener(this, position));
        } else {
            temp = owner.mLayoutInflater.inflate(R.layout.recommend_recommend_list_recommend_item_banner, null);
            BannerInfo s = placement.banner;

            ImageView iv = (ImageView) temp.findViewById(R.id.iv);
            TextView name = (TextView) temp.findViewById(R.id.name);

            owner.imageLoader.displayImage(owner.mContext, s.bannerUrl, iv, R.drawable.default_icon_96, R.drawable.default_icon_96);
            name.setText(s.title);

            temp.setOnClickListener(new ItemClickListener(this, position));
        }
        return temp;
    }

}
