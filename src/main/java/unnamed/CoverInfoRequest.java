/*
 * Fetches cover information from the given URI, with caching off, and maps the JSON reply onto a
 * CoverInfo. A zero "result" leads to copying the optional image, type, title and content id. The
 * numeric type becomes one of four CoverType values. Any other result code is reported as a
 * ServerError. Every exception during parsing becomes a ParseError.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.ServerError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.unicom.android.game.remoting.api.model.CoverInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class CoverInfoRequest extends ProtoRequest<CoverInfo> {

    public CoverInfoRequest(Listener<CoverInfo> listener, ErrorListener errorListener, 
            String coverInfoUri) {
        super(coverInfoUri, listener, errorListener);
        setShouldCache(false);
    }

    @Override
    protected final Response<CoverInfo> parseNetworkResponse(NetworkResponse response) {
        try {
            String rawBody = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            JSONObject json = new JSONObject(rawBody);
            int result = json.getInt("result");
            CoverInfo info = new CoverInfo();
            // Unlike the list requests, a non-zero result goes to the error listener as a
            // ServerError rather than arriving as an empty success.
            if (result == 0) {
                if (json.has("img")) {
                    info.coverUrl = json.getString("img");
                }
                if (json.has("type")) {
                    // Only codes 1 to 4 map to a cover type. Any other code leaves coverType as
                    // the new CoverInfo had it.
                    int type = json.getInt("type");
                    if (type == 1) {
                        info.coverType = CoverInfo.CoverType.ACTIVITY;
                    } else if (type == 2) {
                        info.coverType = CoverInfo.CoverType.DETAIL;
                    } else if (type == 3) {
                        info.coverType = CoverInfo.CoverType.SUBJECT;
                    } else if (type == 4) {
                        info.coverType = CoverInfo.CoverType.INFO;
                    }
                }
                if (json.has("content_name")) {
                    info.coverTitle = json.getString("content_name");
                }
                if (json.has("content_id")) {
                    info.updateTime = json.getLong("content_id");
                }
                // Set to 0 on every successful parse; no key in the reply supplies it.
                info.coverId = 0;
                return Response.success(info, HttpHeaderParser.parseCacheHeaders(response));
            } else {
                return Response.error(new ServerError());
            }
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
