/*
 * Starts the search screen when the bound view is clicked. It builds an explicit intent from the
 * application context and launches it from the owning center activity.
 */
package com.unicom.android.tabme;

import android.content.Intent;
import android.view.View;

import com.unicom.android.search.SearchActivity;

class CenterSearchClickListener implements View.OnClickListener {

	final MineCenterActivity owner;
	
	CenterSearchClickListener(MineCenterActivity mine) {
		this.owner = mine;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(owner.getApplicationContext(), SearchActivity.class);
		owner.startActivity(intent);
	}

}
