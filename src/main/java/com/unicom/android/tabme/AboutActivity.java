/*
 * Shows the about screen: a title bar with a back icon, and the installed version name inserted
 * into the version_data format string; the back key closes the screen.
 */
package com.unicom.android.tabme;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.unicom.android.base.BaseActivity;
import com.unicom.android.game.R;
import com.unicom.android.widget.TopTitleBar;

/**
 * 关于页面
 */
public class AboutActivity extends BaseActivity{

	private TextView versionText;
	

	@Override
	protected int getLayout() {
		return R.layout.activity_about;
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
		
	}

	@Override
	protected void initTitle() {
		mTopTitleBar.setTitle("关于");
		mTopTitleBar.setLeftIcon(R.drawable.btn_back_res, new AboutBackClickListener(this));
		
	}

	@Override
	protected void initTitleView() {
		mTopTitleBar = (TopTitleBar) findViewById(R.id.title);
	}

	@Override
	protected void initView() {
		versionText = (TextView) findViewById(R.id.tv_version);
	}

	@Override
	protected void initViewData() {
		try {
			// The format's argument is the versionName from the package manager for this app's own
			// package. If that lookup throws NameNotFoundException, the literal text "null" is
			// inserted instead, so the version line is still filled.
			versionText.setText(String.format(getResources().getString(R.string.version_data), getPackageManager().getPackageInfo(getPackageName(), 0).versionName));
		} catch (PackageManager.NameNotFoundException e) {
			versionText.setText(String.format(getResources().getString(R.string.version_data), "null"));
		}
	}
	
	@Override
	protected boolean onBackKeyDown() {
		// Returns true after finish() to report the back key as handled by this screen.
		this.finish();
		return true;
	}

}
