/*
 * Handles a failed single-game list request by clearing the running flag, stopping the load-more
 * footer and hiding the loading state.
 */
package com.unicom.android.tabrecommend.danji;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

class DanJiListErrorListener implements ErrorListener {

        final DanJiActivity activity;
        private final boolean showError;

        DanJiListErrorListener(DanJiActivity activity, boolean showError) {
            this.activity = activity;
            this.showError = showError;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            activity.requestHelper.setRunning(false);
            activity.listView.stopLoadMore();
            activity.stateContainer.hideLoading();
            // showError carries isLoadMore, so only a failed first-page load shows the error
            // panel; its retry tap calls requestGameList(false) again. A failed load-more leaves
            // the list as it was.
            if (!showError) {
                activity.stateContainer.showError(new DanJiRetryClickListener(this));
            }
        }
    }
