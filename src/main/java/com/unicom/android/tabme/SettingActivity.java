/*
 * Shows the client settings as check boxes. initViewData sets each box from its stored preference,
 * and initListener attaches a separate toggle listener to each box, each given this activity. The
 * dedicated-line section depends on login state. When logged in, the flow package order for the
 * stored phone number is requested and a result listener handles it. When logged out, the section
 * is labelled as not activated and its rows and boxes are disabled and unchecked. The back key
 * finishes the screen.
 */
package com.unicom.android.tabme;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.base.BaseActivity;
import com.unicom.android.game.R;
import com.unicom.android.widget.TopTitleBar;
import com.solnevex.android.tool.VPNTool;

/**
 * 设置Activity
 * 
 */
public class SettingActivity extends BaseActivity {
	private CheckBox autoInstallCheckBox;
	private CheckBox autoRemoveCheckBox;
	private CheckBox pushCheckBox;
	private CheckBox showPicCheckBox;
	private CheckBox updateCheckBox;

	/**
	 * Unlike the five boxes above, these dedicated-line views are package-private, so other
	 * classes in this package can reach them.
	 */
	CheckBox autoConnectCheckBox;
	CheckBox wifiAutoShutdownCheckBox;
	TextView dedicatedLineText;
	LinearLayout autoConnectLayout,wifiShutdownLayout;

	@Override
	protected int getLayout() {
		return R.layout.activity_setting;
	}

	@Override
	protected View getLayoutView() {
		return null;
	}

	@Override
	protected void initData() {
		
	}

	@Override
	protected void initInternetData() {
	}

	@Override
	protected void initListener() {
		showPicCheckBox.setOnCheckedChangeListener(new SettingShowPicToggleListener(this));

		// The auto-install box is wired to the root-permission listener.
		autoInstallCheckBox.setOnCheckedChangeListener(new SettingRootPermissionToggleListener(this));
		
		

		autoRemoveCheckBox.setOnCheckedChangeListener(new SettingAutoRemoveToggleListener(this));
	
		

		pushCheckBox.setOnCheckedChangeListener(new SettingPushToggleListener(this));

		updateCheckBox.setOnCheckedChangeListener(new SettingZeroFlowUpdateToggleListener(this));
		
		autoConnectCheckBox.setOnCheckedChangeListener(new SettingAutoConnectToggleListener(this));

		wifiAutoShutdownCheckBox.setOnCheckedChangeListener(new SettingWifiShutdownToggleListener(this));

	}

	@Override
	protected void initTitle() {
		mTopTitleBar.setTitle(R.string.client_setting);
		mTopTitleBar.setLeftIcon(R.drawable.btn_back_res,new SettingBackClickListener(this));

	}

	@Override
	protected void initTitleView() {
		mTopTitleBar = (TopTitleBar) findViewById(R.id.title);
	}

	@Override
	protected void initView() {
		autoInstallCheckBox = (CheckBox) findViewById(R.id.cb_autoinstall_setting);
		autoRemoveCheckBox = (CheckBox) findViewById(R.id.cb_autoremove_setting);

		pushCheckBox = (CheckBox) findViewById(R.id.cb_push_setting);
		showPicCheckBox = (CheckBox) findViewById(R.id.cb_showpic_setting);
		updateCheckBox = (CheckBox) findViewById(R.id.cb_update_setting);

		autoConnectCheckBox = (CheckBox) findViewById(R.id.btnswitchautoconnect);
		wifiAutoShutdownCheckBox = (CheckBox) findViewById(R.id.btnswitchwifiautoshutdown);
		dedicatedLineText = (TextView) findViewById(R.id.dedicated_line);
		autoConnectLayout = (LinearLayout) findViewById(R.id.linautoconnect);
		wifiShutdownLayout =(LinearLayout) findViewById(R.id.linwifiautoshutdown);
	}

	@Override
	protected void initViewData() {
		// setChecked calls an attached listener when the checked state changes. Whether loading
		// these preferences fires the toggle listeners therefore depends on whether BaseActivity
		// runs initListener before or after this method.
		showPicCheckBox.setChecked((Boolean) PrefKeys.isShowPic.get());
		autoInstallCheckBox.setChecked((Boolean) PrefKeys.isAutoInstall.get());
		autoRemoveCheckBox.setChecked((Boolean) PrefKeys.isAutoRemove.get());

		pushCheckBox.setChecked((Boolean) PrefKeys.isReceivePush.get());

		updateCheckBox.setChecked((Boolean) PrefKeys.isUpdateByZeroFlow.get());

		//沃专线流量设置初始化
		if(((Boolean)PrefKeys.loginState.get())){//表示用户已登录
			// Logged in: the stored phone number is passed to VPNTool's flow-order lookup. The
			// dedicated-line views are not changed here; the result listener receives this
			// activity and handles the result.
			String userPhone = (String)PrefKeys.phoneNum.get();
			VPNTool.getInstance(this).getFlowOrder(userPhone, new SettingFlowPackageResultListener(this));
		}else{
			// Logged out: the label, both rows and both boxes are disabled, and both boxes are
			// unchecked whatever the stored settings say.
			dedicatedLineText.setText("沃专线流量设置(未开通)");
			dedicatedLineText.setEnabled(false);
			
			autoConnectLayout.setEnabled(false);
			wifiShutdownLayout.setEnabled(false);
			
			autoConnectCheckBox.setEnabled(false);
			wifiAutoShutdownCheckBox.setEnabled(false);
			autoConnectCheckBox.setChecked(false);
			wifiAutoShutdownCheckBox.setChecked(false);
		}

	}
	

	@Override
	protected boolean onBackKeyDown() {
		// Returns true after finish() to report the back key as handled by this screen.
		this.finish();
		return true;
	}

}
