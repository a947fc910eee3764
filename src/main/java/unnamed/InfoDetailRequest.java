/*
 * Decodes an uncompressed protobuf body into an InfoDetail message. The constructor takes uri last
 * but passes it first to ProtoRequest. parseNetworkResponse parses the raw bytes and returns the
 * message with cache headers, or a ParseError if the bytes are not valid.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.unicom.game.remoting.protos.Infomation$InfoDetail;

public final class InfoDetailRequest extends ProtoRequest<Infomation$InfoDetail> {

    public InfoDetailRequest(Listener<Infomation$InfoDetail> listener,
            ErrorListener errorListener, String uri) {
        super(uri, listener, errorListener);
    }

    @Override
    protected final Response<Infomation$InfoDetail> parseNetworkResponse(NetworkResponse response) {
        try {
            byte[] array = response.data;
            // There is no inflation step here. The body must be plain protobuf bytes, and a gzip
            // body would fail to parse and become a ParseError.
            Infomation$InfoDetail message = Infomation$InfoDetail.parseFrom(array);
            return Response.success(message,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (InvalidProtocolBufferException e) {
            return Response.error(new ParseError(e));
        }
    }

}
