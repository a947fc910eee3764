/*
 * Passes the feedback request's response, cast to String, to FeedbackFragment.onFeedbackResult.
 */
package unnamed;

import com.android.volley.Response.Listener;

final class FeedbackResultCallback implements Listener {
	final FeedbackFragment feedbackFragment;

	FeedbackResultCallback(FeedbackFragment feedbackFragment) {
		this.feedbackFragment = feedbackFragment;
	}

	@Override
	public void onResponse(Object result) {
		final String str = (String) result;
		this.feedbackFragment.onFeedbackResult(str);
	}
}
