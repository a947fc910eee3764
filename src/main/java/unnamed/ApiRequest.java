/*
 * Gives its subclasses one shared request setup. The constructor fixes the full URL, turns caching
 * off and sets the retry policy. getHeaders builds a new header map on every call. The params map
 * filled through addParam is what getParams returns, and Volley reads it when it builds a POST or
 * PUT body. deliverResponse passes results to the listener only when one was given.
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

/**
 * Base for API calls: resolves the path against ApiClient.baseUrl, adds device and session
 * headers, and sends the collected params.
 */
public abstract class ApiRequest<T> extends Request<T> {

    private Listener<T> listener;
    private final Map<String, String> params;

    public ApiRequest(Listener<T> listener, ErrorListener errorListener, String uri) {
        // withAppendedPath adds uri to the base as an already-encoded path, so the caller must
        // pass it escaped.
        super(Uri.withAppendedPath(ApiClient.baseUrl, uri).toString(),
                errorListener);
        this.listener = listener;
        this.params = new HashMap<String, String>();
        setShouldCache(false);
        // Retries once. The first attempt times out after 10000 ms and the retry after 10000 +
        // 10000 × 2 = 30000 ms.
        setRetryPolicy(new DefaultRetryPolicy(10000, 1, 2.0F));
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Because the map is rebuilt on each call, the session value is read when Volley sends the
        // request, not when the request was created.
        Map<String, String> map = new HashMap<String, String>();
        map.put("wo_key", "YOUR_WO_KEY");
        map.put("wo_identifier", DeviceInfo2.getDeviceId(UnicomApp
                .getInstance()));
        map.put("wo_os", DeviceInfo2.getOsVersion());
        map.put("wo_hardware", DeviceInfo2.getModel());
        map.put("wo_screen_resolution",
                DeviceInfo2.getScreenResolution(UnicomApp.getInstance()));
        map.put("wo_session", AppPrefs.woSession.get());
        return map;
    }

    @Override
    protected final void deliverResponse(T response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
    
    /**
     * A repeated key replaces the earlier value. Params must be added before the request is sent,
     * since getParams hands out this same map.
     */
    public final void addParam(String k ,String v) {
        params.put(k, v);
    }
    
    @Override
    public final Map<String, String> getParams(){
        return params;
    }

}
