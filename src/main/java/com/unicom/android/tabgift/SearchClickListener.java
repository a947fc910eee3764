/*
 * Title-bar search handler that opens SearchActivity, building the explicit intent from the
 * application context and starting it from the gift activity.
 */
package com.unicom.android.tabgift;

import android.content.Intent;
import android.view.View;

import com.unicom.android.search.SearchActivity;

class SearchClickListener implements View.OnClickListener
{
	final GiftActivity activity;
	
	SearchClickListener(GiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.getApplicationContext(), SearchActivity.class);
		activity.startActivity(intent);
	}
}
