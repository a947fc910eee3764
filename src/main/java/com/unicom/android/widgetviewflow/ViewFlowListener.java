package com.unicom.android.widgetviewflow;

import android.view.View;

/**
 * An indicator that follows a ViewFlow: its scrolling and the view it switched to.
 */
public interface ViewFlowListener {
	public void onScrolled(int h, int v, int oldh, int oldv);

	public void onSwitched(View currentView, int position);

	public void setViewFlow(ViewFlow viewFlow);
}
