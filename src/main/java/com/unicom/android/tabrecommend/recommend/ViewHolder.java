/*
 * Holds the child views of one GameGridAdapter cell; it is kept as the cell's tag so recycled
 * cells skip repeated findViewById lookups.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.widget.DownloadActionButton;

class ViewHolder {
    ImageView iconView;
    TextView nameView;
    TextView countView;
    DownloadActionButton downloadButton;
    ImageView cornerView;
    View dividerView;
    final EmphaticallyRecommendedView owner;

    ViewHolder(EmphaticallyRecommendedView owner) {
        this.owner = owner;
    }
}
