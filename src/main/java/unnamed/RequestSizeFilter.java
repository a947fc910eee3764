/*
 * A Volley request filter that matches requests whose sequence number is below the threshold. For
 * a threshold of 10, sequence 9 matches and sequence 10 does not.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.RequestQueue;


public final class RequestSizeFilter implements RequestQueue.RequestFilter {
    private final int threshold;

    public RequestSizeFilter(int i) {
        this.threshold = i;
    }

    @Override
    public final boolean apply(Request<?> request) {
        if (request.getSequence() < this.threshold) {
            return true;
        }
        return false;
    }
}
