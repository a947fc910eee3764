/*
 * Binds one topic group to a list row: name, content count, small banner image, up to three member
 * avatars, and a click that opens that group's page. processItem reads the Topic out of a
 * CommunityItemObject and then fills the views found in initView, so initView must have run before
 * any item is bound.
 */
package com.unicom.android.tabcommunity.topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.localdb.UserItem;
import com.unicom.android.model.Topic;
import com.unicom.android.tabcommunity.CommunityItemObject;
import com.unicom.android.widget.CircleImageView;
import com.unicom.android.widget.RoundCornerImageView;

import java.util.ArrayList;

public class TopicGroupListItemView extends BaseView {
  Topic topicGroupModel;
  TextView tvName;
  TextView tvContentCommon;
  LinearLayout lltItem;
  CircleImageView headerOne;
  CircleImageView headerTwo;
  CircleImageView headerThree;
  RoundCornerImageView iv;

  public TopicGroupListItemView(Context context, LayoutInflater layoutInflater) {
    super(context, layoutInflater);
    init();
  }

  @Override
  protected int getLayout() {
    return R.layout.topic_list_item;
  }

  @Override
  protected void initTitleView() {

  }

  @Override
  protected void initTitle() {

  }

  @Override
  protected void initView() {
    tvName = (TextView) mViewContainer.findViewById(R.id.name);
    tvContentCommon = (TextView) mViewContainer.findViewById(R.id.content_count);
    iv = (RoundCornerImageView) mViewContainer.findViewById(R.id.iv);
    headerOne = (CircleImageView) mViewContainer.findViewById(R.id.header_1);
    headerTwo = (CircleImageView) mViewContainer.findViewById(R.id.header_2);
    headerThree = (CircleImageView) mViewContainer.findViewById(R.id.header_3);
    lltItem = (LinearLayout)mViewContainer. findViewById(R.id.temp_lin);
  }

  /**
   * Hides all three avatar slots, then shows one slot per user in list order and returns at the
   * fourth user. For example, two users show the first two avatars and the third slot stays
   * hidden. The reset matters because a recycled row could otherwise keep avatars from an earlier
   * topic.
   */
  private void setUserHeader(Topic topicModel) {
    ArrayList<UserItem> userList = topicModel.userList;
    headerOne.setVisibility(View.GONE);
    headerTwo.setVisibility(View.GONE);
    headerThree.setVisibility(View.GONE);
    for (int i = 0; i < userList.size(); i++) {
      ImageView imageView = null;
      UserItem userItem = userList.get(i);
      if (i == 0) {
        imageView = headerOne;
      } else if (i == 1) {
        imageView = headerTwo;
      } else if (i == 2) {
        imageView = headerThree;
      } else {
        return;
      }
      imageView.setVisibility(View.VISIBLE);
      // The same placeholder drawable is passed for both image states.
      ApplicationTool.getInstance().getImageViewLoader().displayImage(mContext,userItem.userIcon,imageView, R.drawable.photo_toubu,R.drawable.photo_toubu);
    }
  }

  @Override
  protected void initViewData() {

  }

  @Override
  protected void initInternetData() {

  }

  @Override
  protected void initListener() {

  }

  @Override
  protected void initData() {

  }

  /**
   * The argument must be a CommunityItemObject whose object field holds a Topic, or the casts
   * fail.
   */
  @Override
  public void processItem(Object object, int position) {
    super.processItem(object, position);
    topicGroupModel = (Topic) ((CommunityItemObject) object).object;
    tvName.setText(topicGroupModel.name);
    tvContentCommon.setText(mContext.getString(R.string.str_content_count,topicGroupModel.contentCount));
    ApplicationTool.getInstance().getImageViewLoader().displayImage(mContext,topicGroupModel.smallBannerUrl,iv, R.drawable.default_icon_72,R.drawable.default_icon_72);
    setUserHeader(topicGroupModel);
    // The listener reads the field topicGroupModel when clicked, so it opens the topic bound most
    // recently to this row.
    lltItem.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        ActivityLauncher.openTopicGroup(mContext, topicGroupModel,
            new String[] { StatConstants.TOPIC_GROUP_ITEM });
      }
    });
  }

}
