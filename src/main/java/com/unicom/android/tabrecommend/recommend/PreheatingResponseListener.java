/*
 * Receives the preheating reply; if the page still shows the item the request was made for, it
 * hides loading and parses the reply, otherwise it reloads for the new item.
 */
package com.unicom.android.tabrecommend.recommend;

import com.android.volley.Response;
import com.unicom.android.log.Logger2;

class PreheatingResponseListener implements Response.Listener {
  final RecommendPreheatingPage owner;
  /**
   * The item the page held when the request was built, compared on arrival to detect that the page
   * was rebound.
   */
  final RecommendItem2 item;

  PreheatingResponseListener(RecommendPreheatingPage owner) {
    this.owner = owner;
    this.item = owner.item;
  }

  public void onResponseText(String response) {
    Logger2.info("response=" + response);
    this.owner.requestManager.setRunning(false);
    // Rebound to another item while this ran, the page had that item's request refused.
    if (this.item != this.owner.item) {
      this.owner.loadData();
      return;
    }
    this.owner.stateContainer.hideLoading();
    this.owner.parseResponse(response);
  }

	@Override
	public void onResponse(Object response) {
		onResponseText((String)response);
	}
}
