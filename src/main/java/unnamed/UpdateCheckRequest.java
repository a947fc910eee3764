/*
 * Parses a version-update reply into an ErrorReport whose fields hold the update data. The
 * constructor supplies the update-check URL to ApiRequest2. parseNetworkResponse decodes the body
 * with the charset from the headers and reads "data" only when result is 0.
 */
package unnamed;


import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks ApiClient.updateCheckUrl for a newer version and carries the answer in ErrorReport's fields.
 * Replies are not cached.
 */
public final class UpdateCheckRequest extends ApiRequest2<ErrorReport> {

    public UpdateCheckRequest(Listener<ErrorReport> listener,
            ErrorListener errorListener) {
        super(listener, errorListener, ApiClient.updateCheckUrl.toString());
        setShouldCache(false);
    }

    @Override
    protected final Response<ErrorReport> parseNetworkResponse(NetworkResponse response) {
        Response<ErrorReport> retValue = null;
        try {
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            ErrorReport errorReport = new ErrorReport();
            JSONObject json = new JSONObject(jsonString);
            int result = json.getInt("result");
            // A non-zero result still succeeds and delivers an ErrorReport with default fields.
            // Callers must detect this from the fields, because the error listener is not used.
            if (result == 0) {
                JSONObject data = json.getJSONObject("data");
                // The mapping is: package_name to packageName, version_name to sessionId, version
                // to errorCode, apk_size to timestamp, update_flag to versionCode, url to userId,
                // desc to description. All of them are required, and a missing one gives a
                // ParseError.
                errorReport.packageName = data.getString("package_name");
                errorReport.sessionId = data.getString("version_name");
                errorReport.errorCode = data.getInt("version");
                // apk size is sent in KB
                errorReport.timestamp = data.getLong("apk_size") * 1024;
                errorReport.versionCode = data.getInt("update_flag");
                errorReport.userId = data.getString("url");
                errorReport.description = data.getString("desc");
            }
            retValue = Response.success(errorReport, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            retValue = Response.error(new ParseError(e));
        } catch (JSONException e) {
            retValue = Response.error(new ParseError(e));
        }
        return retValue;
    }

}
