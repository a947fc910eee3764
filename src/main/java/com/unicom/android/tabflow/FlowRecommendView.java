/*
 * Renders one hot-activity row of the flow list by copying the AdInfo inside a FlowObject into a
 * banner card: title, description, start and end time, a corner mark and a banner image. Child
 * views are looked up once during setup and kept in fields, and processItem then rebinds them for
 * each item the adapter hands over. An ended activity gets a pressed-style background, a visible
 * end overlay and a click listener that does nothing. A live activity opens its link in a web view
 * when clicked.
 */
package com.unicom.android.tabflow;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.actions.CornerMarkBinder;
import com.unicom.android.base.BaseView;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.game.R;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.tabflow.flowmanager.FlowObject;
import com.unicom.android.webview.WebViewParaModel;

public class FlowRecommendView extends BaseView{
	
	private ImageViewLoader imageLoader;
	
	private RelativeLayout rl_banner_style;
	private TextView tv_banner_style;//标题
	private TextView tv_banner_title;
	private TextView tv_banner_desc;
	private TextView tv_banner_time;//时间
	private ImageView img_banner;//背景
	
	/**
	 * Corner mark image, found on mViewContainer rather than through getView(null) like the other
	 * children.
	 */
	ImageView ivmark;
	ViewGroup viewGroup;
	View overView;

	public FlowRecommendView(Context context, LayoutInflater inflater) {
		super(context, inflater);
		init();
	}

	@Override
	protected int getLayout() {
		return R.layout.flow_recommend_view;
	}

	@Override
	protected void initTitleView() {
	}

	@Override
	protected void initTitle() {
	}

	@Override
	protected void initInternetData() {
	}

	@Override
	protected void initView() {
		ivmark = (ImageView)mViewContainer.findViewById(R.id.iv_cornermark);
	}

	@Override
	protected void initData() {
		// Each recommend row creates its own loader instance, while FlowTaskView uses the shared
		// one from ApplicationTool.
		imageLoader = new ImageViewLoader();
		// Views are resolved once here and reused on every processItem call, so a recycled row
		// does not search its hierarchy again.
		tv_banner_style = (TextView)getView(null).findViewById(R.id.tv_banner_style);
		tv_banner_title = (TextView)getView(null).findViewById(R.id.tv_banner_title);
		tv_banner_desc = (TextView)getView(null).findViewById(R.id.tv_banner_desc);
		tv_banner_time = (TextView)getView(null).findViewById(R.id.tv_banner_time);
		img_banner = (ImageView)getView(null).findViewById(R.id.img_banner);
		rl_banner_style = (RelativeLayout)getView(null).findViewById(R.id.rl_banner_style);
		viewGroup = (ViewGroup)getView(null).findViewById(R.id.temp_bg);
		overView = getView(null).findViewById(R.id.huodong_end_overview);
	}

	@Override
	protected void initViewData() {
	}

	@Override
	protected void initListener() {
	}

	@Override
	public void processItem(final Object item, int position) {
		super.processItem(item, position);
		final FlowObject object = (FlowObject) item;
		tv_banner_title.setText(object.flowModelObject.title);
		
		tv_banner_desc.setText(object.flowModelObject.desc);
		
		// Start and end texts are joined with a plain hyphen, so a start text "A" and an end text
		// "B" show as "A-B".
		tv_banner_time.setText(object.flowModelObject.getStartTimeText()+"-"+object.flowModelObject.getEndTimeText());
		
		// Only the first activity of a group gets bannerTitle (see
		// FlowObject.parseHotActivityGroup), so the style header appears once per group and
		// is hidden on the other rows.
		if(object.bannerTitle != null){
			tv_banner_style.setText(object.bannerTitle);
			rl_banner_style.setVisibility(View.VISIBLE);
		}else{
			rl_banner_style.setVisibility(View.GONE);
		}
		
		// The mark value is the inverse of the expiry flag: isExpire 0 (live) passes 1 and
		// isExpire 1 (ended) passes 0.
		CornerMarkBinder.setStatusMark(ivmark, 1 - object.flowModelObject.isExpire);
		// 已经结束
		if(object.flowModelObject.isExpire != 0){
			viewGroup.setBackgroundResource(R.drawable.item_card_background_pressed);
			overView.setVisibility(View.VISIBLE);
		}
		// 没有结束
		else{
			viewGroup.setBackgroundResource(R.drawable.item_card_background_normal);
			overView.setVisibility(View.GONE);
		}
		
		Log.d("item.flowModelObject.banner_url", ""+object.flowModelObject.bannerUrl);
		// default_normal is passed for both drawable arguments while the banner URL is loaded into
		// img_banner.
		imageLoader.displayImage(mContext, object.flowModelObject.bannerUrl, img_banner, R.drawable.default_normal, R.drawable.default_normal);
		// The listener is replaced on every bind so it captures the current item. Ended items
		// (is_expire set) ignore clicks.
		mViewContainer.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(object.flowModelObject.isExpire == 0){
					WebViewParaModel model = new WebViewParaModel();
					model.title = object.flowModelObject.title;
					model.url = object.flowModelObject.linkUrl;
					// The launch is tagged with FLOW_RECOMMEND_CLICK, which keeps these clicks
					// apart from task rows, which pass FLOW_TASK_CLICK.
					ActivityLauncher.openWebViewModel(mContext, model, new String[]{StatConstants.FLOW_RECOMMEND_CLICK});
				}
			}
		});
	}
}
