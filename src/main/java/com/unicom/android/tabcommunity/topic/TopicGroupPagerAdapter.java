/*
 * Turns each TopicItemObject into a row view chosen by its type: 0 header, 1 post, 2 group intro,
 * 3 divider. A view is built only when the list offers no recycled one, and it is stored in the
 * view's tag so recycled rows reuse it, after which processItem binds the current item.
 */
package com.unicom.android.tabcommunity.topic;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.android.base.BaseListAdapter;
import com.unicom.android.base.BaseView;

public class TopicGroupPagerAdapter extends BaseListAdapter {
  public TopicGroupPagerAdapter(Activity ap) {
    super(ap);
  }

  @Override
  public int getViewTypeCount() {
    // Declares 5 types; the types getView builds are 0 to 3.
    return 5;
  }

  public TopicItemObject getItemObject(int index) {
    return (TopicItemObject) mDataList.get(index);
  }

  @Override
  public int getItemViewType(int position) {
    // The type stored on the row is used directly as the ListView view-type index, so recycled
    // views are only offered to rows of the same type.
    return ((TopicItemObject) mDataList.get(position)).type;
  }

  @Override
  public View getView(int position, View view, ViewGroup viewgroup) {
    int type = getItemViewType(position);
    BaseView baseView = null;
    if (view == null) {
      switch (type) {
        case 0:
          baseView = new ItemHeaderView(mActivity, mLayoutInflater);
          view = baseView.getView(null);
          view.setTag(baseView);
          break;
        case 1:
          baseView = new HotContentView(mActivity, mLayoutInflater);
          view = baseView.getView(null);
          view.setTag(baseView);
          break;
        case 2:
          TopicItemObject itemObject = getItemObject(position);
          // The intro view gets the item's object at construction, so a recycled intro view keeps
          // the object it was built with apart from what processItem binds.
          baseView = new TopicIntroduceView(mActivity, mLayoutInflater, itemObject.object);
          view = baseView.getView(null);
          view.setTag(baseView);
          break;
        case 3:
          baseView = new TopicContentFgxView(mActivity, mLayoutInflater);
          view = baseView.getView(null);
          view.setTag(baseView);
          break;
      }
    } else {
      switch (type) {
        case 0:
          baseView = (ItemHeaderView) view.getTag();
          break;
        case 1:
          baseView = (HotContentView) view.getTag();
          break;
        case 2:
          baseView = (TopicIntroduceView) view.getTag();
          break;
        case 3:
          baseView = (TopicContentFgxView) view.getTag();
          break;
      }
    }
    baseView.processItem(mDataList.get(position), position);
    return view;
  }

}
