/*
 * Shows account details for the logged-in user: the nickname and avatar come from the account
 * platform's current user, and the level and point balance come from a LevelInfo passed in the
 * launching intent. initData reads the LevelInfo and initViewData writes the level and point text
 * from it. initInternetData acts only when the stored login state is true; it then loads the
 * avatar and starts the level, point and voucher loaders, each given this activity. The point,
 * wobi and voucher rows each report their own click statistic and then show one shared
 * under-construction toast.
 */
package com.unicom.android.tabme;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.base.BaseActivity;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.model.LevelInfo;
import com.unicom.android.widget.CircleImageView;
import com.unicom.android.widget.TopTitleBar;
import com.teltavik.account.UnipayAccountPlatform;
import com.teltavik.account.UserInfo;

/**
 * 账号详细信息
 */
public class AccountDetailActivity extends BaseActivity implements OnClickListener{
	private TextView levelText;
	private TextView nicknameText;
	private TextView pointCountText;
	private CircleImageView avatarImage;
	SeekBar levelSeekBar;
	LinearLayout minePointLayout;
	LinearLayout mineWobiLayout;
	LinearLayout mineVoucherLayout;
	TextView wobiCountText, voucherCountText, needPointText;
	
	LevelInfo accountInfo;
	private double progressValue = 0;
	int retryCount = 0;
	int selectedIndex = 0;
	int lastValue = 0;
	@Override
	protected int getLayout() {
		return R.layout.activity_account_detail;
	}

	@Override
	protected View getLayoutView() {
		return null;
	}

	/**
	 * The intent may carry no LevelInfo; accountInfo then stays null, and both initViewData and
	 * initInternetData skip everything that depends on it.
	 */
	@Override
	protected void initData() {
		// 接收参数
		accountInfo = (LevelInfo) getIntent().getSerializableExtra("INTENT_KEY_DATA");
	}

	@Override
	protected void initInternetData() {
		// The stored flag is unboxed from a Boolean. When logged out, the nickname and avatar are
		// not filled and no loader starts.
		if (((Boolean)PrefKeys.loginState.get())) {
			UserInfo userInfo = UnipayAccountPlatform.getSilentAPI().getCurrentUserInfo();
			String url = userInfo.getPortraitUrl();
			nicknameText.setText(userInfo.getNickname());
			
			// photo_toubu is passed as both the placeholder and the error image, so the default
			// head shows until the portrait arrives and stays if it fails.
			ApplicationTool.getInstance().getImageViewLoader()
			.displayImage(AccountDetailActivity.this,url, avatarImage, R.drawable.photo_toubu, R.drawable.photo_toubu);
			
			// 加载等级
			if (accountInfo != null) {
				// Only the level loader needs the passed LevelInfo; the point and voucher loaders
				// below run whether or not it is present.
				loadUserLevel();
			}
			// 加载点数
			loadPointCount();
			//加载点券和礼券
			loadVoucherCount();
		}
		
	}
	//加载点券和礼券
	private void loadVoucherCount(){
		VoucherLoader voucher = new VoucherLoader(this);
		voucher.start();
	}
	
	//加载点数
	private void loadPointCount(){
		PointLoader point = new PointLoader(this);
		point.start();
	}
	
	@Override
	protected void initListener() {
		minePointLayout.setOnClickListener(this);
		mineWobiLayout.setOnClickListener(this);
		mineVoucherLayout.setOnClickListener(this);
	}

	@Override
	protected void initTitle() {
		mTopTitleBar.setTitle("账号详情");
		mTopTitleBar.setLeftIcon(R.drawable.btn_back_res,
				new AccountDetailBackClickListener(this));

	}

	@Override
	protected void initTitleView() {
		mTopTitleBar = (TopTitleBar) findViewById(R.id.title);
	}

	@Override
	protected void initView() {
		levelText = (TextView) findViewById(R.id.level);
		nicknameText = (TextView) findViewById(R.id.tv_niddle_name);
		pointCountText = (TextView) findViewById(R.id.mine_point_count);
		wobiCountText = (TextView) findViewById(R.id.mine_wobi_count);
		voucherCountText = (TextView) findViewById(R.id.mine_voucher_count);
		needPointText = (TextView) findViewById(R.id.need_point_for);
		avatarImage = (CircleImageView) findViewById(R.id.img_avatar);
		levelSeekBar = (SeekBar) findViewById(R.id.seekbar_level);
		minePointLayout = (LinearLayout) findViewById(R.id.mine_point);
		mineWobiLayout = (LinearLayout) findViewById(R.id.mine_wobi);
		mineVoucherLayout = (LinearLayout) findViewById(R.id.mine_voucher);
		// A 1-wide border in the user_header_border colour outlines the circular avatar.
		avatarImage.setBorderWidth(1);
		avatarImage.setBorderColor(getResources().getColor(R.color.user_header_border));
		
	}

	@Override
	protected void initViewData() {
		// 显示level和point
		if (accountInfo != null) {
			// level_str takes two arguments in this order, the level name and then the level
			// number; mine_point_str below takes only the point balance.
			levelText.setText(String.format(getResources().getString(
					R.string.level_str), accountInfo.levelName,
					accountInfo.level));
			pointCountText.setText(String.format(getResources().getString(
					R.string.mine_point_str), accountInfo.pointBalance));
		}
	}
	
	@Override
	protected boolean onBackKeyDown() {
		this.finish();
		return true;
	}

	/**
	 * 加载等级信息
	 */
	private void loadUserLevel() {
		LevelLoader level = new LevelLoader(this);
		level.start();
	}
	@Override
	public void onClick(View view) {
		// The switch only chooses which statistic to report. The toast after it runs for every
		// click, including clicks from an id not listed here.
		switch(view.getId()){
		case R.id.mine_point:
			StatReporter.reportAllClick(StatConstants.MINE_POINT_CLICK,  -1, "", "", -1);
			break;
		case R.id.mine_wobi:
			StatReporter.reportAllClick(StatConstants.MINE_WOBI_CLICK,  -1, "", "", -1);
			break;
		case R.id.mine_voucher:
			StatReporter.reportAllClick(StatConstants.MINE_VOUCHER_CLICK,  -1, "", "", -1);
			break;
		}
		Toast.makeText(this, "明细详情正中建设中...", Toast.LENGTH_SHORT).show();
	}
}
