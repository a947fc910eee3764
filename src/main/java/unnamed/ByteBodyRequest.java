/*
 * Base for Volley requests that send a caller-supplied byte array as the raw body, with headers
 * from the app's network client, caching off and a 10 s timeout with one retry. Subclasses parse
 * the response; a result is delivered only when a Listener was given.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.unicom.android.game.UnicomApp;

import java.util.Map;

public abstract class ByteBodyRequest<T> extends Request<T> {

    /**
     * Held and returned by reference, not copied, so the caller's later changes to the array alter
     * what getBody hands Volley.
     */
    private final byte[] body;
	protected Listener<T> listener;
	
	public ByteBodyRequest(String url, byte[] body, Listener<T> listener, ErrorListener errorListener) {
		super(url, errorListener);
		this.listener = listener;
        this.body = body;
		setShouldCache(false);
		setRetryPolicy(new DefaultRetryPolicy(10000, 1, 2.0F));
	}

    @Override
    public final Map<String, String> getHeaders() {
        return UnicomApp.getInstance().getNetworkClient().getHeaders();
    }

    @Override
    public final byte[] getBody() {
        return body;
    }

    @Override
	final protected void deliverResponse(T response) {
		if (listener != null) {
			listener.onResponse(response);
		}
	}

}
