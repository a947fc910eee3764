/*
 * Screen that holds two swipeable voucher tabs, useful and useless, under a tab strip, along with
 * a back button and a link that explains vouchers. The amount from the launching intent goes to
 * VoucherPagerAdapter, which passes it on to the useful tab's header row. Page-change events from
 * the ViewPager are forwarded to the tab strip so that its highlight follows swipes.
 */
package com.unicom.android.tabme.voucher;

import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.base.BaseActivity;
import com.unicom.android.game.R;
import com.unicom.android.layout.PlayTabContainer;

public class VoucherActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
   private RelativeLayout backButton;
   private ViewPager      viewPager;
   private PlayTabContainer       tabContainer;
   private VoucherPagerAdapter   tabAdapter;
   private TextView whatsVoucherView;

   @Override
   protected int getLayout() {
      return R.layout.activity_voucher;
   }

   @Override
   protected View getLayoutView() {
      return null;
   }

   @Override
   protected void initData() {
      // Defaults to 0 when the intent carries no amount, which appears as "0" in the header.
      int amount = getIntent().getIntExtra("voucher_intent_sum", 0);
      tabAdapter = new VoucherPagerAdapter(this, getLayoutInflater(),amount);
      
		String source = getIntent().getStringExtra("INTENT_KEY_PATH_SOURCE");
		String[] info = StatReporter.splitParts(source);
		// Page-show statistics are reported only when the launch carried a nonempty source path.
		if( !TextUtils.isEmpty(source) ){
			StatReporter.reportPageShow(StatConstants.channelKey, info);
		}
      
   }

   @Override
   protected void initInternetData() {
   }

   @Override
   protected void initListener() {
      // The activity is the pager listener itself and relays each callback to tabContainer below.
      viewPager.setOnPageChangeListener(this);
      // The back button and the back key share onBackKeyDown, so both just finish the activity.
      backButton.setOnClickListener(new BackClickListener(VoucherActivity.this));
      whatsVoucherView.setOnClickListener(new WhatIsVoucherClickListener(VoucherActivity.this));
   }

   @Override
   protected void initTitle() {
   }

   @Override
   protected void initTitleView() {

   }

   @Override
   protected void initView() {
      viewPager = (ViewPager) findViewById(R.id.viewPager);
      tabContainer = (PlayTabContainer) findViewById(R.id.pager_tab_container);
      backButton = (RelativeLayout) findViewById(R.id.rl_back_btn);
      whatsVoucherView = (TextView) findViewById(R.id.whats_voucher);
   }

   @Override
   protected void initViewData() {
      viewPager.setAdapter(tabAdapter);
      viewPager.setCurrentItem(0, true);
      // The strip is bound after the pager has its adapter, and onPageSelected(0) is called
      // directly so the first tab starts out highlighted.
      tabContainer.setViewPager(viewPager);
      tabContainer.onPageSelected(0);
      // Adds the underline flag to the paint's existing flags.
      whatsVoucherView.getPaint().setFlags(whatsVoucherView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
   }

   @Override
   protected boolean onBackKeyDown() {
      // Returning true marks the key as handled.
      finish();
      return true;
   }

   @Override
   public void onPageScrollStateChanged(int state) {
      tabContainer.onPageScrollStateChanged(state);
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      tabContainer.onPageScrolled(position, positionOffset, positionOffsetPixels);

   }

   @Override
   public void onPageSelected(int position) {
      tabContainer.onPageSelected(position);
   }

}
