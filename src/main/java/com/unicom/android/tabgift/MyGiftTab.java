/*
 * Shows the signed-in user's gifts, or a sign-in prompt when the login preference is false.
 * initData finds the views, sets their visibility from the login state, wires the adapter and pull
 * listener, and starts the first load unless loaded is set. loadData posts a paged myGifts request
 * whose callbacks are GiftListResponseListener and GiftListErrorListener; reload and forcedRefresh
 * both go through it. Tapping the login area or either underlined link opens a LoginDialog with a
 * GiftRefreshListener for this tab.
 */
package com.unicom.android.tabgift;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.unicom.android.tabgift.model.Gift;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.game.R;
import com.unicom.android.login.LoginDialog;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.tab.TabPage;
import com.unicom.android.tabgift.view.MyGiftAdapter;
import com.unicom.android.widget.XListView;

import java.util.ArrayList;
import java.util.Map;

public class MyGiftTab extends TabPage implements View.OnClickListener
{
	RequestStarter requestLoader;
	Response.Listener responseListener = new GiftListResponseListener(this);
	Response.ErrorListener errorListener = new GiftListErrorListener(this);
	private String[] params;
	private Map extraParams;
	private ImageViewLoader imageLoader;
	
	XListView listView;
	MyGiftAdapter adapter;
	/**
	 * Passed to the adapter in initData. forcedRefresh clears it before reloading.
	 */
	ArrayList<Gift> gifts;
	boolean loaded;
	
	/**
	 * Page index and size are sent with each request, with 20 items per page.
	 */
	int pageNum = 1;
	private int pageSize = 20;
	
	private RelativeLayout loginLayout;
	private RelativeLayout notLoginLayout;
	/**
	 * Hidden at start. loadData hides it again when the user is logged out.
	 */
	RelativeLayout emptyLayout;
	
	private TextView registerText;
	private TextView loginText;
	
	public MyGiftTab(Context mContext, LayoutInflater mLayoutInflater)
	{
		this.mContext=mContext;
		this.mLayoutInflater=mLayoutInflater;
		getView(null);
		init();
	}
	
	@Override
	protected int getLayout() {
		return R.layout.gift_game_mine_main;
	}

	@Override
	public void initData() {
		imageLoader = new ImageViewLoader();
		requestLoader = new RequestStarter();
		gifts = new ArrayList();
		
		listView=(XListView) getView(null).findViewById(R.id.listview);
		
		loginLayout=(RelativeLayout) getView(null).findViewById(R.id.rl_login);
		loginLayout.setOnClickListener(this);
		notLoginLayout=(RelativeLayout) getView(null).findViewById(R.id.rl_login_not);
		emptyLayout=(RelativeLayout) getView(null).findViewById(R.id.rl_nopackage);
		emptyLayout.setVisibility(View.GONE);
		
		// The login preference decides whether the list or the sign-in prompt is visible.
		boolean login=(Boolean) PrefKeys.loginState.get();
		if(login){
			notLoginLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}else {
			listView.setVisibility(View.GONE);
			notLoginLayout.setVisibility(View.VISIBLE);
		}
		
		registerText=(TextView) getView(null).findViewById(R.id.tv_hand_register);
		TextPaint tp1=registerText.getPaint();
		// setFlags replaces all paint flags with the underline flag alone.
		tp1.setFlags(Paint.UNDERLINE_TEXT_FLAG);
		registerText.setOnClickListener(this);
		loginText=(TextView) getView(null).findViewById(R.id.tv_hand_login);
		TextPaint tp2=loginText.getPaint();
		tp2.setFlags(Paint.UNDERLINE_TEXT_FLAG);
		loginText.setOnClickListener(this);
		
		adapter = new MyGiftAdapter(mContext, imageLoader);
		adapter.setItems(gifts);
		listView.setAdapter(adapter);
		listView.setXListViewListener(new GiftListPullListener(this));
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		// The first request is skipped when loaded is already true.
		if (!loaded)
		{
			loadData();
		}
	}

	@Override
	public void initInternetData() {
	}

	@Override
	public void initListener() {
		listView.setOnItemClickListener(new GiftItemClickListener(this));
	}

	@Override
	public void initTitle() {
	}

	@Override
	public void initTitleView() {
	}

	@Override
	public void initView() {
	}

	@Override
	public void initViewData() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
	}

	@Override
	public Bundle onSaveInstanceState() {
		return null;
	}

	@Override
	public void setTabSelected(boolean selected) {
	}
	
	@Override
	public void onClick(View v) {
		// Each clickable view opens the dialog with its own type: 4 for the login area, 2 for the
		// register link and 3 for the login link.
		if(v==loginLayout){
			showLoginDialog(4);
		}else if (v == registerText) {
			showLoginDialog(2);
		} else if(v==loginText){
			showLoginDialog(3);
		}
	}
	
	private void showLoginDialog(int type){
		LoginDialog dialog = new LoginDialog(mContext,type, new GiftRefreshListener(this));
		dialog.show();
	}

	private void loadData()
	{
		// Checked again on every load, so a login or logout since initData is reflected in the
		// layout.
		boolean login = (Boolean) PrefKeys.loginState.get();
		if (login) {
			notLoginLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			String userId = (String) PrefKeys.userId.get();
			// With a null or empty user id no request is sent, and the list stays visible.
			if(userId != null && userId.length() > 0){
				// Example: page 1 with size 20 becomes the jsondata value.
				params = new String[]{RequestUtils.toJsonIntString(new String[]{"page_num","page_size"},new int[]{pageNum,pageSize})};
				extraParams = RequestUtils.buildParams(new String[]{"user_id"},new String[]{userId});
				extraParams = RequestUtils.buildHeaders(mContext, null);
				requestLoader.startRequestWithParams(mContext, "wogame/myGifts.do", false, false, new String[]{"jsondata"}, params,
						extraParams, responseListener, errorListener);
			}
		} else {
			notLoginLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.GONE);
		}
	}
	
	final void stopRefreshing()
	{
		// Package-visible so the list listeners can end the refresh indicator.
		listView.stopRefresh();
	}
	
	public void reload()
	{
		loadData();
	}
	
	@Override
    public void forcedRefresh()
    {
		// Clearing first means the next reply starts from an empty list. pageNum is left
		// unchanged.
		if (gifts.size() > 0) {
			gifts.clear();
		}
		loadData();
    }
}
