/*
 * Toggles a game description between collapsed and expanded. The fold button's Boolean tag is true
 * while collapsed. A tap then shows the up arrow, allows 600 lines and sets the tag to false. The
 * next tap restores the down arrow, three lines and true.
 */
package com.unicom.android.gamedetail.views;

import android.view.View;

import com.unicom.android.game.R;
import com.unicom.android.model.GameInfo;

/**
 * @ClassName: SummaryToggleClickListener
 * @Description: detail 详情折叠/展开监听器 
 *
 */
class SummaryToggleClickListener implements View.OnClickListener{
	final SummaryBasicInfoView view;
	private final GameInfo info;

	SummaryToggleClickListener(SummaryBasicInfoView view, GameInfo info) {
		this.view = view;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
			// Unboxing throws a NullPointerException if the tag was never set, so the owning view
			// must set it before the first tap.
			boolean tag = (Boolean) this.view.foldButton.getTag();
		
			if(tag){
				//当前未展开=》点击展开
				this.view.foldButton.setImageResource(R.drawable.ic_more_arrow_up);
				this.view.foldButton.setTag(false);
				this.view.descriptionText.setMaxLines(600);
				this.view.descriptionText.setText(this.info.description);
			}else{
				this.view.foldButton.setImageResource(R.drawable.ic_more_arrow_down);
				this.view.foldButton.setTag(true);
				this.view.descriptionText.setMaxLines(3);
				this.view.descriptionText.setText(this.info.description);
			}
	}
}
