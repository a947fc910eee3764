/*
 * A click listener whose onClick does nothing, so a view it is set on reacts to no click.
 */
package com.unicom.android.gamedetail.tabs;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
	final DetailSummaryFragment page;
	
	EmptyClickListener(final DetailSummaryFragment page){
		this.page=page;
	}

	@Override
	public void onClick(View v) {
	}
}
