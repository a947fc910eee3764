/*
 * Base for Volley requests whose url is a path appended to ApiClient.baseUrl and whose form
 * parameters are gathered by addParam. Headers come from the app's network client each time Volley
 * asks for them, and a parsed result goes to the Listener when one was given; subclasses supply
 * parseNetworkResponse.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import android.net.Uri;

import com.unicom.android.game.UnicomApp;

import java.util.HashMap;
import java.util.Map;

public abstract class ApiRequest2<T> extends Request<T> {

	private Listener<T> listener;
    private final Map<String, String> headers;
	
	public ApiRequest2(Listener<T> listener, ErrorListener errorListener, String path) {
		// Uri.withAppendedPath joins the path onto the base address, so path has to be relative.
		super(Uri.withAppendedPath(ApiClient.baseUrl, path).toString(), errorListener);
		this.listener = listener;
        // Filled by addParam and returned from getParams, so these entries are sent as params.
        this.headers = new HashMap<String, String>();
		// 10 s timeout, one retry, backoff multiplier 2: after a timeout the policy adds timeout ×
		// 2, so the retry waits up to 30 s.
		setRetryPolicy(new DefaultRetryPolicy(10000, 1, 2.0F));
	}

    @Override
    public final Map<String, String> getHeaders() {
        return UnicomApp.getInstance().getNetworkClient().getHeaders();
    }

    @Override
	final protected void deliverResponse(T response) {
		// A null listener makes a successful response go nowhere.
		if (listener != null) {
			listener.onResponse(response);
		}
	}

    public final void addParam(String key, String value) {
        headers.put(key, value);
    }

    @Override
    public final Map<String, String> getParams() {
        return headers;
    }

}
