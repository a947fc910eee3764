/*
 * Decodes an uncompressed protobuf body into an InfomationList message. The constructor reorders
 * its arguments so that uri goes first to ProtoRequest. parseNetworkResponse parses the bytes in
 * one pass and returns the message with cache headers.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.unicom.game.remoting.protos.Infomation$InfomationList;

public final class InfomationListRequest extends
        ProtoRequest<Infomation$InfomationList> {

    public InfomationListRequest(Listener<Infomation$InfomationList> listener,
            ErrorListener errorListener, String uri) {
        super(uri, listener, errorListener);
    }

    @Override
    protected final Response<Infomation$InfomationList> parseNetworkResponse(NetworkResponse response) {
        try {
            byte[] array = response.data;
            // Any decoding failure becomes a ParseError. Volley then sends it to the error
            // listener instead of the listener.
            Infomation$InfomationList message = Infomation$InfomationList.parseFrom(array);
            return Response.success(message,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (InvalidProtocolBufferException e) {
            return Response.error(new ParseError(e));
        }
    }

}
