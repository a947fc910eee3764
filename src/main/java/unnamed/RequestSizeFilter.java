package unnamed;

import com.android.volley.Request;


public final class RequestSizeFilter implements RequestFilter {
    private final int threshold;

    public RequestSizeFilter(int i) {
        this.threshold = i;
    }

    /**
     * Accepts only sequence numbers strictly below the threshold. A sequence equal to the
     * threshold is rejected.
     */
    @Override
    public final boolean accepts(Request<?> request) {
        if (request.getSequence() < this.threshold) {
            return true;
        }
        return false;
    }
}
