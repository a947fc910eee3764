/*
 * Binds strategy rows for StrategyTabFragment's list, using StrategyListItemView holders and a
 * single row type.
 */
package com.unicom.android.gamedetail.tabs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.android.base.BaseListAdapter;
import com.unicom.android.base.BaseView;
import com.unicom.android.gamedetail.views.StrategyListItemView;

public class StrategyCategoryAdapter extends BaseListAdapter {

    public StrategyCategoryAdapter(final Activity pContext) {
        super(pContext);
        VIEW_TYPE_COUNT = 1;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        BaseView holder;
        View itemView;
        // A new row builds a holder, inflates its view and keeps the holder in the view's tag. A
        // recycled row takes its holder back from the tag, so each view keeps one holder.
        if (convertView == null) {
            holder = new StrategyListItemView(mActivity, mLayoutInflater);
            itemView = holder.getView(parent);
            itemView.setTag(holder);
        } else {
            itemView = convertView;
            holder = (StrategyListItemView) convertView.getTag();
        }
        holder.processItem(mDataList.get(position), position);
        return itemView;
    }
}
