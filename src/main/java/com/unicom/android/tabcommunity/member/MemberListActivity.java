/*
 * Lists a group's members, with up to three highlighted star members above the list. The group id
 * comes from the INTENT_KEY_DATA extra: -1 shows an error toast, -2 fills the screen with
 * generated sample members, and any other value starts two requests, one for the star list and one
 * for the first page of 20 members. Separate listener classes in this package handle responses and
 * failures by reading and writing this activity's package-private fields directly, including the
 * request holders, state containers, lists and pageNum. Pulling up the list calls loadMore, which
 * fetches the next page without the loading overlay.
 */
package com.unicom.android.tabcommunity.member;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.actions.UrlDialog;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.base.BaseActivity;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.log.Logger2;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.widget.CircleImageView;
import com.unicom.android.widget.TopTitleBar;
import com.unicom.android.widget.XListView;

import java.util.ArrayList;

public class MemberListActivity extends BaseActivity
        implements View.OnClickListener {

    /**
     * Package-private so the listener classes in this package can reach it.
     */
    XListView listView;
    private Button hintButton;
    View starMemberLayout;
    private LinearLayout starMember1Layout;
    private LinearLayout starMember2Layout;
    private LinearLayout starMember3Layout;

    /**
     * One request holder per endpoint; the matching listener calls setRunning(false) when its
     * request ends.
     */
    RequestStarter starListStateHolder;
    RequestStarter memberListStateHolder;

    /**
     * Separate containers let the star section and the member list show loading, empty or error
     * states independently.
     */
    PageStateContainer starPageStateContainer;
    PageStateContainer memberPageStateContainer;

    MemberListAdapter memberAdapter;


    /**
     * members is the same list object handed to the adapter, so listeners append to it and then
     * notify; starMembers collects star entries and, in sample mode, a null for each non-star row.
     */
    ArrayList members;
    ArrayList starMembers;

    /**
     * Next page to request; it starts at 1 and only MemberListResponseListener advances it, on a
     * result of 0, so a failed request retries the same page.
     */
    int pageNum = 1;
    /**
     * -1 means no group id was supplied; -2 selects the sample data in initInternetData.
     */
    private long groupId = -1;


    /**
     * Passing true skips the loading overlay now and the retry button if the request fails.
     */
    final void loadMore() {
        loadMembers(true);
    }

    private Handler handler = new Handler();

    /**
     * Positions 0 to 2 map to the three star slots; any other position is logged and ignored, so
     * at most three stars appear however many the server returns.
     */
    final void showStarMember(int position, MemberBrief starMemberInfo) {
        LinearLayout starLayout;
        switch (position) {
            case 0:
                starLayout = (LinearLayout) findViewById(R.id.star_member1);
                break;
            case 1:
                starLayout = (LinearLayout) findViewById(R.id.star_member2);
                break;
            case 2:
                starLayout = (LinearLayout) findViewById(R.id.star_member3);
                break;
            default:
                Logger2.warn("Star member position error.");
                return;
        }
        starLayout.setVisibility(View.VISIBLE);

        CircleImageView starIcon = (CircleImageView) starLayout.findViewById(R.id.star_member_img);
        TextView starName = (TextView) starLayout.findViewById(R.id.star_member_name);

        // A null or empty URL gets the default avatar directly rather than going through the
        // loader.
        if (starMemberInfo.imageUrl != null && starMemberInfo.imageUrl.length() > 0) {
            ApplicationTool.getInstance().getImageViewLoader().displayImage(this, starMemberInfo.imageUrl, starIcon, R.drawable.photo_toubu, R.drawable.photo_toubu);
        } else {
            starIcon.setImageResource(R.drawable.photo_toubu);
        }

        starName.setText(starMemberInfo.nickName);

    }


    /**
     * hideStatePage decides two things: whether the loading overlay appears now, and whether a
     * later failure shows a retry button.
     */
    final void loadStarList(boolean hideStatePage) {
        if (!hideStatePage) {
            starPageStateContainer.showLoading();
        }

        // Sends one jsondata field holding a JSON object with group_id set to groupId.
        starListStateHolder.startPostRequest(
                this, "wogame/topic/starList.do", false, false, new String[]{"jsondata"},
                new String[]{RequestUtils.toJsonString(new String[]{"group_id"}, new Object[]{groupId})},
                new StarListResponseListener(this), new StarListErrorListener(this, hideStatePage));
    }


    @Override
    protected View getLayoutView() {
        return null;
    }

    private void showDescription() {
        // The help page URL is read from a stored preference and opened in a dialog titled 说明.
        String starMemberDescUrl = (String) PrefKeys.starMemberIntro.getValue();
        UrlDialog dialog = new UrlDialog(this, starMemberDescUrl, "说明");
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Only the star-member hint button is handled; any other id falls through.
        switch (v.getId()) {
            case R.id.btn_star_member_hint:
                showDescription();
                break;
            default:
                break;
        }
    }

    final void loadMembers(boolean hideStatePage) {
        if (!hideStatePage) {
            memberPageStateContainer.showLoading();
        }

        // The page_size of 20 must match the 20 that MemberListResponseListener uses to decide a
        // page was the last one.
        memberListStateHolder.startPostRequest(this, "wogame/topic/memberList.do", false,
                false, new String[]{"jsondata"},
                new String[]{RequestUtils.toJsonString(new String[]{"group_id", "page_num", "page_size"},
                        new Object[]{groupId, pageNum, 20})}, new MemberListResponseListener(this),
                new MemberListErrorListener(this, hideStatePage));
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_member_list;
    }

    @Override
    protected void initData() {
        memberAdapter = new MemberListAdapter(this);

        starListStateHolder = new RequestStarter();
        memberListStateHolder = new RequestStarter();

        Intent intent = getIntent();
        // getExtras() is dereferenced directly, so the starting intent must carry an extras
        // bundle.
        if (intent.getExtras().containsKey("INTENT_KEY_DATA")) {
            groupId = intent.getLongExtra("INTENT_KEY_DATA", -1);
        }

        String keyPathSource = getIntent().getStringExtra("INTENT_KEY_PATH_SOURCE");
        String[] paramsName = StatReporter.splitParts(keyPathSource);
        // The page-show event is reported only when a path source was passed.
        if (!TextUtils.isEmpty(keyPathSource)) {
            StatReporter.reportPageShow(StatConstants.MEMBER_LIST_PAGE, paramsName);
        }
    }

    @Override
    protected void initInternetData() {
        members = new ArrayList();
        starMembers = new ArrayList();
        // listView must already have been found by initView; the lists are created here, before
        // any request can fill them.
        listView.setAdapter(memberAdapter);
        memberAdapter.setDataList(members);
        if (groupId == -1) {
            Toast.makeText(this, "Error group id.", Toast.LENGTH_SHORT).show();
        } else if (groupId == -2) {
            // Sample mode builds 19 members locally and sends no request.
            int starMember = 0;
            for (int i = 0; i < 19; i++) {
                MemberInfo memberInfo = new MemberInfo();
                memberInfo.nickName = "sxxxs" + i;
                memberInfo.imageUrl = "";
                if (i % 4 == 0) {
                    memberInfo.imageUrl = "http://203.0.113.10:10009/images/2016/01/1c6a926bbd64408c8951cfa2aab579af";
                }
                memberInfo.userType = i % 3;
                // joinTime steps back 100000000 ms per index; at i = 18 the int product is
                // 1800000000, still under 2147483647, so it does not overflow before the long
                // subtraction.
                memberInfo.joinTime = System.currentTimeMillis() - 100000000 * i;
                MemberBrief starInfo = null;

                // Indexes 6, 12 and 18 become stars in slots 0, 1 and 2; index 0 is excluded even
                // though 0 % 6 is 0.
                if (i != 0 && i % 6 == 0) {
                    starInfo = new MemberBrief();
                    starInfo.nickName = memberInfo.nickName;
                    starInfo.imageUrl = memberInfo.imageUrl;
                    showStarMember(starMember, starInfo);
                    starMember++;
                }

                members.add(memberInfo);
                // A null is added for each non-star row, keeping starMembers index-aligned with
                // members.
                starMembers.add(starInfo);
            }
            memberAdapter.setDataList(members);
            memberAdapter.notifyDataSetChanged();
        } else {
            loadStarList(false);
            loadMembers(false);
        }
    }

    @Override
    protected void initListener() {
        listView.setXListViewListener(new XListViewListener(this));
    }

    @Override
    protected void initTitle() {
        mTopTitleBar.setTitle(R.string.member_str);
        mTopTitleBar.setLeftIcon(R.drawable.btn_back_res,
                new BackClickListener(this));
    }

    @Override
    protected void initTitleView() {
        mTopTitleBar = (TopTitleBar) findViewById(R.id.title);
    }

    @Override
    protected void initView() {
        listView = (XListView) findViewById(R.id.listview);

        hintButton = (Button) findViewById(R.id.btn_star_member_hint);
        hintButton.setOnClickListener(this);

        starMemberLayout = findViewById(R.id.rl_star_member_layout);
        starMemberLayout.setVisibility(View.VISIBLE);

        starPageStateContainer = (PageStateContainer) findViewById(R.id.page_state_container_star_member);
        memberPageStateContainer = (PageStateContainer) findViewById(R.id.page_state_container_member);

        starMember1Layout = (LinearLayout) findViewById(R.id.star_member1);
        starMember2Layout = (LinearLayout) findViewById(R.id.star_member2);
        starMember3Layout = (LinearLayout) findViewById(R.id.star_member3);

        // Only pull-up loading is enabled; XListViewListener's onRefresh just stops the refresh
        // indicator.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(false);

    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected boolean onBackKeyDown() {
        // BackClickListener calls this for the title bar back button.
        super.onBackPressed();
        return false;
    }
}
