/*
 * When a most-in request fails, this marks the request manager idle, hides the loading state and
 * shows an error view whose retry button reloads the page.
 */
package com.unicom.android.tabrecommend.recommend;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MostInErrorListener implements Response.ErrorListener {
  final RecommendMostInPage owner;

  MostInErrorListener(RecommendMostInPage owner) {
    this.owner = owner;
  }

  public void onErrorResponse(VolleyError error) {
    this.owner.requestManager.setRunning(false);
    this.owner.stateContainer.hideLoading();
    this.owner.stateContainer.showError(new MostInRetryListener(this));
  }
}
