package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.unicom.android.game.R;

/**
 * Switches a page between loading, error and data views, showing exactly one of them at a time.
 */
public final class PageStateController {

    // The root view of the page.
    private final View rootView;

    // Callback for onRetry actions
    final RetryCallback callback;

    /**
     * Created on the constructing thread, so it posts to that thread's looper.
     */
    private final Handler handler = new Handler();

    private final View.OnClickListener retryListener = new RetryClickListener5(this);

    /**
     * Cleared on every setMode call, including calls that do not change the mode.
     */
    private volatile boolean loading = false;

    // Hide this view during loading and error, show it during data mode
    private int contentViewId = R.id.page_content;

    // Only shown during error, hide it during loading and data mode
    private final int errorViewId = R.id.page_error_indicator;

    // Only shown during loading, hide it during error and data mode
    private final int loadingViewId = R.id.loading_indicator;

    // 0 = loading, 1 = error, 2 = data
    private int mode;

    public PageStateController(View rootView, RetryCallback callback) {
        super();

        this.rootView = rootView;
        this.callback = callback;
        // Starts in data mode, so the first switch hides the content view.
        this.mode = 2;
    }

    /**
     * Change the visibility of the content page
     *
     * @param show whether to show the page
     */
    private void setContentVisible(boolean show) {
        View contentNode = rootView.findViewById(contentViewId);
        // The content view may be absent. The error and loading views are assumed to exist.
        if (contentNode != null) {
            if (show) {
                contentNode.setVisibility(View.VISIBLE);
            } else {
                contentNode.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Set whether error indicator view is visible
     */
    private void setErrorVisible(final boolean visible, String msg) {
        ViewGroup errView = (ViewGroup) rootView.findViewById(errorViewId);
        if (visible) {
            errView.setVisibility(View.VISIBLE);
            final View retryBtn = errView.findViewById(R.id.retry_button);
            TextView msgTV = (TextView) errView.findViewById(R.id.error_msg);
            msgTV.setText(msg);
            // The retry listener is attached only while the error view shows, and removed when it
            // hides.
            retryBtn.setOnClickListener(retryListener);
        } else {
            errView.setVisibility(View.GONE);
            final View retryBtn = errView.findViewById(R.id.retry_button);
            TextView msgTV = (TextView) errView.findViewById(R.id.error_msg);
            msgTV.setText("");
            retryBtn.setOnClickListener(null);
        }
    }

    /**
     * Set whether progress indicator view is visible
     */
    private void setLoadingVisible(boolean visible) {
        View loadingView = rootView.findViewById(loadingViewId);
        if (visible) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Changes the layout mode among loading, error, and normal
     */
    public final void setMode(final int newMode, String msg) {
        loading = false;

        // Asking for the current mode again does nothing beyond clearing the loading flag. The
        // error message is not updated either.
        if (mode == newMode) return;

        // The old mode's view is hidden first. Its field is updated only after the new view shows.
        switch (mode) {
            case 0: // loading
                setLoadingVisible(false);
                break;
            case 1: // error
                setErrorVisible(false, null);
                break;
            case 2: // data
                setContentVisible(false);
                break;
        }

        switch (newMode) {

            case 0: // loading
                setLoadingVisible(true);
                break;
            case 1: // error
                setErrorVisible(true, msg);
                break;
            case 2: // data
                setContentVisible(true);
                break;
            default:
                throw new IllegalStateException("Invalid mode " + newMode +
                        "should be LOADING_MODE, ERROR_MODE, DATA_MODE, or BLANK_MODE");
        }
        mode = newMode;
    }

}
