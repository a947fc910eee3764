/*
 * Activity that shows member gifts, grouped under their games. initData looks up the views, binds
 * the adapter, starts the gift-list request and registers a receiver for the gift-change
 * broadcast. The request's success listener refills the shared gifts list and calls updateList.
 * The error listener shows the content and installs a retry that calls loadGifts again. The
 * listeners read requester and stateContainer directly, so both must be set in initData before
 * loadGifts runs.
 */
package com.unicom.android.member;

import android.content.IntentFilter;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.base.BaseActivity;
import com.unicom.android.game.R;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.member.adapter.GiftListAdapter;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.webview.WebViewParaModel;
import com.unicom.android.widget.XListView;

import java.util.ArrayList;

/**
 * 会员礼包界面
 */
public class MemberGift extends BaseActivity implements View.OnClickListener {
	private RelativeLayout backLayout;
	private XListView listView;
	private GiftListAdapter adapter;
	private TextView introduceText;

	/**
	 * Shared with GiftListResponseListener, which clears and refills it; updateList then hands it
	 * to the adapter.
	 */
	ArrayList gifts;
	PageStateContainer stateContainer;
	/**
	 * Both response listeners clear its running flag when a request finishes.
	 */
	RequestStarter requester;

	/**
	 * Created once per activity and reused by every loadGifts call, including retries.
	 */
	Response.Listener successListener = new GiftListResponseListener(this);
	Response.ErrorListener errorListener = new GiftErrorListener(this);

	/**
	 * Shows the loading state first; the success or error listener later switches back to content.
	 */
	final void loadGifts() {
		stateContainer.showLoading();
		requester.startPostRequest(this, "wogame/vipGifts.do", false, false, null, null, successListener, errorListener);
	}
	/**
	 * Called after gifts is refilled so the rows redraw with the new data.
	 */
	protected void updateList() {
		adapter.setDataList(gifts);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected int getLayout() {
		return R.layout.member_gift;
	}

	@Override
	protected View getLayoutView() {
		return null;
	}

	@Override
	protected void initTitleView() {
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void initViewData() {
	}

	/**
	 * Order matters: gifts, adapter and requester are created and stateContainer is looked up
	 * before loadGifts, which uses all of them.
	 */
	@Override
	protected void initData() {
		gifts = new ArrayList();
		adapter = new GiftListAdapter(this);
		requester = new RequestStarter();
		backLayout = (RelativeLayout) findViewById(R.id.rl_back_btn);
		backLayout.setOnClickListener(this);
		introduceText = (TextView) findViewById(R.id.tv_member_introduce);
		introduceText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		introduceText.setOnClickListener(this);

		stateContainer = (PageStateContainer) findViewById(R.id.page_state_container);
		listView = (XListView) findViewById(R.id.listview);
		listView.setXListViewListener(new GiftListViewListener(this));
		listView.setAdapter(adapter);
		// The whole list arrives in one request, so pulling to refresh or load more is turned off.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		loadGifts();

		// Analytics统计信息
		String source = getIntent().getStringExtra("INTENT_KEY_PATH_SOURCE");
		String[] pathArray = StatReporter.splitParts(source);
		// The page-show event is reported only when the launching intent carried a non-empty
		// source path.
		if (!TextUtils.isEmpty(source)) {
			StatReporter.reportPageShow(StatConstants.memberGiftSource, pathArray);
		}
		// Listens for the action GiftButtonStyler broadcasts after a successful exchange;
		// onDestroy unregisters it.
		receiver = new MessageObserver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.unicom.android.game.ACTION_BROADCAST_GIFT_CHANGE_SUCCESS");
		registerReceiver(receiver, filter);
	}

	@Override
	protected void initTitle() {
	}

	@Override
	protected void initListener() {
	}

	@Override
	protected void initInternetData() {
	}

	@Override
	protected boolean onBackKeyDown() {
		finish();
		return true;
	}

	@Override
	public void onClick(View v) {
		// The back button and the back key both end the activity through onBackKeyDown.
		if (v == backLayout) {
			onBackKeyDown();
		}else if(v == introduceText){
			WebViewParaModel model = new WebViewParaModel();
			model.title = "会员特权";
			// The intro link opens a web view whose address comes from a stored preference value.
			model.url = (String)PrefKeys.vipMemberAboutUrl.getValue();
			Log.d("MemberGift", " " + model.url);
			ActivityLauncher.openWebViewModel(this,model, new String[]{"MemberGift"});
		}
	}
	private MessageObserver receiver;

	@Override
	protected void onDestroy() {
		// Pairs with the registration in initData.
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Log.v(MemberGift.class.getSimpleName(), "onRestart()");
	}

}
