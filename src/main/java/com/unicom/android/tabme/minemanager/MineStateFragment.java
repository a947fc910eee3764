/*
 * Shows a paged list of events. reload empties the items, adds a leading type-22 row and starts
 * again at page 1. While logged in, loadPage posts page_num with a page size of 20, and
 * MineStateResponseListener appends each page. While logged out, loadPage adds one header row and
 * turns off loading more. Scrolling to the end calls loadPage, and login, logout and refresh
 * broadcasts call reload.
 */
package com.unicom.android.tabme.minemanager;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.game.R;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.tabme.minetool.FlowGiftItem;
import com.unicom.android.widget.XListView;

import java.util.ArrayList;

public class MineStateFragment extends Fragment {
	
	/**
	 * Static, so the response listener reaches it as MineStateFragment.listView; it holds the list
	 * view from the latest onCreateView.
	 */
	public static XListView listView;
	private String title="Defaut Value";
	private MineToolAdapter adapter;
	ArrayList items;
	private MineStateReceiver receiver;
	
	String[] jsonParams;
	RequestStarter starter;
	int pageNum;
	/**
	 * Counts header rows added since the last reload; the response listener adds a header only
	 * while this is 0.
	 */
	int stateItemCount=0;

  /**
   * Returns a new instance of this fragment with the given title.
   */
    public static MineStateFragment newInstance(String title){
    	MineStateFragment f = new MineStateFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        f.setArguments(args);
        return f;
    }
    
    private void setupList(){
    	pageNum=1;
    	items=new ArrayList();
    	adapter=new MineToolAdapter(getActivity());
		listView.setAdapter(adapter);
		reload();
    }
    
    Response.Listener responseListener=new MineStateResponseListener(this);

	Response.ErrorListener errorListener=new MineStateErrorListener(this);
	final void reload(){
		stateItemCount=0;
    	if (items!=null&&items.size()>0){
    		items.clear();
    	}
		FlowGiftItem item = new FlowGiftItem();
		item.itemType = 22;
		items.add(item);

    	pageNum=1;
		loadPage();
    }
    
    
	final void loadPage(){
		Boolean isLoggedin = (Boolean) PrefKeys.loginState.getValue();
		if(isLoggedin) {
			// Page size is fixed at 20; the response listener treats exactly 20 events as a sign
			// that more pages may follow.
			jsonParams=new String[] {RequestUtils.toJsonIntString(new String[]{"page_num","page_size"}, 
					new int[]{pageNum,20})};
			starter.startPostRequest(getActivity(), "wogame/myEvents.do", 
					false, false, new String[] { "jsondata" }, jsonParams, responseListener, errorListener);
		}
		else {
			listView.setPullLoadEnable(false);
			FlowGiftItem giftItem = new FlowGiftItem();
			giftItem.itemType = 24;
			giftItem.rank = 1;
			// rank 1 marks this logged-out header; the response listener uses rank 0 when events
			// came back and rank 2 when none did.
			items.add(giftItem);
			refreshAdapter();
		}
	}
	
	final void refreshAdapter(){
		// setItems copies into the adapter's own list, so any change to items shows only after
		// this call.
		adapter.setItems(items);
		adapter.notifyDataSetChanged();
	}
	

	@Override
	public void onAttach(final Activity activity) {
		receiver=new MineStateReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.unicom.android.game.ACTION_BROADCAST_LOGIN_CALL_BACK");
		intentFilter.addAction("com.unicom.android.game.ACTION_BROADCAST_LOGIN_OUT_CALL_BACK");
		intentFilter.addAction("com.unicom.android.game.ACTION_BROADCAST_REFRESH_UI");
		activity.registerReceiver(receiver, intentFilter);
		super.onAttach(activity);
	}
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
            title = getArguments().getString("title");
        }
		starter=new RequestStarter();
		pageNum=1;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.view_state, container, false);
		listView = (XListView) root.findViewById(R.id.listviews);
		listView.setXListViewListener(new MineStateLoadMoreListener(this));
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		setupList();
		return root;
	}
	
	@Override
	public void onDetach(){
		getActivity().unregisterReceiver(receiver);
		super.onDetach();
	}
}
