/*
 * Handles taps on the detail activity's play button. When the game has pictures and a non-empty
 * video URL, it asks VideoPlayTipDialog to show its tip and passes a confirm handler that shares
 * the game.
 */
package com.unicom.android.gamedetail;

import android.text.TextUtils;
import android.view.View;

import com.unicom.android.actions.VideoPlayTipDialog;

class GiftClickListener implements android.view.View.OnClickListener {


	final DetailActivity owner;

	GiftClickListener(DetailActivity detailactivity) {
		owner = detailactivity;
	}

	@Override
	public void onClick(View view) {
		// Clicks from any view other than startPlayButton are ignored.
		if(view == owner.startPlayButton){
	     	if(owner.gameInfo != null && owner.gameInfo.pics != null && !TextUtils.isEmpty(owner.gameInfo.videoUrl))
	     		showPlayTipIfNeeded();
		}
	}
	
	
	public void showPlayTipIfNeeded() {
        VideoPlayTipDialog.showIfNeeded(owner,
                new LoginCallbackClickListener(this), 1);
    }

}
