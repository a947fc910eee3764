/*
 * Sends comment feedback through ApiRequest2 with caching off and reduces the reply to a pair of
 * result code and description. The raw body bytes go to JsonParser. A missing "comments" table
 * gives the pair (1, ""). Otherwise the first row's "result" and "desc" columns form the pair.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import android.util.Pair;


public final class CommentFeedbackRequest extends ApiRequest2<Pair<Integer, String>> {

    public CommentFeedbackRequest(Listener<Pair<Integer, String>> listener,
                                  ErrorListener errorListener, String feedbackUri) {
        super(listener, errorListener, feedbackUri);
        // With caching off, Volley neither stores this reply nor answers a later identical request
        // from its cache.
        setShouldCache(false);
    }

    @Override
    protected final Response<Pair<Integer, String>> parseNetworkResponse(NetworkResponse response) {
        try {
            TableData td = JsonParser.parse(response.data).getTable("comments");
            if (td == null) {
                return Response.success(new Pair<Integer, String>(1, ""),
                        HttpHeaderParser.parseCacheHeaders(response));
            } else {
                ColumnList cl = td.getFirstRow();
                // If the result text is not numeric, Integer.valueOf throws NumberFormatException.
                // The catch below logs it and returns a ParseError.
                return Response.success(new Pair<Integer, String>(Integer.valueOf(cl.getColumn("result").value),
                        cl.getColumn("desc").value), HttpHeaderParser.parseCacheHeaders(response));
            }
        } catch (Exception e) {
            Logger.error("An error occurred when parsing  comment feedback [%s]", e.toString());
            return Response.error(new ParseError(e));
        }
    }
}
