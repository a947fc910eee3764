/*
 * Fetches hot comments as a gzip-compressed protobuf. The body is unzipped by hand, read fully
 * into bytes and parsed into a Community$TopCommentsResponse. Any IOException is logged and
 * returned as a ParseError.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.unicom.game.remoting.protos.Community$TopCommentsResponse;
import com.unicom.game.remoting.protos.Community;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

/**
 * 获取热门评论
 *
 */
public final class TopCommentsRequest extends ProtoRequest<Community$TopCommentsResponse> {

    public TopCommentsRequest(String url, Listener<Community$TopCommentsResponse> listener,
    		ErrorListener errorListener) {
        super(url, listener, errorListener);
        // Caching is turned off here as well, whatever ProtoRequest sets.
        setShouldCache(false);
    }

    @Override
    protected final Response<Community$TopCommentsResponse> parseNetworkResponse(NetworkResponse response) {
    	Response<Community$TopCommentsResponse> result;
    	
    	try {
    	       // The body must be gzip data. A plain body makes the GZIPInputStream constructor
    	       // throw, and bad protobuf bytes throw InvalidProtocolBufferException. Both are
    	       // IOExceptions, so both reach the catch.
    	       result = Response.success(Community$TopCommentsResponse.parseFrom(
    	    	    StreamUtils.readFully(new GZIPInputStream(new ByteArrayInputStream(response.data)))),
    	    	    HttpHeaderParser.parseCacheHeaders(response));
    	} catch (IOException e) {
    	       Logger.error("IOException while manually unzipping request.");
    	       result = Response.error(new ParseError(e));
    	}
        return result;
    }
}
