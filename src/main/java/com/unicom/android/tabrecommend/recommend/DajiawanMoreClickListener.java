/*
 * Tapping the title bar opens the stream screen for the bound module. hasData is set to true just
 * before it is tested, so the launch runs on every tap whatever the load state.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;

class DajiawanMoreClickListener implements View.OnClickListener {
	final DajiawanView owner;

	DajiawanMoreClickListener(DajiawanView tuijianQiangLiuView) {
		owner = tuijianQiangLiuView;
	}

	@Override
	public void onClick(View v) {
		owner.hasData = true;
		if(owner.hasData){
			// 点击跳转
			ActivityLauncher.openStream(owner.mContext, owner.channel.info, "");
		}
		
	}
}
