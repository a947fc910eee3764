/*
 * Caches one download-dialog row's views, including the row itself for click wiring, so
 * DialogDanjiAdapter can rebind recycled rows.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class DialogItemHolder {
    View		itemView;
    ImageView	icon;
    TextView	nameView;
    TextView	sizeView;
    TextView	countView;
    CheckBox	checkBox;
    View		divider;
}
