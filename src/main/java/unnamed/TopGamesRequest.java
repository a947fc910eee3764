/*
 * Fetches the top-games list, with caching off, and decodes it as a gzip-compressed protobuf
 * Community$TopGamesResponse. The body is unzipped here rather than by the HTTP layer, so the
 * server's bytes have to be gzip data.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.unicom.game.remoting.protos.Community$TopGamesResponse;
import com.unicom.game.remoting.protos.Community;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public final class TopGamesRequest extends ProtoRequest<Community$TopGamesResponse> {

	public TopGamesRequest(String url, Listener<Community$TopGamesResponse> listener, ErrorListener errorListener) {
		super(url, listener, errorListener);
		setShouldCache(false);
	}

	@Override
	protected final Response<Community$TopGamesResponse> parseNetworkResponse(NetworkResponse response) {
		try {
			// Any IOException, whether from a body that is not gzip or from a malformed protobuf
			// message, is logged and returned as a ParseError.
			GZIPInputStream gzipInputStream = new GZIPInputStream(new ByteArrayInputStream(response.data));
			Community$TopGamesResponse topGamesResponse = Community$TopGamesResponse.parseFrom(StreamUtils.readFully(gzipInputStream));
			return Response.success(topGamesResponse, HttpHeaderParser.parseCacheHeaders(response));
		} catch (IOException e) {
			Logger.e("IOException while manually unzipping request.");
			return Response.error(new ParseError(e));
		}
	}
}
