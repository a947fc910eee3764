package unnamed;

import com.unicom.game.remoting.protos.Community$TopCommentsResponse;
import com.android.support.dispatch.ParseError;
import com.unicom.game.remoting.protos.Community;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

/**
 * 获取热门评论
 *
 */
public final class TopCommentsRequest extends ProtoRequest<Community$TopCommentsResponse> {

    public TopCommentsRequest(String url, SuccessCallback<Community$TopCommentsResponse> listener,
    		ErrorCallback errorListener) {
        super(url, listener, errorListener);
        b = false;
    }

    /**
     * The body is gunzipped here and read as a protobuf message. A body that is not gzip, or a
     * malformed message, throws IOException and becomes a ParseError.
     */
    @Override
    protected final Response<Community$TopCommentsResponse> a(NetworkResponse response) {
    	Response<Community$TopCommentsResponse> result;
    	
    	try {
    	       result = Response.success(Community$TopCommentsResponse.parseFrom(
    	    	    StreamUtils.readFully(new GZIPInputStream(new ByteArrayInputStream(response.data)))),
    	    	    HttpUtils.parseCacheHeaders(response));
    	} catch (IOException e) {
    	       Logger.error("IOException while manually unzipping request.");
    	       result = Response.error(new ParseError(e));
    	}
        return result;
    }
}
