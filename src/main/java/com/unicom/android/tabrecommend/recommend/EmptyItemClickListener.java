/*
 * Empty click handler for the activity grid's items; a tap on an item is taken by the item and
 * ends there.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

class EmptyItemClickListener implements View.OnClickListener {
    final ActivityGridAdapter adapter;

    EmptyItemClickListener(ActivityGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // items have no click action
    }
}
