/*
 * Forwards a Volley error to FeedbackFragment.onFeedbackResult as the error's toString text and
 * ignores null errors.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;


final class ErrorRelay implements ErrorListener {
    final FeedbackFragment sink;

    ErrorRelay(FeedbackFragment sink) {
        this.sink = sink;
    }

    @Override
    public final void onErrorResponse(VolleyError value) {
        if (value == null)
            return;

        sink.onFeedbackResult(value.toString());
    }
}
