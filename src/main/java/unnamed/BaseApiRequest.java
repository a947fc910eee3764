package unnamed;

import com.android.support.dispatch.Request;
import com.unicom.android.game.UnicomApp;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口请求的基类。
 *
 */
public abstract class BaseApiRequest<T> extends Request<T> {

    protected SuccessCallback<T> listener;

    /**
     * The listener may be null; results are then dropped.
     */
    public BaseApiRequest(String url, SuccessCallback<T> listener,
            ErrorCallback errorListener) {
        super(url, errorListener);
        this.listener = listener;
        b = false;
        a_9 = new DefaultRetryPolicy(10000, 1, 2.0f);
    }

    /**
     * 通用的请求参数
     */
    @Override
    public final Map<String, String> a_6() {
        // These params go with every request. wo_session is whatever UserInfoRequest last stored.
        Map<String, String> params = new HashMap<String, String>();

        params.put("wo_key", "YOUR_WO_KEY");
        params.put("wo_identifier", DeviceInfo.getDeviceIdentifier(UnicomApp.getInstance()));
        params.put("wo_os", DeviceInfo.getOsVersion());
        params.put("wo_hardware", DeviceInfo.getHardware());
        params.put("wo_screen_resolution", DeviceInfo.getScreenResolution(UnicomApp.getInstance()));
        params.put("wo_session", AppPrefs.woSession.get());

        return params;
    }

    @Override
    protected final void a(T response) {
        // A null listener means the success result is silently ignored.
        if (listener != null) {
            listener.onSuccess(response);
        }

    }

}
