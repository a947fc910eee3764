package com.unicom.android.tabrecommend.recommend;

import com.android.volley.Response;
import com.unicom.android.log.Logger2;

/**
 * Volley success callback; the payload is cast to String.
 */
class MostInResponseListener  implements Response.Listener {
  final RecommendMostInPage owner;

  MostInResponseListener(RecommendMostInPage paramRecommendMostInPage) {
    this.owner = paramRecommendMostInPage;
  }

  public void onResponseText(String paramString) {
    Logger2.info(RecommendMostInPage.class.getSimpleName(), "response=" + paramString);
    // The running state is cleared and loading hidden before parsing, so an empty or unparsable
    // body still ends the spinner.
    this.owner.requestManager.setRunning(false);
    this.owner.stateContainer.hideLoading();
    this.owner.parseResponse(paramString);
  }

	@Override
	public void onResponse(Object arg0) {
		onResponseText((String)arg0);
	}
}
