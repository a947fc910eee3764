/*
 * Renders one flow-task row by copying the LinkInfo inside a FlowObject into an icon, a title, a
 * description and a status tag. Child views are cached once in initData and rebound by processItem
 * for each item. Every visible state is set explicitly because rows are reused for other items. An
 * ended task (isExpire not 0) gets the ended tag styling, a visible overlay and the pressed card
 * background, and its clicks are ignored. Otherwise a click opens the task link in a web view.
 */
package com.unicom.android.tabflow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.actions.CornerMarkBinder;
import com.unicom.android.base.BaseView;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.tabflow.flowmanager.FlowObject;
import com.unicom.android.webview.WebViewParaModel;

public class FlowTaskView extends BaseView {

	private ImageView img_flow_item_icon;
	private TextView tv_flow_title;
	private TextView tv_flow_content;
	private TextView tv_tag;
	private ViewGroup viewGroup;
	private View overView;
	
	public FlowTaskView(Context context, LayoutInflater inflater) {
		super(context, inflater);
		init();
	}

	@Override
	protected int getLayout() {
		return R.layout.flow_task_view;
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
	}

	@Override
	protected void initData() {
		img_flow_item_icon = (ImageView)getView(null).findViewById(R.id.img_flow_item_icon);
		tv_flow_title = (TextView)getView(null).findViewById(R.id.tv_flow_title);
		tv_flow_content = (TextView)getView(null).findViewById(R.id.tv_flow_content);
		// The status tag is looked up by id tag and is restyled on every bind.
		tv_tag = (TextView)getView(null).findViewById(R.id.tag);
		viewGroup = (ViewGroup)getView(null).findViewById(R.id.temp_content);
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
		
		if (object.flowTaskmodel != null) {
			tv_flow_title.setText(object.flowTaskmodel.title);
		}
		// A null description is replaced by an empty string so that a recycled row does not keep
		// the previous task's text.
		if (object.flowTaskmodel.desc != null) {
			tv_flow_content.setText(object.flowTaskmodel.desc);
		} else {
			tv_flow_content.setText("");
		}
		
		// This runs with 0 before the branch below, which then overwrites the tag's text, colour
		// and background in both states.
		CornerMarkBinder.setEndedLabel(tv_tag, 0);
		// 已经结束
		if (object.flowTaskmodel.isExpire != 0) {
			tv_tag.setText("已结束");// 当当前状态为false时候显示已结束
			overView.setVisibility(View.VISIBLE);
			viewGroup.setBackgroundResource(R.drawable.item_card_background_pressed);
			tv_tag.setTextColor(mContext.getResources().getColor(R.color.lightgray));
			tv_tag.setBackgroundResource(R.drawable.yijieshu);
		}
		// 没有结束
		else {
			// The live state resets the text, background, colour, overlay and card, so a row
			// previously bound to an ended task is fully restored.
			tv_tag.setText("进行中");

			tv_tag.setBackgroundResource(R.drawable.btn_download_default);
			
			overView.setVisibility(View.GONE);
			viewGroup.setBackgroundResource(R.drawable.item_card_background_normal);
			tv_tag.setTextColor(mContext.getResources().getColor(R.color.base_main_tone));
		}
		
		// Icons go through the shared image view loader. default_icon_72 is passed as both
		// drawable arguments.
		ApplicationTool.getInstance().getImageViewLoader().displayImage(mContext, object.flowTaskmodel.iconUrl, img_flow_item_icon, R.drawable.default_icon_72, R.drawable.default_icon_72);
		// The listener is rebound per item so it captures the current object. Clicks on ended
		// tasks (is_expire set) do nothing.
		mViewContainer.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(object.flowTaskmodel.isExpire == 0){
						WebViewParaModel model = new WebViewParaModel();
						model.title = object.flowTaskmodel.title;
						model.url = object.flowTaskmodel.linkUrl;
						// Task clicks are tagged FLOW_TASK_CLICK when the web view is launched.
						ActivityLauncher.openWebViewModel(mContext, model, new String[]{StatConstants.FLOW_TASK_CLICK});
				}
			}
		});
	}
	
}
