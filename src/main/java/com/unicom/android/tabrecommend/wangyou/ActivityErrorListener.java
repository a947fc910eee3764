/*
 * Volley error callback for the activity request: it only clears the running flag on the
 * activity's activityRequestManager and leaves the list unchanged.
 */
package com.unicom.android.tabrecommend.wangyou;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ActivityErrorListener implements Response.ErrorListener {
	final WangYouActivity activity;
	ActivityErrorListener(WangYouActivity activity){
		this.activity = activity;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		activity.activityRequestManager.setRunning(false);
	}
}
