/*
 * Retry action on the Danji error view: a click reruns the module's loadData through the error
 * listener that created it.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

class DanjiRetryClickListener implements View.OnClickListener {
	
	final DanjiErrorListener errorListener;

	

	 DanjiRetryClickListener(DanjiErrorListener errorListener) {
		this.errorListener = errorListener;
	}

	@Override
	public void onClick(View v) {
		errorListener.module.loadData();
	}

}
