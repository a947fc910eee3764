/*
 * Supplies the activity card's grid with a fixed two items, each a freshly inflated row whose
 * divider is hidden when the row sits in the grid's last row.
 */
package com.unicom.android.tabrecommend.recommend;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.widget.MyGridLayout;

class ActivityGridAdapter implements MyGridLayout.GridAdatper {
    final RecommendActivityView owner;

    ActivityGridAdapter(RecommendActivityView owner) {
        this.owner = owner;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(int position) {
        View temp = owner.mLayoutInflater.inflate(R.layout.recommend_recommend_hongfu_module_item, null);

        TextView tag = (TextView) temp.findViewById(R.id.tag);
        TextView name = (TextView) temp.findViewById(R.id.name);
        // Giving each item its own click listener makes it clickable, so a tap on an item is taken
        // by the item and does not reach the card container's listener.
        temp.setOnClickListener(new EmptyItemClickListener(this));
        View aaaaaline = temp.findViewById(R.id.aaaaaline);

        // Row count is the item count divided by the column count, rounded up, and the last row
        // index is one less. With 2 items and 2 columns: (2+2-1)/2 = 1 row, last index 0, so
        // positions 0 and 1 both lose their divider; with 1 column there are 2 rows and only
        // position 1 does.
        int aaaaalineCount = owner.gridLayout.colums;
        int aaaaalineCategory1 = (getCount() + aaaaalineCount - 1) / aaaaalineCount;
        int aaaaalineCategory2 = aaaaalineCategory1 - 1;

        // no divider below the last row
        if (aaaaalineCategory2 == position / aaaaalineCount) {
            aaaaaline.setVisibility(View.GONE);
        }

        return temp;
    }

}
