/*
 * Holds a most-in row's child views as the convertView tag, so MostInAdapter can rebind a recycled
 * row without repeating the findViewById lookups.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.widget.FlowLayout;

class ViewHolder2 {
    public TextView titleView;
    public TextView nameView;
    public ImageView iconView;
    public TextView introView;
    public FlowLayout tagFlow;
    View divider;
    final MostInAdapter adapter;

    ViewHolder2(MostInAdapter adapter) {
        this.adapter = adapter;
    }
}
