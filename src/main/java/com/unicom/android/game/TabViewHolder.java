/*
 * Holds the views of one bottom tab item. The listeners here read tabItems index 1 for bgView,
 * index 3 for markView and index 4 for badgeView.
 */
package com.unicom.android.game;

import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.layout.BadgeView;

class TabViewHolder {
    public ImageView iconView;
    public BadgeView badgeView;
    public TextView titleView;
    public ImageView bgView;
    public ImageView markView;

    final MainActivity activity;

    TabViewHolder(MainActivity activity) {
        this.activity = activity;
    }
}
