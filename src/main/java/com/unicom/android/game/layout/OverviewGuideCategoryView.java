/*
 * Shows a category title with a toggle switch. Switching it on adds the value 0 to a selection
 * list at most once. When the list already holds more than three entries, the oldest is evicted
 * first and the adapter is notified. Switching it off removes the value 0.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.unicom.android.game.R;

import java.util.ArrayList;
import java.util.List;

public class OverviewGuideCategoryView extends RelativeLayout implements CompoundButton.OnCheckedChangeListener {

    private TextView titleView;
    private ToggleButton toggleButton;
    private final List<Integer> mSelectedCategoryRequested = new ArrayList<Integer>();
    private BaseAdapter mCategorySelectedAdapter;

    public OverviewGuideCategoryView(Context context) {
        super(context);
    }

    public OverviewGuideCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // contains(0) autoboxes to an Integer, so this tests for the value 0 and keeps it from
            // being added twice.
            if (!mSelectedCategoryRequested.contains(0)) {
                if (mSelectedCategoryRequested.size() > 3) {
                    // remove(0) removes by index, taking out the oldest entry. With four entries
                    // this leaves three, so the list holds four after the add.
                    mSelectedCategoryRequested.remove(0);
                    mCategorySelectedAdapter.notifyDataSetChanged();
                }
                mSelectedCategoryRequested.add(Integer.valueOf(0));
            }
        } else if (mSelectedCategoryRequested.contains(0)) {
            // The explicit Integer makes this a removal of the value 0 rather than of index 0.
            mSelectedCategoryRequested.remove(Integer.valueOf(0));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = (TextView) findViewById(R.id.guide_category_tv_name);
        toggleButton = (ToggleButton) findViewById(R.id.guide_category_tb_switch);
        toggleButton.setOnCheckedChangeListener(this);
    }

}
