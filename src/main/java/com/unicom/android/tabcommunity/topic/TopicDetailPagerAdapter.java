/*
 * Feeds a list of TopicContentObject rows, building a TopicContentBodyView for a body entry and a
 * CommonItemView for a comment entry. It reuses each built view through its row's tag.
 */
package com.unicom.android.tabcommunity.topic;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.android.base.BaseListAdapter;
import com.unicom.android.base.BaseView;
import com.unicom.android.model.Post;

public class TopicDetailPagerAdapter extends BaseListAdapter {

	public TopicDetailPagerAdapter(Activity a) {
		super(a);
	}

	@Override
	public int getViewTypeCount() {
		// Two view types match the type values 0 and 1 returned by getItemViewType, so recycled
		// views only come back to rows of the same type.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return ((TopicContentObject)mDataList.get(position)).type;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BaseView bv = null;

		int type = getItemViewType(position);
		if(convertView == null){
			switch (type) {
			case TopicContentObject.TOPIC_CONTENT_BODY:
				Post post = (Post)((TopicContentObject)mDataList.get(position)).object;
				// The body view gets the post id as a string, for example id 42 becomes "42", and
				// uses it in its requests.
				bv = new TopicContentBodyView(mActivity, mLayoutInflater, String.valueOf(post.id));
				convertView = bv.getView(null);
				convertView.setTag(bv);
				break;
			case TopicContentObject.TOPIC_COMMENT_ITEM:
				bv = new CommonItemView(mActivity, mLayoutInflater);
				convertView = bv.getView(null);
				convertView.setTag(bv);
				break;
			default:
				break;
			}
		}
		else{
			switch (type) {
			case TopicContentObject.TOPIC_CONTENT_BODY:
				bv = (TopicContentBodyView)convertView.getTag();
				break;
			case TopicContentObject.TOPIC_COMMENT_ITEM:
				bv = (CommonItemView)convertView.getTag();
				break;
			default:
				break;
			}
		}

		bv.processItem( mDataList.get(position), position);

		return convertView;
	}
}
