/*
 * Feeds the recommend tab's ListView from mDataList, a list of RecommendItem2 rows whose viewType,
 * 0 to 18, selects the view class. When no recycled view is given, getView builds a BaseView
 * through createView and stores it as the row's tag; otherwise it casts the tag back. Either way,
 * bindItem then starts the side loaders for module title rows and calls processItem. The adapter
 * is also the download listener handed to child views, and it redraws all rows when a download
 * status changes. The pager and list set through setViewPager and setListView are copied into
 * several views on each bind, so those views hold null until both are set.
 */
package com.unicom.android.tabrecommend.recommend;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.unicom.android.base.BaseListAdapter;
import com.unicom.android.base.BaseView;
import com.unicom.android.download.DownloadListener4;
import com.unicom.android.download.DownloadProgress;
import com.unicom.android.model.ModuleItem;

public class RecommendAdapter extends BaseListAdapter implements DownloadListener4 {
	/**
	 * Index just after the RECOMMEND title row, rewritten each time that title is bound. It is
	 * static, so every adapter instance shares it.
	 */
	public static int recommendPosition = 0;
	
	public RecommendAdapter(Activity activity) {
		super(activity);
		// Covers view types 0 through 18, because ListView needs every getItemViewType value to be
		// below the view type count.
		VIEW_TYPE_COUNT = 19;
	}
	
	/**
	 * bannerHolder is replaced each time a type 8 view is created. Each of the three loaders below
	 * is created on the first bind of its title and reused after that.
	 */
	RecommendMostInPage bannerHolder;
	RecommendGiftLoader giftHolder;
	public RecommendListLoader recommendListHolder;
	RecommendGameLoader recommendGameHolder;
	ViewPager viewPager;
	ListView listView;
	
	/**
	 * Forces the banner and the gift loader to reload; either one is skipped while it has not been
	 * created yet.
	 */
	public void refresh() {
		if (bannerHolder != null)
			bannerHolder.forcedRefresh();
		if (giftHolder != null)
			giftHolder.forceRefresh();
	}
	
	/**
	 * Starts module-specific loading for title rows (viewType 3) before binding the row itself. A
	 * null view, which createView produces for an unknown viewType, binds nothing.
	 */
	private void bindItem(BaseView view, int pos) {
		if (view != null) {
			RecommendItem2 item = (RecommendItem2) mDataList.get(pos);
			ModuleItem info = item.info;
			if (item.viewType == 3 && !info.type.equals("IN_GAME") && !info.type.equals("HOT_GAME")) {
				if (info.type.equals("GIFT")) { // 给力礼包
					// The gift loader is made once. Each bind moves it to the current title view, then
					// asks it to reload if needed.
					if (giftHolder == null) {
						giftHolder = new RecommendGiftLoader(mActivity, this, item, view);
					}
					giftHolder.setParentView(view);
					giftHolder.reloadIfNeeded();
				} else if (info.type.equals("ACTIVITY") || info.type.equals("PRE_PUBLISH")) { // 预热游戏--活动
				} else if (info.type.equals("RECOMMEND")) { // 推荐
					// Stores the index of the first row under the RECOMMEND title; a title at
					// position 5 gives 6.
					recommendPosition = pos + 1;
					if (recommendListHolder == null)
						recommendListHolder = new RecommendListLoader(mActivity, this, view);
					// bindHolder moves the loader's loading indicator onto this recycled title
					// view and hides it, and refresh then hides it again.
					recommendListHolder.bindHolder(view);
					recommendListHolder.refresh();
				} else if (info.type.equals("RECOMMEND_GAME")) {
					if (recommendGameHolder == null)
						recommendGameHolder = new RecommendGameLoader(mActivity, this, item, view);
					// bindHolder reattaches the loader to this title view; refresh sends a new
					// request only while the loader's forceRefresh is true.
					recommendGameHolder.bindHolder(view);
					recommendGameHolder.refresh();
				}
			}
			view.processItem(mDataList.get(pos), pos);
		}
	}
	
	/**
	 * Builds a new BaseView for the item's viewType, returning null for any type outside 0 to 18.
	 * Creating a type 8 view replaces bannerHolder, so refresh reaches only the newest one.
	 */
	private BaseView createView(RecommendItem2 item, int pos) {
		BaseView view = null;
		switch (item.viewType) {
		    case 13: // 主打推荐
			    EmphaticallyRecommendedView emphaticallyRecommendedView = new EmphaticallyRecommendedView(mActivity, mLayoutInflater, RecommendAdapter.this);
			    // These views get the outer ListView and ViewPager when they are created and again
			    // on every reuse in getView.
			    emphaticallyRecommendedView.setListView(listView);
			    emphaticallyRecommendedView.setViewPager(viewPager);
			    view = emphaticallyRecommendedView;
			    break;
		    case 3: // 模块标题
			    view = new ModularTitleView(mActivity, mLayoutInflater);
			    break;
		    case 8:
			    bannerHolder = new RecommendMostInPage(mActivity, mLayoutInflater);
			    view = bannerHolder;
			    break;
		    case 6: // 活动
			    view = new RecommendActivityView(mActivity, mLayoutInflater);
			    break;
		    case 2: // 热门游戏
			    view = new CurrentHotView(mActivity, mLayoutInflater, RecommendAdapter.this);
			    break;
		    case 7: // 预热游戏
			    view = new RecommendPreheatingPage(mActivity, mLayoutInflater);
			    break;
		    case 1: // 编辑推荐
			    EmphaticallyRecommendModule editorChoiceModule = new EmphaticallyRecommendModule(mActivity, mLayoutInflater, RecommendAdapter.this);
			    editorChoiceModule.setListView(listView);
			    editorChoiceModule.setViewPager(viewPager);
			    view = editorChoiceModule;
			    break;
		    case 4: // 给力礼包
			    view = new GiftItemView(mActivity, mLayoutInflater, RecommendAdapter.this);
			    break;
		    case 5: // 兑换
			    view = new GiftExchangeView(mActivity, mLayoutInflater, RecommendAdapter.this);
			    break;
		    case 9: // 大家玩游戏
			    DajiawanView dajiawanView = new DajiawanView(mActivity, mLayoutInflater);
			    dajiawanView.setParentListView(listView);
			    dajiawanView.setParentPager(viewPager);
			    view = dajiawanView;
			    break;
		    case 10:
			    BannerNoticeView bannerNoticeView = new BannerNoticeView(mActivity, mLayoutInflater, RecommendAdapter.this);
			    bannerNoticeView.setListView(listView);
			    bannerNoticeView.setViewPager(viewPager);
			    view = bannerNoticeView;
			    break;
		    case 11:
			    view = new RecommendNoticeView(mActivity, mLayoutInflater, RecommendAdapter.this);
			    break;
		    case 12: // 猜你喜欢
			    view = new GuessLikeView(mActivity, mLayoutInflater, this);
			    break;
		    case 15: // 频道
			    view = new ChannelCollectionsView(mActivity, mLayoutInflater, this);
			    break;
		    case 0: // 推荐列表
			    view = new RecommendListItemView(mActivity, mLayoutInflater, this);
			    break;
		    case 14:
			    DanjiRecommendModule danjiRecommendModule = new DanjiRecommendModule(mActivity, mLayoutInflater, RecommendAdapter.this);
			    danjiRecommendModule.setListView(listView);
			    danjiRecommendModule.setViewPager(viewPager);
			    view = danjiRecommendModule;
			    break;

		    case 17: // 横幅
			    view = new RecommendBannerItemView(mActivity, mLayoutInflater, this);
			    break;
		    case 18:
			    view = new NormalGameListItemView(mActivity, mLayoutInflater, this);
			    break;
		    case 16:
			    view = new RecommendLayoutView(mActivity, mLayoutInflater, this);
			    break;
		    default:
			    break;
		}
		return view;
	}
	
	public void setViewPager(ViewPager vp) {
		viewPager = vp;
	}
	
	public void setListView(ListView lv) {
		listView = lv;
	}
	
	@Override
	public int getItemViewType(int pos) {
		// The stored viewType is returned as is, so it has to stay between 0 and 18 to fit
		// VIEW_TYPE_COUNT.
		RecommendItem2 item = (RecommendItem2) mDataList.get(pos);
		return item.viewType;
	}
	
	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		BaseView view = null;
		int type = getItemViewType(pos);
		// For a fresh row, the view is created, inflated through getView(null) and tagged so that
		// a later recycle can get it back. If createView returns null, convertView stays null and
		// is returned that way.
		if (convertView == null) {
			view = createView((RecommendItem2) mDataList.get(pos), pos);
			if (view != null) {
				convertView = view.getView(null);
				convertView.setTag(view);
			}
		} else {
			// For a recycled row, ListView only passes a convertView made for the same view type,
			// so the tag holds the class that createView builds for that type.
			switch (type) {
			    case 13: // 主打推荐
				    EmphaticallyRecommendedView emphaticallyRecommendedView = (EmphaticallyRecommendedView) convertView.getTag();
				    emphaticallyRecommendedView.setListView(listView);
				    emphaticallyRecommendedView.setViewPager(viewPager);
				    view = emphaticallyRecommendedView;
				    break;
			    case 3: // 模块标题
				    view = (ModularTitleView) convertView.getTag();
				    break;
			    case 8:
				    view = (RecommendMostInPage) convertView.getTag();
				    break;
			    case 6: // 活动
				    view = (RecommendActivityView) convertView.getTag();
				    break;
			    case 2: // 热门游戏
				    view = (CurrentHotView) convertView.getTag();
				    break;
			    case 7: // 预热游戏
				    view = (RecommendPreheatingPage) convertView.getTag();
				    break;
			    case 1: // 编辑推荐
				    EmphaticallyRecommendModule editorChoiceModule = (EmphaticallyRecommendModule) convertView.getTag();
				    editorChoiceModule.setListView(listView);
				    editorChoiceModule.setViewPager(viewPager);
				    view = editorChoiceModule;
				    break;
			    case 4: // 给力礼包
				    view = (GiftItemView) convertView.getTag();
				    break;
			    case 5: // 兑换
				    view = (GiftExchangeView) convertView.getTag();
				    break;
			    case 9: // 大家玩游戏
				    DajiawanView dajiawanView = (DajiawanView) convertView.getTag();
				    dajiawanView.setParentListView(listView);
				    dajiawanView.setParentPager(viewPager);
				    view = dajiawanView;
				    break;
			    case 10:
				    BannerNoticeView bannerNoticeView = (BannerNoticeView) convertView.getTag();
				    bannerNoticeView.setListView(listView);
				    bannerNoticeView.setViewPager(viewPager);
				    view = bannerNoticeView;
				    break;
			    case 11:
				    view = (RecommendNoticeView) convertView.getTag();
				    break;
			    case 12: // 猜你喜欢
				    view = (GuessLikeView) convertView.getTag();
				    break;
			    case 15:
				    view = (ChannelCollectionsView) convertView.getTag();
				    break;
			    case 0:
				    view = (RecommendListItemView) convertView.getTag();
				    break;
			    case 14:
				    DanjiRecommendModule danjiRecommendModule = (DanjiRecommendModule) convertView.getTag();
				    danjiRecommendModule.setListView(listView);
				    danjiRecommendModule.setViewPager(viewPager);
				    view = danjiRecommendModule;
				    break;
			    case 17: // 横幅
				    view = (RecommendBannerItemView) convertView.getTag();
				    break;
			    case 18:
				    view = (NormalGameListItemView) convertView.getTag();
				    break;
			    case 16:
				    view = (RecommendLayoutView) convertView.getTag();
				    break;
				default:
					break;
			}
		}

		// Binding runs for fresh and recycled rows alike, so loaders reattach to whichever title
		// view currently shows them.
		bindItem(view, pos);
		return convertView;
	}

	@Override
	public void onInfoChanged(DownloadProgress progress) {
		
	}
	
	@Override
	public void onStatusChanged(int status) {
		// Any download status change redraws the rows through getView, which binds each one again.
		notifyDataSetChanged();
	}
}
