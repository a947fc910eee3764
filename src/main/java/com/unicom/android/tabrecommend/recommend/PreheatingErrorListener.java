/*
 * When a preheating request fails, this marks the request manager idle, hides loading and shows an
 * error view whose retry button reloads the preheating page.
 */
package com.unicom.android.tabrecommend.recommend;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PreheatingErrorListener  implements Response.ErrorListener {
  final RecommendPreheatingPage owner;

  PreheatingErrorListener(RecommendPreheatingPage owner) {
    this.owner = owner;
  }

  public void onErrorResponse(VolleyError error) {
    this.owner.requestManager.setRunning(false);
    this.owner.stateContainer.hideLoading();
    this.owner.stateContainer.showError(new PreheatingRetryListener(this));
  }
}
