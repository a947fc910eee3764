/*
 * Renders the community list by mapping each CommunityItemObject's type to one of three row views:
 * LoopBannerView, LoopPlayerDynView or TopicGroupListItemView. A row view is created only when
 * there is no convertView to reuse, and it is stored in that view's tag. Every getView then passes
 * the item to processItem for binding. The banner row also receives the ListView given to
 * setListView, so setListView should run before rows are built.
 */
package com.unicom.android.tabcommunity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.unicom.android.base.BaseListAdapter;
import com.unicom.android.base.BaseView;
import com.unicom.android.tabcommunity.topic.TopicGroupListItemView;

public class CommunityPagerAdapter extends BaseListAdapter{

    ListView mListView;
    
	public CommunityPagerAdapter(Activity context) {
		super(context);
	}
	
	public void setListView(ListView listView){
		mListView = listView;
	}

    @Override
    public int getViewTypeCount() {
        // This count must cover every type value; types 0, 1 and 2 fit the required range of 0 to
        // count minus 1.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type doubles as the recycling key, so any convertView passed in was built for
        // the same type and its tag casts safely in the reuse branch.
        return ((CommunityItemObject) mDataList.get(position)).type;
    }
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		BaseView baseView = null;
        int type = getItemViewType(position);

		if (convertView == null) {
			// create a new view

			switch (type) {
            case CommunityItemObject.LOOP_BANNER:
                baseView = new LoopBannerView(mActivity, mLayoutInflater);
                ((LoopBannerView)baseView).setListView(mListView);
                convertView = baseView.getView(null);
                convertView.setTag(baseView);
                break;
            case CommunityItemObject.LOOP_PLAYER_DYNAMICS:
                baseView = new LoopPlayerDynView(mActivity, mLayoutInflater);
                convertView = baseView.getView(null);
                convertView.setTag(baseView);
                break;
            case CommunityItemObject.LIST_COMMUNITY:
            	baseView = new TopicGroupListItemView(mActivity, mLayoutInflater);
                convertView = baseView.getView(null);
                convertView.setTag(baseView);
                break;
            

			}
		} else {

			switch (type) {
            case CommunityItemObject.LOOP_BANNER:
                // The ListView is reapplied on reuse, so a recycled banner row always points at
                // the current mListView.
                baseView = (LoopBannerView) convertView.getTag();
                ((LoopBannerView)baseView).setListView(mListView);
                break;
            case CommunityItemObject.LOOP_PLAYER_DYNAMICS:
                baseView = (LoopPlayerDynView) convertView.getTag();
                break;
            case CommunityItemObject.LIST_COMMUNITY:
            	baseView = (TopicGroupListItemView) convertView.getTag();
                break;
            }
        }
        
        // process the item
        baseView.processItem(mDataList.get(position), position);

		return convertView;
	}

}
