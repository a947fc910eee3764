/*
 * Opens the strategy detail screen for a tapped strategy item. It copies just its id into a new
 * StrategyDetail and launches with an empty source array.
 */
package com.unicom.android.gamedetail.views;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.detailsstrategy.StrategyDetail;
import com.unicom.android.model.Article2;

/**
 * @ClassName: StrategyDetailClickListener
 * @Description: 攻略详情项单击事件
 * 
 */
class StrategyDetailClickListener implements View.OnClickListener {
	final RecStrategyViewSingle view;
	private final Article2 strategy;

	StrategyDetailClickListener(RecStrategyViewSingle view, Article2 strategy) {
		this.view = view;
		this.strategy = strategy;
	}

	@Override
	public void onClick(View v) {
		StrategyDetail detail = new StrategyDetail();
		detail.id = strategy.id;
		ActivityLauncher.openStrategyDetail(view.getContext(), detail, new String[0]);
	}

}
