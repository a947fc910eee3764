/*
 * A base class for Volley requests. It turns response caching off, sets a fixed retry policy, and
 * attaches the same set of device and session headers to every request. Parsed results are passed
 * to the success listener. Subclasses supply only parseNetworkResponse.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.unicom.android.game.UnicomApp;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口请求的基类。
 *
 */
public abstract class BaseApiRequest<T> extends Request<T> {

    protected Listener<T> listener;

    public BaseApiRequest(String url, Listener<T> listener,
            ErrorListener errorListener) {
        super(url, errorListener);
        this.listener = listener;
        setShouldCache(false);
        // The first attempt times out after 10000 ms, and there is one retry. Volley grows the
        // timeout by the backoff multiplier, so the retry waits 10000 + 10000 × 2.0 = 30000 ms.
        setRetryPolicy(new DefaultRetryPolicy(10000, 1, 2.0f));
    }

    /**
     * 通用的请求参数
     */
    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<String, String>();

        params.put("wo_key", "YOUR_WO_KEY");
        params.put("wo_identifier", DeviceInfo2.getDeviceId(UnicomApp.getInstance()));
        params.put("wo_os", DeviceInfo2.getOsVersion());
        params.put("wo_hardware", DeviceInfo2.getModel());
        params.put("wo_screen_resolution", DeviceInfo2.getScreenResolution(UnicomApp.getInstance()));
        // This is the wo_session that UserInfoRequest stores after a successful login, so requests
        // made after login send it.
        params.put("wo_session", AppPrefs.woSession.get());

        return params;
    }

    @Override
    protected final void deliverResponse(T response) {
        // With no listener, the parsed result is dropped without any notice.
        if (listener != null) {
            listener.onResponse(response);
        }

    }

}
