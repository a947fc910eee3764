/*
 * Retry button action for the category tab. It reruns initInternetData, which rebinds the adapter
 * and sends the request again.
 */
package com.unicom.android.tabrecommend;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	final CategoryErrorListener listener;

	RetryClickListener(CategoryErrorListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		listener.categoryTab.initInternetData();
	}
}
