/*
 * Fetches a product's comments, with caching off, and turns each row of the "commentlist" table
 * into a GameComment. The raw body bytes are parsed by JsonParser. Rows are read in table order,
 * converting the date and star columns from text to numbers. Any exception is logged and reported
 * as a ParseError.
 */
package unnamed;


import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import java.util.ArrayList;
import java.util.List;

public final class GameCommentsRequest extends ProtoRequest<List<GameComment>> {

    public GameCommentsRequest(String url, Listener<List<GameComment>> listener,
            ErrorListener errorListener) {
        super(url, listener, errorListener);
        setShouldCache(false);
    }

    @Override
    protected final Response<List<GameComment>> parseNetworkResponse(NetworkResponse response) {
        try {
            List<GameComment> comments = new ArrayList<GameComment>();
            TableData t = JsonParser.parse(response.data).getTable("commentlist");
            // A missing "commentlist" table is not an error. Both branches succeed: this one with
            // the collected comments, the other with an empty list.
            if (t != null) {
               for (ColumnList cl : t.rowDataList) {
                   GameComment comment = new GameComment();
                   comment.productId = cl.getColumn("id").value;
                   comment.comment = cl.getColumn("comment").value;
                   // Text is parsed to a number here, and the same happens for the star rating
                   // below ("4" becomes 4). If either value is not numeric, the catch discards
                   // every comment collected so far and reports a ParseError.
                   comment.date = Long.valueOf(cl.getColumn("date").value);
                   comment.userName = cl.getColumn("username").value;
                   comment.starRating = Integer.valueOf(cl.getColumn("userstar").value);
                   comments.add(comment);
               }
               return Response.success(comments, HttpHeaderParser.parseCacheHeaders(response));
            } else {
                return Response.success(comments, HttpHeaderParser.parseCacheHeaders(response));
            }
        } catch (Exception e) {
            Logger.error("An error occurred when parsing game comments [%s]", e.toString());
            return Response.error(new ParseError(e));
        }
    }
}
