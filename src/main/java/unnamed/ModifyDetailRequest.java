/*
 * Decodes a gzip-compressed protobuf reply to a modify-detail call. The constructor only forwards
 * the URI and both listeners to BaseApiRequest. parseNetworkResponse inflates the whole body,
 * decodes the message and attaches the reply's cache headers.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.unicom.game.remoting.protos.UserCenter$ModifyDetailResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public final class ModifyDetailRequest extends
        BaseApiRequest<UserCenter$ModifyDetailResponse> {

    public ModifyDetailRequest(String uri,
            Listener<UserCenter$ModifyDetailResponse> listener,
            ErrorListener errorListener) {
        super(uri, listener, errorListener);
    }

    @Override
    protected final Response<UserCenter$ModifyDetailResponse> parseNetworkResponse(
            NetworkResponse response) {
        try {
            byte[] bs = response.data;
            // Inflation is unconditional. A reply that is not gzip throws an IOException and
            // becomes a ParseError.
            InputStream gzipInputStream = new GZIPInputStream(
                    new ByteArrayInputStream(bs));
            bs = StreamUtils.readFully(gzipInputStream);
            UserCenter$ModifyDetailResponse message = UserCenter$ModifyDetailResponse.parseFrom(bs);
            return Response.success(message,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (IOException e) {
            Logger.e("IOException while manually unzipping request.");
            return Response.error(new ParseError(e));
        }
    }

}
