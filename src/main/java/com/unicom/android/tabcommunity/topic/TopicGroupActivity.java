/*
 * Shows one topic group as a single list of typed rows: an intro row, a hot-content header, a
 * divider and a newest-content header, with post rows merged in once the data arrives.
 * reLoadDataList builds the fixed rows and sends two separate POST requests, one for hot posts and
 * one for a page of newest posts. Each response fills its own staging list and sets its done-flag,
 * and updateListItemView merges both lists into the adapter's row list only after both flags are
 * set. Paging asks for further newest pages of 20, and EventBus events rebuild everything while
 * keeping the scroll position.
 */
package com.unicom.android.tabcommunity.topic;

import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.base.BaseActivity;
import com.unicom.android.game.R;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.log.Logger2;
import com.unicom.android.login.LoginDialog;
import com.unicom.android.login.UiRefreshCallback;
import com.unicom.android.model.Post;
import com.unicom.android.model.Topic;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.tabcommunity.model.NameHolder;
import com.unicom.android.tabcommunity.model.TextHolder;
import com.unicom.android.widget.TopTitleBar;
import com.unicom.android.widget.XListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：话题组详情页面
 */
public class TopicGroupActivity extends BaseActivity {

  /**
   * Shown only when the row list holds no post rows; toggled in updateListItemView.
   */
  private LinearLayout lltTipNone;
  XListView mListView;
  private TopicGroupPagerAdapter topicGroupPagerAdapter;
  private TextView btnWantSay;
  private PageStateContainer mPageStateContainer;

  private ImageView iv_btn_1;
  private RelativeLayout mRightLyt;

  Topic mTopicGroupModelObject;

  /**
   * Runs the newest-content request; its listener clears the running state and stops the load-more
   * footer.
   */
  RequestStarter mStateHolderGet;
  /**
   * Runs the hot-content request, separately from the newest-content one, so the two can be in
   * flight at once.
   */
  RequestStarter mStateHolderHotTopicGet;
  /**
   * The row list handed to the adapter, ordered intro, hot header, hot posts, divider, newest
   * header, newest posts.
   */
  ArrayList mTopicPagerItemList;
  /**
   * Staging list for hot post rows; it is emptied into mTopicPagerItemList at index 2 and then
   * cleared.
   */
  ArrayList mHotTopicItemList;
  ArrayList mNewTopicItemList;
  /**
   * Kept as fields so the hot header can be removed from the row list when hot content comes back
   * empty, and so both headers can drop their loading state.
   */
  TopicItemObject hotContentHeader;
  TopicItemObject newContentHeader;
  /**
   * Each flag is cleared when its request starts and set when it ends in success, error or a parse
   * failure, so the merge runs only when neither request is pending.
   */
  boolean hotTopicRequestFlag = false;
  boolean newTopicRequestFlag = false;
  /**
   * 1-based page index for the newest list; reset to 1 on reload and advanced once per successful
   * response.
   */
  int pageNum;

  /**
   * Asks for the group's hot posts (no paging) and wraps each Post as a type-1 row tagged with
   * this group's id and name.
   */
  private void initHotTopicData() {
    hotTopicRequestFlag = false;
    mStateHolderHotTopicGet.startPostRequest(this, "wogame/topic/hotTopicList.do", false, false,
        new String[] { "jsondata" }, new String[] { RequestUtils
        .toJsonString(new String[] { "group_id" }, new Object[] { mTopicGroupModelObject.id }) },
        new Response.Listener() {
          @Override public void onResponse(Object response) {
            onResponse((String) response);
          }

          public void onResponse(String response) {
            mStateHolderHotTopicGet.setRunning(false);
            try {
              JSONObject json = new JSONObject(response);
              // Only a zero result clears the header's loading state; other results leave the row
              // list unchanged but still finish the request below.
              if (json.optInt("result") == 0) {
                hotContentHeader.isShowLoading = false;
                ArrayList list = Post.parseList(json.optJSONArray("data"));
                if (null != list && list.size() > 0) {
                  int size = list.size();
                  for (int i = 0; i < size; i++) {
                    Post post = (Post) list.get(i);
                    post.groupId = mTopicGroupModelObject.id;
                    post.groupName = mTopicGroupModelObject.name;
                    TopicItemObject itemObject = new TopicItemObject();
                    itemObject.type = 1;
                    itemObject.title = "热门话题内容";
                    itemObject.object = post;
                    mHotTopicItemList.add(itemObject);
                  }
                } else {
                  mHotTopicItemList.remove(hotContentHeader);
                  mTopicPagerItemList.remove(hotContentHeader);
                }
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
            // Set after the try, so a JSONException still counts as finished and cannot block the
            // merge forever.
            hotTopicRequestFlag = true;
            updateListItemView();
          }
        }, new Response.ErrorListener() {
          public void onErrorResponse(VolleyError error) {
            mStateHolderHotTopicGet.setRunning(false);
            hotTopicRequestFlag = true;
            updateListItemView();
          }
        });
  }

  /**
   * Requests page pageNum of the group's newest posts, 20 per page, turns them into type-1 rows
   * and controls whether pull-to-load-more stays enabled.
   */
  private void initNewTopicContentData(boolean isLoadMore) {
    newTopicRequestFlag = false;
    mStateHolderGet.startPostRequest(this, "wogame/topic/newTopicList.do", false, false,
        new String[] { "jsondata" }, new String[] { RequestUtils
        .toJsonString(new String[] { "group_id", "page_num", "page_size" },
            new Object[] { mTopicGroupModelObject.id, pageNum, 20 }) }, new Response.Listener() {
          @Override public void onResponse(Object response) {
            onResponse((String) response);
          }

          public void onResponse(String response) {
            Logger2.info(response);
            mStateHolderGet.setRunning(false);
            mListView.stopLoadMore();
            try {
              JSONObject json = new JSONObject(response);
              int result = json.optInt("result");
              if (result == 0) {
                newContentHeader.isShowLoading = false;
                // Advanced before checking the data, so an empty page also moves the index on.
                pageNum++;
                JSONArray jsonArray = json.optJSONArray("data");
                // An empty page ends paging and returns early, but it still sets the flag and
                // merges so the view updates.
                if (jsonArray == null || jsonArray.length() == 0) {
                  mListView.setPullLoadEnable(false);
                  newTopicRequestFlag = true;
                  updateListItemView();
                  return;
                }

                // A short page means there is no next page. For example, 20 rows keep load-more
                // on; a following page of 7 rows turns it off.
                if (jsonArray.length() > 0 && jsonArray.length() < 20) {
                  mListView.setPullLoadEnable(false);
                } else {
                  mListView.setPullLoadEnable(true);
                }

                ArrayList list = Post.parseList(json.optJSONArray("data"));
                if (null != list && list.size() > 0) {
                  int size = list.size();
                  for (int i = 0; i < size; i++) {
                    Post post = (Post) list.get(i);
                    post.groupId = mTopicGroupModelObject.id;
                    post.groupName = mTopicGroupModelObject.name;
                    TopicItemObject itemObject = new TopicItemObject();
                    itemObject.type = 1;
                    itemObject.title = "最新内容";
                    itemObject.object = post;
                    mNewTopicItemList.add(itemObject);
                  }
                }
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
            newTopicRequestFlag = true;
            updateListItemView();
          }
        }, new Response.ErrorListener() {
          @Override public void onErrorResponse(VolleyError error) {
            mStateHolderGet.setRunning(false);
            mListView.stopLoadMore();
            newTopicRequestFlag = true;
            updateListItemView();
          }
        });
  }


  /* loadMore to refresh item data */
  final void loadMore() {
    initNewTopicContentData(true);
  }

  /**
   * Rebuilds the list from page 1: clears or creates the three lists, adds the four fixed rows and
   * sends both requests. It dereferences mTopicGroupModelObject, so initData must have run first.
   */
  private void reLoadDataList() {
    pageNum = 1;
    if (null != mTopicPagerItemList && mTopicPagerItemList.size() > 0) {
      mTopicPagerItemList.clear();
    } else {
      mTopicPagerItemList = new ArrayList();
    }
    if (null != mHotTopicItemList && mHotTopicItemList.size() > 0) {
      mHotTopicItemList.clear();
    } else {
      mHotTopicItemList = new ArrayList();
    }
    if (null != mNewTopicItemList && mNewTopicItemList.size() > 0) {
      mNewTopicItemList.clear();
    } else {
      mNewTopicItemList = new ArrayList();
    }
    TopicItemObject topicIntroItem = new TopicItemObject();
    topicIntroItem.type = 2;
    topicIntroItem.title = "话题小组介绍";
    PagerModelObject pagerModelObject = new PagerModelObject();
    // The title bar is passed to the intro row only when the group name is null or empty.
    if (null == mTopicGroupModelObject.name || "".equals(mTopicGroupModelObject.name)) {
      pagerModelObject.mViewObj = mTopTitleBar;
    }
    pagerModelObject.groupId = mTopicGroupModelObject.id;
    topicIntroItem.object = pagerModelObject;
    mTopicPagerItemList.add(topicIntroItem);

    // Added second so that its index is 1 and hot post rows inserted at index 2 come right after
    // it.
    hotContentHeader = new TopicItemObject();
    hotContentHeader.type = 0;
    hotContentHeader.title = "热门内容";
    hotContentHeader.isShowLoading = true;
    mTopicPagerItemList.add(hotContentHeader);

    TopicItemObject fgxObject = new TopicItemObject();
    fgxObject.type = 3;
    fgxObject.title = "分割线";

    newContentHeader = new TopicItemObject();
    newContentHeader.type = 0;
    newContentHeader.title = "最新内容";
    newContentHeader.isShowLoading = true;
    // The divider goes after the hot header and before the newest header, so newest posts appended
    // at the end sit under that header.
    mTopicPagerItemList.add(fgxObject);
    mTopicPagerItemList.add(newContentHeader);

    // Both requests are sent back to back; their responses may arrive in either order, and the
    // flags make the merge wait for both.
    initHotTopicData();
    initNewTopicContentData(false);
  }

  /**
   * Merges the staging lists only when both flags are true. During load-more the hot flag stays
   * true from the first load, so each new page is just appended.
   */
  final void updateListItemView() {
    if (hotTopicRequestFlag && newTopicRequestFlag) {
      // Index 2 is the position right after the hot header. When that header was removed, index 2
      // is the newest header's slot and the hot list is empty there anyway.
      mTopicPagerItemList.addAll(2, mHotTopicItemList);
      mTopicPagerItemList.addAll(mNewTopicItemList);
      // Cleared after the merge so the next load-more adds only its own page and does not re-add
      // earlier rows.
      mHotTopicItemList.clear();
      mNewTopicItemList.clear();
      topicGroupPagerAdapter.setDataList(mTopicPagerItemList);
      topicGroupPagerAdapter.notifyDataSetChanged();
      // The empty tip depends on post rows alone; the fixed intro, header and divider rows never
      // hide it.
      if (null != mTopicPagerItemList && hasPostRows()) {
        lltTipNone.setVisibility(View.GONE);
      } else {
        lltTipNone.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Type 1 is the only row type used for post content, so any such row means there is something to
   * show.
   */
  private boolean hasPostRows() {
    for (Object item : mTopicPagerItemList) {
      if (((TopicItemObject) item).type == 1) {
        return true;
      }
    }
    return false;
  }

  @Override protected int getLayout() {
    return R.layout.activity_topic;
  }

  @Override protected View getLayoutView() {
    return null;
  }

  /**
   * Reads the group from the intent extra; later setup such as the title and the requests
   * dereferences it.
   */
  @Override protected void initData() {
    topicGroupPagerAdapter = new TopicGroupPagerAdapter(this);
    mStateHolderGet = new RequestStarter();
    mStateHolderHotTopicGet = new RequestStarter();
    mTopicGroupModelObject = (Topic) getIntent().getSerializableExtra("INTENT_KEY_DATA");
    String source = getIntent().getStringExtra("INTENT_KEY_PATH_SOURCE");
    String[] arrSource = StatReporter.splitParts(source);
    // A page-show event is reported only when a source path was passed in.
    if (!TextUtils.isEmpty(source)) {
      StatReporter.reportPageShow(StatConstants.TOPIC_GROUP_PAGE, arrSource);
    }
  }


  /**
   * Load-more stays off until the first newest page decides whether more pages exist; then the
   * rows are built and the adapter is attached.
   */
  @Override protected void initInternetData() {
    mListView.setPullLoadEnable(false);
    reLoadDataList();
    topicGroupPagerAdapter.setDataList(mTopicPagerItemList);
    mListView.setAdapter(topicGroupPagerAdapter);
  }

  @Override protected void initListener() {
    btnWantSay.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // The stored login state is unboxed to boolean. Logged-out users get a login dialog whose
        // callback does nothing, while logged-in users go to the post screen for this group.
        if (!(boolean) PrefKeys.loginState.get()) {
          new LoginDialog(TopicGroupActivity.this, 0, new UiRefreshCallback() {
            @Override
            public void refreshUI() {
            }
          }).show();
        } else {
          ActivityLauncher.openTopicIssue(TopicGroupActivity.this, mTopicGroupModelObject,
              StatConstants.TOPIC_GROUP_WANT_SAY);
        }
      }
    });
    mListView.setXListViewListener(new XListViewListener());
    mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
          int totalItemCount) {
      }

      @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Saves the first visible row and its top offset each time scrolling stops. The event
        // handlers restore them after a reload.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
          View first = mListView.getChildAt(0);
          scrolledX = mListView.getFirstVisiblePosition();
          scrolledY = first == null ? 0 : first.getTop();
        }
      }
    });
    // Registration lets the onEventMainThread methods receive events; onDestroy removes it again.
    EventBus.getDefault().register(this);
  }

  /**
   * First visible position and that row's top offset in pixels, saved when scrolling stops; both
   * stay 0 until the user first scrolls.
   */
  int scrolledX;
  int scrolledY;

  @Override
  protected void initTitle() {
    // Uses the group model, so it needs initData to have loaded it already.
    mTopTitleBar.setTitle(mTopicGroupModelObject.name);
    mTopTitleBar.setLeftIcon(R.drawable.btn_back_res, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackKeyDown();
      }
    });
    iv_btn_1.setBackgroundResource(R.drawable.member_header);
    iv_btn_1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View arg0) {
        ActivityLauncher.openMemberList(TopicGroupActivity.this,
            Long.valueOf(mTopicGroupModelObject.id),
            new String[] { StatConstants.TOPIC_GROUP_MEMBERS });
      }
    });
  }

  @Override
  protected void initTitleView() {
    mTopTitleBar = (TopTitleBar) findViewById(R.id.title);
    mRightLyt = (RelativeLayout) findViewById(R.id.rl_btn_1);
    iv_btn_1 = (ImageView) findViewById(R.id.iv_btn_1);
    mRightLyt.setVisibility(View.VISIBLE);
  }

  @Override protected void initView() {
    mListView = (XListView) findViewById(R.id.listview);
    btnWantSay = (TextView) findViewById(R.id.btn_want_say);
    lltTipNone = (LinearLayout) findViewById(R.id.llt_tip_none);
    mPageStateContainer = (PageStateContainer) findViewById(R.id.page_state_container);
  }

  @Override protected void initViewData() {

  }

  @Override protected boolean onBackKeyDown() {
    finish();
    return true;
  }

  private class XListViewListener implements XListView.IXListViewListener {
    @Override
    public void onRefresh() {
      // Pull-to-refresh only ends the refresh indicator; it does not reload any data.
      mListView.stopRefresh();
    }

    @Override
    public void onLoadMore() {
      loadMore();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Matches the register call in initListener so the bus holds no reference to the finished
    // activity.
    EventBus.getDefault().unregister(this);
  }

  /**
   * EventBus delivers this on the main thread. It rebuilds the whole list and then restores the
   * saved scroll position.
   */
  public void onEventMainThread(TextHolder holder) {
    reLoadDataList();
    topicGroupPagerAdapter.notifyDataSetChanged();
    mListView.setSelectionFromTop(scrolledX, scrolledY);
  }

  /**
   * Same rebuild-and-restore as the TextHolder handler, started by a NameHolder event.
   */
  public void onEventMainThread(NameHolder holder) {
    reLoadDataList();
    topicGroupPagerAdapter.notifyDataSetChanged();
    mListView.setSelectionFromTop(scrolledX, scrolledY);
  }

  /**
   * Redraws the current rows without sending any request; it does nothing before the adapter
   * exists.
   */
  public void refresh() {
    if (topicGroupPagerAdapter != null) {
      topicGroupPagerAdapter.notifyDataSetChanged();
    }

  }
}
