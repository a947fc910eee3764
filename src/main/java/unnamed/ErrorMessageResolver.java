package unnamed;

import android.content.Context;

import com.android.volley.NetworkError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.unicom.android.game.R;

/**
 * Turns a failed request into the message shown to the user.
 */
public final class ErrorMessageResolver {

    private ErrorMessageResolver() {
    }

    public static String getErrorMessage(Context context, VolleyError error) {
        if (error instanceof NetworkError) {
            return context.getString(R.string.network_unavailable_error);
        }
        if (error instanceof TimeoutError) {
            return context.getString(R.string.request_timeout_error);
        }
        return context.getString(R.string.server_error);
    }
}
