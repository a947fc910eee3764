/*
 * Success callback for a package-list reload. It clears the running flags of both the owner's
 * requestHelper and its detailRequester, hides the loading view, then passes the response to
 * parseResponse.
 */
package com.unicom.android.tabrecommend.recommend;

import com.unicom.android.log.Logger2;

class ReloadResponseListener implements com.android.volley.Response.Listener {
    final PackageListCallback outer;

    ReloadResponseListener(PackageListCallback callback) {
        outer = callback;
    }

    public void handleResponse(final String response) {
        Logger2.info("response=" + response);
        outer.owner.requestHelper.setRunning(false);
        outer.owner.detailRequester.setRunning(false);
        // Loading state is reset before parsing, in the same order the list listeners use.
        outer.owner.pageState.hideLoading();
        outer.owner.parseResponse(response);
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }
}
