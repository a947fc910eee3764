/*
 * Retry action on the Emphatically error view: a click calls the module's loadData again through
 * the error listener that created it.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

class EmphaticallyRetryClickListener implements View.OnClickListener {
	
	final EmphaticallyErrorListener listener;

	

	 EmphaticallyRetryClickListener(
			EmphaticallyErrorListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		listener.module.loadData();
	}

}
