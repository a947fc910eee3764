/*
 * Banner row at the top of the community list. On bind it requests the recommended topic groups,
 * keeps at most three as banner entries and hands them to LoopBannerViewer, hiding the viewer when
 * the data is empty or the request fails. The fetch happens in processItem only while no banners
 * are held, so a recycled row that already loaded does not request again. The parents from
 * setListView and setViewPager are passed to the viewer after each result-0 response.
 */
package com.unicom.android.tabcommunity;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.layout.LoopBannerViewer;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.log.Logger2;
import com.unicom.android.model.BannerInfo;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.network.RequestStarter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoopBannerView extends BaseView{

	LoopBannerViewer mLoopBannerViewer;

	private PageStateContainer mPageStateContainer;

	private ArrayList mBarnnerList;

	private ImageViewLoader imageLoader;
	
	RequestStarter mStateHolderGet;

	ListView mListView;
	public void setListView(ListView listView) {
		mListView = listView;
		
	}

	ViewPager mViewPager;

	public void setViewPager(ViewPager viewPager) {
		mViewPager = viewPager;
	}

	public LoopBannerView(Context context, LayoutInflater layoutInflater) {
		super(context, layoutInflater);
		init();
	}

	@Override
	protected int getLayout() {
		return R.layout.community_loopbannerview;
	}

	@Override
	protected void initTitle() {
	}

	@Override
	protected void initData() {
		mStateHolderGet = new RequestStarter();
		imageLoader = ApplicationTool.getInstance().getImageViewLoader();
	}

	@Override
	protected void initTitleView() {
	}

	@Override
	protected void initView() {
		mLoopBannerViewer = (LoopBannerViewer) getView(null).findViewById(R.id.loop_banner_container);
		mPageStateContainer = (PageStateContainer) mViewContainer.findViewById(R.id.page_state_container);
	}
	@Override
	protected void initListener() {
	}

	@Override
	protected void initViewData() {
	}

	@Override
	protected void initInternetData() {
	}

	@Override
	public void processItem(Object object, int position) {
		super.processItem(object, position);
		// The row fetches only while no banners are held. A success with empty data still leaves
		// an empty list, so every later bind asks again.
		if (mBarnnerList == null || mBarnnerList.size()<= 0) {
			this.ask();
		}
	}

	private void ask() {
		// The request is a cached one to the recommended topic group endpoint and sends no
		// parameters.
		mStateHolderGet.startCachedRequest(mContext,
				"wogame/topicGroup/recoTopicGroup.do", true, false, null,
				null, new Response.Listener() {

					@Override
					public void onResponse(Object arg0) {
						onResponse((String) arg0);
					}

					public void onResponse(String response) {
						Logger2.info(LoopBannerView.class.getSimpleName(),
								"response=" + response);

						// The running flag is cleared before parsing so that later binds can start
						// a new request.
						mStateHolderGet.setRunning(false);
						responseComplete(response);
					}

				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// On a network error the strip is hidden and mBarnnerList stays unset, so
						// the next bind retries.
						mLoopBannerViewer.setVisibility(View.GONE);
					}
				});
	}

	final void responseComplete(String response) {
		// A null or empty response skips all handling, leaving the viewer's visibility as it was.
		boolean hasError = TextUtils.isEmpty(response);
		// handle the response
		try {
			if (!hasError) {
				JSONObject o = new JSONObject(response);
				int result = o.optInt("result");
				// A non-zero result code changes nothing, including the parent scroll views.
				if (result == 0) {
					List<BannerInfo> bannerInfos = BannerInfo
							.listFromJson(o.optJSONArray("data"));
					mBarnnerList = new ArrayList();
					if (bannerInfos != null && bannerInfos.size() > 0) {
						// The banner list is capped at three. For example, five entries show the
						// first three, while two entries show both.
						int size = bannerInfos.size() < 3 ? bannerInfos.size()
								: 3;
						for (int i = 0; i < size; i++) {
							BannerInfo bannerInfo = bannerInfos.get(i);
							bannerInfo.resType = 7;
							mBarnnerList.add(bannerInfo);
						}
						mLoopBannerViewer.setData(mBarnnerList, imageLoader,
								StatConstants.COMMUNITY_BANNER);
						mLoopBannerViewer.setVisibility(View.VISIBLE);
					} else {
						mLoopBannerViewer.setVisibility(View.GONE);
					}
		
					// Both parents are passed after every result-0 response, even when the strip
					// has just been hidden.
					mLoopBannerViewer.setParentScrollView(mListView);
					mLoopBannerViewer.setParentScrollView(mViewPager);
				}
			}
		} catch (JSONException e) {
			// A JSON parse failure is only logged, so the viewer keeps whatever it was showing
			// before.
			e.printStackTrace();
		}
	}

}
