/*
 * Base for Volley requests to a full URL that share the app network client's headers, a 10 s
 * timeout with one retry and delivery to an optional Listener. Subclasses decode the response
 * body.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.unicom.android.game.UnicomApp;

import java.util.Map;

public abstract class ProtoRequest<T> extends Request<T> {

	private Listener<T> listener;
	
	public ProtoRequest(String url, Listener<T> listener, ErrorListener errorListener) {
		super(url, errorListener);
		this.listener = listener;
		setRetryPolicy(new DefaultRetryPolicy(10000, 1, 2.0F));
	}

    @Override
    public final Map<String, String> getHeaders() {
        return UnicomApp.getInstance().getNetworkClient().getHeaders();
    }

    @Override
	final protected void deliverResponse(T response) {
		if (listener != null) {
			listener.onResponse(response);
		}
	}

}
