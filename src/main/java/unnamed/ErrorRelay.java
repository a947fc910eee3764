package unnamed;

import com.android.support.dispatch.EnergyError;

final class ErrorRelay implements ErrorCallback {
    final FeedbackFragment sink;

    ErrorRelay(FeedbackFragment sink) {
        this.sink = sink;
    }

    @Override
    public final void onError(EnergyError value) {
        // Null errors are dropped; any other error's text goes to the feedback fragment.
        if (value == null)
            return;

        sink.onFeedbackResult(value.toString());
    }
}
