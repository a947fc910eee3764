/*
 * Shows a fixed list of four rows, with item types 12 to 15, through MineItemsAdapter, and turns
 * off both pull-to-refresh and load-more. While the view exists, MineToolReceiver turns login,
 * logout and refresh broadcasts into adapter refresh calls. When the view is destroyed, the
 * adapter's header is refreshed after the receiver is removed.
 */
package com.unicom.android.tabme.minemanager;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.android.game.R;
import com.unicom.android.tabme.minetool.FlowGiftItem;
import com.unicom.android.widget.XListView;

import java.util.ArrayList;

public class MineToolFragment extends Fragment {
	
	private XListView listView;
	private String title="Defaut Value";
	private ArrayList items;
	private MineToolReceiver receiver;

 
    public static MineToolFragment newInstance(String title){
    	// The title travels in the argument bundle, so onCreate can read it back even after the
    	// fragment is recreated.
    	MineToolFragment f = new MineToolFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        f.setArguments(args);
        return f;
    }
    
    /**
     * Package-private so MineToolReceiver can reach it; it stays null until setupList runs in the
     * first onCreateView.
     */
    MineItemsAdapter adapter;
    private void setupList(){
    	items=new ArrayList();
    	adapter=new MineItemsAdapter(getActivity(),items);
    	FlowGiftItem item12 = new FlowGiftItem();
		item12.itemType=12;
		items.add(item12);
		FlowGiftItem item13 = new FlowGiftItem();
		item13.itemType=13;
		items.add(item13);
		FlowGiftItem item14 = new FlowGiftItem();
		item14.itemType=14;
		items.add(item14);
		FlowGiftItem item15 = new FlowGiftItem();
		item15.itemType=15;
		items.add(item15);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
    }

	@Override
	public void onAttach(final Activity activity) {
		// Created here; onCreateView registers it and onDestroyView unregisters it.
		receiver=new MineToolReceiver(this);
		super.onAttach(activity);
	}
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
            title = getArguments().getString("title");
        }
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.view_mine, container, false);
		listView=(XListView)root.findViewById(R.id.listviews);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		// Must follow findViewById, because setupList sets the adapter on listView.
		setupList();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.unicom.android.game.ACTION_BROADCAST_LOGIN_CALL_BACK");
		intentFilter.addAction("com.unicom.android.game.ACTION_BROADCAST_LOGIN_OUT_CALL_BACK");
		intentFilter.addAction("com.unicom.android.game.ACTION_BROADCAST_REFRESH_UI");
		// Registered on each view creation and matched by the unregister in onDestroyView, so a
		// recreated view does not register the receiver twice.
		getActivity().registerReceiver(receiver, intentFilter);
		return root;
	}
	
	@Override
	public void onDestroyView(){
		getActivity().unregisterReceiver(receiver);
		adapter.refreshHeader();
		super.onDestroyView();
	}

}
