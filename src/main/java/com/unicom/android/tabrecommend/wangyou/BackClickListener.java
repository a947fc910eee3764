/*
 * Click handler that forwards every click on its view to WangYouActivity.onBackKeyDown.
 */
package com.unicom.android.tabrecommend.wangyou;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final WangYouActivity activity;
	BackClickListener(WangYouActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackKeyDown();
	}

}
