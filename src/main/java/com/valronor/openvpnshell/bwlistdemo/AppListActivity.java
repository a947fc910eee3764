/*
 * Shows the app-list fragment in this activity and reacts to its edits and to VPN status
 * broadcasts. The fragment reports edits through onListClickListener, which sets isClicked. The
 * confirm menu item then saves the fragment's changes and starts the VPN through AppUtil; with no
 * edits, any menu item just closes the screen. A status receiver is registered in onStart and
 * removed in onStop, and each status event shows its name in a single reused toast. When the VPN
 * dialog is dismissed, the activity finishes.
 */
package com.valronor.openvpnshell.bwlistdemo;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.valronor.openvpnshell.bwlistdemo.fragments.PlaceholderFragment;
import com.valronor.openvpnshell.bwlistdemo.intf.IDialogListener;
import com.valronor.openvpnshell.bwlistdemo.intf.IVPNBroadCastReceiverListener;
import com.valronor.openvpnshell.bwlistdemo.receiver.VpnStatusLReceiver;
import com.valronor.openvpnshell.bwlistdemo.utils.AppUtil;
import com.valronor.openvpnshell.bwlistdemo.utils.PackageResourceUtils;
import com.valronor.openvpnshell.bwlistdemo.utils.PackageResourceUtils.Resourcetype;
import com.valronor.openvpnshell.reflect.ReflectInvoke;
import com.valronor.openvpnshell.tool.SharePF;

public class AppListActivity extends ActionBarActivity {
	/**
	 * Set by the fragment callback and never cleared, so after the first edit every later confirm
	 * saves and starts the VPN.
	 */
	boolean isClicked = false;
	private PackageResourceUtils resourceUtils;
	MenuItem menuItem;
	private SharePF sf;
	PlaceholderFragment placeholderFragment;
	Toast toast;
	private ReflectInvoke reflectInvoke;
	PlaceholderFragment.OnListClickListener onListClickListener = new PlaceholderFragment.OnListClickListener() {

		@Override
		public void onListClicked() {
			isClicked = true;
		}

		// The dismiss listener is set before startVpn so that closing the dialog finishes this
		// activity.
		@Override
		public void onKeyConfiguration() {
			AppUtil.getInstance().setDialogDisMissListener(iDialogListener);
			AppUtil.getInstance().startVpn(AppListActivity.this);

		}
	};
	private VpnStatusLReceiver mReceiver;

	IDialogListener iDialogListener = new IDialogListener() {

		@Override
		public void onDialogDisMiss() {
			AppListActivity.this.finish();
		}
	};
	
	/**
	 * Each callback only shows the event name; the Intent extras are not read.
	 */
	IVPNBroadCastReceiverListener ivpnBroadCastReceiverListener = new IVPNBroadCastReceiverListener() {
		
		@Override
		public void onVpnExit(Intent intent) {
			showToast("onVpnExit",Toast.LENGTH_LONG);
		}
		
		@Override
		public void onVpnError(Intent intent) {
			showToast("onVpnError",Toast.LENGTH_LONG);
			
		}
		
		@Override
		public void onVpnConnected(Intent intent) {
			showToast("onVpnConnected",Toast.LENGTH_LONG);
			
		}
		
		@Override
		public void onVpnConnecting(Intent intent) {
			showToast("onVpnConnecting",Toast.LENGTH_LONG);
			
		}
		
		@Override
		public void onStartInf(Intent intent) {
			showToast("onStartInf",Toast.LENGTH_LONG);
			
		}
		
		@Override
		public void onRxTx(Intent intent) {
			showToast("onRxTx",Toast.LENGTH_LONG);
			
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sf = new SharePF(this);
		resourceUtils = PackageResourceUtils.getInstances();
		resourceUtils.init(this);
		// The layout and other resources are looked up by name at runtime through
		// PackageResourceUtils instead of through compiled resource constants.
		View view = resourceUtils.getParentView(this, "bwl_activity_list");
		setContentView(view);
		reflectInvoke = ReflectInvoke.getInstance(this);
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setTitle(resourceUtils.getString("bwl_title_action_bar"));
		// On recreation the fragment manager has already re-attached the fragment to the
		// container, so it is looked up and reused rather than added a second time.
		if (savedInstanceState != null) {
			placeholderFragment = (PlaceholderFragment) getSupportFragmentManager()
					.findFragmentById(resourceUtils.getResourceId("container", Resourcetype.id));
		}
		if (placeholderFragment == null) {
			placeholderFragment = new PlaceholderFragment();
		}
		// Set on both paths so that a restored fragment reports its edits to this activity
		// instance.
		placeholderFragment.setOnListClickListener(onListClickListener);

		if (savedInstanceState == null) {
			@SuppressWarnings("deprecation")
			android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager()
					.beginTransaction();
			ft.add(resourceUtils.getResourceId("container", Resourcetype.id),
					placeholderFragment).commit();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// With card type on, no menu is inflated, but returning true still lets the (empty) menu
		// be shown.
		if (!sf.isCardType()) {
			getMenuInflater().inflate(
					resourceUtils.getResourceId("main", Resourcetype.menu),
					menu);
		}
		return true;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		menuItem = item;
		if (menuItem.getItemId() == resourceUtils.getResourceId(
				"action_menu_comfirm", Resourcetype.id)
				&& isClicked) {
			AppUtil.getInstance().setDialogDisMissListener(iDialogListener);
			placeholderFragment.saveAppInfos();
			AppUtil.getInstance().startVpn(this);
		} else if (!isClicked) {
			finish();

		}

		return super.onOptionsItemSelected(item);

	}

	@Override
	protected void onStart() {
		super.onStart();
		// A fresh receiver is created on each start and released in onStop, so registrations never
		// pile up across start/stop cycles.
		mReceiver = new VpnStatusLReceiver();
		mReceiver.setVPNStatusReceiver(ivpnBroadCastReceiverListener);
		IntentFilter statusFilter = new IntentFilter();

		statusFilter.addAction("com.valronor.openvpn.VPN_STATUS.connected");
		statusFilter.addAction("com.valronor.openvpn.VPN_STATUS.connecting");
		statusFilter.addAction("com.valronor.openvpn.VPN_STATUS.exiting");
		statusFilter.addAction("com.valronor.openvpn.VPN_STATUS.exit");
		statusFilter.addAction("com.valronor.openvpn.VPN_STATUS.error");
		statusFilter.addAction("com.valronor.openvpn.VPN_STATUS.flow");
		statusFilter.addAction("com.valronor.openvpn.VPN_STATUS.so");
		// The receiver gets only these seven status actions, and the listener above turns them
		// into toasts.
		registerReceiver(mReceiver, statusFilter);
	}

	@Override
	protected void onStop() {
		super.onStop();
		unregisterReceiver(mReceiver);
		AppUtil.getInstance().unRegisterOpenVpnSysReceiver();
	}

	/**
	 * Reusing one Toast replaces its text instead of queuing a new toast for each of a quick run
	 * of status broadcasts.
	 */
	protected void showToast(String text, int duration) {
		if (toast == null) {
			toast = Toast.makeText(this, text, duration);
		} else {
			toast.setText(text);
		}
		toast.show();
	}
}
