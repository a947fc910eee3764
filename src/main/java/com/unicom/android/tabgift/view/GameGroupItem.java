/*
 * Renders one list row that shows up to three games from a GiftListItem side by side, each with
 * icon, name, gift count and a new badge, and opens a game's detail screen when its slot is
 * tapped. processItem picks a branch by the number of children, fills the matching slots, hides
 * the rest and attaches listeners that capture the bound item. Each listener opens the detail for
 * its child index and then calls recordGiftViewed, which zeroes the child's grade and stores a
 * view time in the gift new-flag table. The slot widgets are found once in initData and reused by
 * every later bind.
 */
package com.unicom.android.tabgift.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.base.BaseView;
import com.unicom.android.cache.DatabaseHelper;
import com.unicom.android.cache.GiftNewFlag;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.model.GameInfo;
import com.unicom.android.network.ImageViewLoader;

public class GameGroupItem extends BaseView{
	/**
	 * Slot one widgets; the badge is shown only when the first child's grade is above zero.
	 */
	private ImageView iconOne,newFlagOne;
	private TextView nameOne;
	private TextView countOne;
	
	/**
	 * Slot two widgets, filled only when the item has two or three children.
	 */
	private ImageView iconTwo,newFlagTwo;
	private TextView nameTwo;
	private TextView countTwo;
	
	/**
	 * Slot three widgets, filled only when the item has exactly three children.
	 */
	private ImageView iconThree,newFlagThree;
	private TextView nameThree;
	private TextView countThree;
	
	/**
	 * Clickable containers of the three slots; processItem shows or hides them to match the child
	 * count.
	 */
	private RelativeLayout itemOne;
	private RelativeLayout itemTwo;
	private RelativeLayout itemThree;
	
	/**
	 * Image loader from the application singleton, used for every slot icon with the same default
	 * drawable as placeholder and error image.
	 */
	ImageViewLoader imageLoader = ApplicationTool.getInstance()
			.getImageViewLoader();
	public GameGroupItem(Context mContext,LayoutInflater mLayoutInflater) {
		super(mContext,mLayoutInflater);
		init();

	}
	@Override
	protected void initTitle() {
		
	}
	@Override
	protected void initTitleView() {
		
	}
	@Override
	protected int getLayout() {
		// Layout holding the three slot containers whose ids initData looks up.
		return R.layout.gift_game_other_item;
	}
	@Override
	protected void initView() {
		
	}
	@Override
	protected void initViewData() {
		
	}
	@Override
	protected void initData() {
		// Every widget is found once here and kept in fields, so binding a row later needs no
		// further lookups.
		iconOne = (ImageView) getView(null).findViewById(R.id.img_gift_other_one);
		nameOne = (TextView) getView(null).findViewById(R.id.tv_gift_other_name_one);
		countOne = (TextView) getView(null).findViewById(R.id.tv_gift_other_count_one);
		newFlagOne = (ImageView) getView(null).findViewById(R.id.new_flag_one);
		
		iconTwo = (ImageView) getView(null).findViewById(R.id.img_gift_other_two);
		nameTwo = (TextView) getView(null).findViewById(R.id.tv_gift_other_name_two);
		countTwo = (TextView) getView(null).findViewById(R.id.tv_gift_other_count_two);
		newFlagTwo = (ImageView) getView(null).findViewById(R.id.new_flag_two);
		
		iconThree = (ImageView) getView(null).findViewById(R.id.img_gift_other_three);
		nameThree = (TextView) getView(null).findViewById(R.id.tv_gift_other_name_three);
		countThree = (TextView) getView(null).findViewById(R.id.tv_gift_other_count_three);
		newFlagThree = (ImageView) getView(null).findViewById(R.id.new_flag_three);
		
		itemOne = (RelativeLayout) getView(null).findViewById(R.id.rl_othergift_item_one);
		itemTwo = (RelativeLayout) getView(null).findViewById(R.id.rl_othergift_item_two);
		itemThree = (RelativeLayout) getView(null).findViewById(R.id.rl_othergift_item_three);
	}
	@Override
	protected void initListener() {
		
	}
	@Override
	public void processItem(Object data,int position){
		super.processItem(data, position);
		// The data must be a GiftListItem; any other type fails this cast with a
		// ClassCastException.
		final GiftListItem item = (GiftListItem) data;
		// One child fills slot one and hides slots two and three. A child count other than 1, 2 or
		// 3 matches no branch, so the row keeps what it showed before.
		if(item.children.size() == 1){
			// All three containers are made visible first so a row that earlier hid slots shows
			// them again; the unused ones are hidden again below.
			itemOne.setVisibility(View.VISIBLE);
			itemThree.setVisibility(View.VISIBLE);
			itemTwo.setVisibility(View.VISIBLE);
			imageLoader.displayImage(mContext, item.children.get(0).iconUrl, iconOne, R.drawable.default_icon_72, R.drawable.default_icon_72);
			nameOne.setText(item.children.get(0).gameName);
			// The count is followed by a fixed suffix, so a giftCount of 5 shows as 5个礼包.
			countOne.setText(item.children.get(0).giftCount+"个礼包");
			itemThree.setVisibility(View.GONE);
			itemTwo.setVisibility(View.GONE);
			itemOne.setOnClickListener(new OneItemClickListener(item));
			// A grade above zero marks the game as new and shows its badge; zero or below hides
			// it.
			if(item.children.get(0).grade > 0){
				newFlagOne.setVisibility(View.VISIBLE);
			}
else{
	newFlagOne.setVisibility(View.GONE);
}
		}
		// Two children fill slots one and two and hide slot three.
		if(item.children.size() == 2){
			itemOne.setVisibility(View.VISIBLE);
			itemThree.setVisibility(View.VISIBLE);
			itemTwo.setVisibility(View.VISIBLE);
			imageLoader.displayImage(mContext, item.children.get(0).iconUrl, iconOne, R.drawable.default_icon_72, R.drawable.default_icon_72);
			nameOne.setText(item.children.get(0).gameName);
			countOne.setText(item.children.get(0).giftCount+"个礼包");
			imageLoader.displayImage(mContext, item.children.get(1).iconUrl, iconTwo, R.drawable.default_icon_72, R.drawable.default_icon_72);
			nameTwo.setText(item.children.get(1).gameName);
			countTwo.setText(item.children.get(1).giftCount+"个礼包");
			itemThree.setVisibility(View.GONE);
			// Each listener keeps the bound item, so a tap opens the child that was shown when
			// this bind ran.
			itemOne.setOnClickListener(new TwoItemFirstClickListener(item));
			itemTwo.setOnClickListener(new TwoItemSecondClickListener(item));
			
			if(item.children.get(0).grade > 0){
				newFlagOne.setVisibility(View.VISIBLE);
			}
			else{
				newFlagOne.setVisibility(View.GONE);
			}
			if(item.children.get(1).grade > 0){
				newFlagTwo.setVisibility(View.VISIBLE);
			}
			else{
				newFlagTwo.setVisibility(View.GONE);
			}
		}
		
		// Three children keep all slots visible, each with its own child and listener.
		if(item.children.size() == 3){
			itemOne.setVisibility(View.VISIBLE);
			itemThree.setVisibility(View.VISIBLE);
			itemTwo.setVisibility(View.VISIBLE);
			imageLoader.displayImage(mContext, item.children.get(0).iconUrl, iconOne, R.drawable.default_icon_72, R.drawable.default_icon_72);
			nameOne.setText(item.children.get(0).gameName);
			countOne.setText(item.children.get(0).giftCount+"个礼包");
			imageLoader.displayImage(mContext, item.children.get(1).iconUrl, iconTwo, R.drawable.default_icon_72, R.drawable.default_icon_72);
			nameTwo.setText(item.children.get(1).gameName);
			countTwo.setText(item.children.get(1).giftCount+"个礼包");
			imageLoader.displayImage(mContext, item.children.get(2).iconUrl, iconThree, R.drawable.default_icon_72, R.drawable.default_icon_72);
			nameThree.setText(item.children.get(2).gameName);
			countThree.setText(item.children.get(2).giftCount+"个礼包");
			
			itemOne.setOnClickListener(new ThreeItemFirstClickListener(item));
			itemTwo.setOnClickListener(new ThreeItemSecondClickListener(item));
			itemThree.setOnClickListener(new ThreeItemThirdClickListener(item));
			
			if(item.children.get(0).grade > 0){
				newFlagOne.setVisibility(View.VISIBLE);
			}
			else{
				newFlagOne.setVisibility(View.GONE);
			}
			if(item.children.get(1).grade > 0){
				newFlagTwo.setVisibility(View.VISIBLE);
			}
			else{
				newFlagTwo.setVisibility(View.GONE);
			}
			if(item.children.get(2).grade > 0){
				newFlagThree.setVisibility(View.VISIBLE);
			}
			else{
				newFlagThree.setVisibility(View.GONE);
			}		
		}
	}
	@Override
	protected void initInternetData() {
		
	}
	
	// Clears the new flag of the game and stores the time it was viewed
	final void recordGiftViewed(GameInfo info){
		// Only games still marked new are handled; for grade zero or below nothing is written.
		// Setting grade to 0 changes the GameInfo held in the item's children, so the next
		// processItem for this row hides its badge.
		if(info.grade > 0){
			info.grade = 0;
			GiftNewFlag flag = DatabaseHelper
					.getInstance(
							ApplicationTool
									.getInstance()
									.getApplicationContext())
					.getGiftNewFlagDao()
					.findByProductId(info.productId);
			// An existing record gets a new time only when isWithinOneDay is false, so repeated
			// taps inside that window leave the stored time unchanged.
			if(flag != null){
				if(!flag.isWithinOneDay()){
					flag.alterTime = System.currentTimeMillis();
					DatabaseHelper
					.getInstance(
							ApplicationTool
									.getInstance()
									.getApplicationContext())
					.getGiftNewFlagDao()
					.updateAlterTime(flag);
					
				}
				
				
			}
			else{
				// No record for this product yet, so one carrying the current time is inserted.
				flag = new GiftNewFlag();
				flag.productId = info.productId;
				flag.alterTime = System.currentTimeMillis();
				DatabaseHelper
						.getInstance(
								ApplicationTool
										.getInstance()
										.getApplicationContext())
						.getGiftNewFlagDao()
						.insertIfAbsent(flag);
			}
		}
	}
	/**
	 * Tap handler for the single slot of a one-child row, working on child 0.
	 */
	private class OneItemClickListener implements OnClickListener{
		
		private final GiftListItem gift;
		
		OneItemClickListener(
				 GiftListItem item){
			gift = item;
		}

		@Override
		public void onClick(View v) {
			// The detail is opened before the view is recorded, so the new-flag write runs after
			// the launch call returns.
			ActivityLauncher.openDetailWithTabSource(
					mContext, gift.children.get(0), 1,
					new String[] { StatConstants.GIFT_GAME_SOURCE });
			
			recordGiftViewed(gift.children.get(0));
		}
		
	}
	/**
	 * Slot one of a two-child row; opens and records child 0 the same way.
	 */
	private class TwoItemFirstClickListener implements OnClickListener{
		
		private final GiftListItem gift;
		
		TwoItemFirstClickListener(
				 GiftListItem item){
			gift = item;
		}

		@Override
		public void onClick(View v) {
			ActivityLauncher.openDetailWithTabSource(
					mContext, gift.children.get(0), 1,
					new String[] { StatConstants.GIFT_GAME_SOURCE });
			
			recordGiftViewed(gift.children.get(0));
		}
		
	}
	/**
	 * Slot two of a two-child row; opens and records child 1.
	 */
	private class TwoItemSecondClickListener implements OnClickListener{
		
		private final GiftListItem gift;
		
		TwoItemSecondClickListener(
				 GiftListItem item){
			gift = item;
		}

		@Override
		public void onClick(View v) {
			ActivityLauncher.openDetailWithTabSource(
					mContext, gift.children.get(1), 1,
					new String[] { StatConstants.GIFT_GAME_SOURCE });
			
			recordGiftViewed(gift.children.get(1));
		}
		
	}
	
	/**
	 * Slot one of a three-child row; opens and records child 0.
	 */
	private class ThreeItemFirstClickListener implements OnClickListener{
		
		private final GiftListItem gift;
		
		ThreeItemFirstClickListener(
				 GiftListItem item){
			gift = item;
		}

		@Override
		public void onClick(View v) {
			ActivityLauncher.openDetailWithTabSource(
					mContext, gift.children.get(0), 1,
					new String[] { StatConstants.GIFT_GAME_SOURCE });
			
			recordGiftViewed(gift.children.get(0));
		}
		
	}
	
	/**
	 * Slot two of a three-child row; opens and records child 1.
	 */
	private class ThreeItemSecondClickListener implements OnClickListener{
		
		private final GiftListItem gift;
		
		ThreeItemSecondClickListener(
				 GiftListItem item){
			gift = item;
		}

		@Override
		public void onClick(View v) {
			ActivityLauncher.openDetailWithTabSource(
					mContext, gift.children.get(1), 1,
					new String[] { StatConstants.GIFT_GAME_SOURCE });
			
			recordGiftViewed(gift.children.get(1));
		}
		
	}
	
	/**
	 * Slot three of a three-child row; opens and records child 2.
	 */
	private class ThreeItemThirdClickListener implements OnClickListener{
		
		private final GiftListItem gift;
		
		ThreeItemThirdClickListener(
				 GiftListItem item){
			gift = item;
		}

		@Override
		public void onClick(View v) {
			ActivityLauncher.openDetailWithTabSource(
					mContext, gift.children.get(2), 1,
					new String[] { StatConstants.GIFT_GAME_SOURCE });
			
			recordGiftViewed(gift.children.get(2));
		}
		
	}
}
