/*
 * List adapter for the most-in history rows, with a single view type. getView inflates a row once,
 * stores its child views in a ViewHolder2 tag and rebinds them on reuse. bindView fills in the
 * creation time text, the name, the intro, the banner image and the tag chips. It also attaches
 * click listeners that open the game detail page.
 */
package com.unicom.android.tabrecommend.recommend;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.base.BaseListAdapter;
import com.unicom.android.game.R;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.widget.FlowLayout;

public class MostInAdapter extends BaseListAdapter {

    public MostInAdapter(Activity activity) {
        super(activity);
        // With one view type, every row reuses the same recommend_recommend_most_in layout.
        VIEW_TYPE_COUNT = 1;
        imageLoader = new ImageViewLoader();
    }

    ImageViewLoader imageLoader;

    private void bindView(final ViewHolder2 holder, int position) {
        RecommendItem item = (RecommendItem) getItem(position);
        holder.titleView.setText(String.valueOf(item.game.createTimeText()));
        holder.nameView.setText(item.game.gameName);
        holder.introView.setText(item.game.intro);
        imageLoader.displayImage(mActivity, item.game.bannerUrl, holder.iconView, R.drawable.default_normal, R.drawable.default_normal);
        // Rows are recycled, so the previous item's chips are cleared before the new ones are
        // added.
        holder.tagFlow.removeAllViews();
        if (item.game.tagArray != null) {
            // Walking backwards while inserting at index 0 keeps the array order. For tags a, b, c
            // it adds c, then b before it, then a before both, which gives a, b, c.
            for (int i = item.game.tagArray.length - 1; i >= 0; i--) {
                holder.tagFlow.addView(FlowLayout.getTextView(mActivity, item.game.tagArray[i], 602), 0);
            }
        }
        // New listeners are set on each bind, so a recycled row opens the item at its current
        // position.
        holder.iconView.setOnClickListener(new MostInItemClickListener(this, position));
        holder.divider.setOnClickListener(new MostInItemButtonClickListener(this, position));
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        if (convertView == null) {
            holder = new ViewHolder2(this);
            convertView = mLayoutInflater.inflate(R.layout.recommend_recommend_most_in, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv);
            holder.introView = (TextView) convertView.findViewById(R.id.intro);
            holder.tagFlow = (FlowLayout) convertView.findViewById(R.id.temp_flow_layout);
            holder.divider = convertView.findViewById(R.id.view1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }
        bindView(holder, position);
        return convertView;
    }
}
