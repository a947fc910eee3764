/*
 * Parses an order reply into an OrderInfo. It reads only the first row of the "order" table: id,
 * numeric result code, description and download URL. A missing table yields an OrderInfo as a
 * success without any of these fields set. Any exception is logged and returned as a ParseError.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;


public final class OrderInfoRequest extends ProtoRequest<OrderInfo> {

    public OrderInfoRequest(String url, Listener<OrderInfo> listener, ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    protected final Response<OrderInfo> parseNetworkResponse(NetworkResponse response) {
        try {
            OrderInfo order = new OrderInfo();
            TableData t = JsonParser.parse(response.data).getTable("order");
            // A missing "order" table is a success. The OrderInfo has none of its fields set here,
            // so callers cannot rely on an error callback for this case.
            if (t == null) {
                return Response.success(order, HttpHeaderParser.parseCacheHeaders(response));
            } else {
                ColumnList cl = t.getFirstRow();
                order.productId = cl.getColumn("id").value;
                // A non-numeric "result" throws NumberFormatException. The catch below logs it and
                // turns it into a ParseError.
                order.result = Integer.valueOf(cl.getColumn("result").value);
                order.desc = cl.getColumn("desc").value;
                order.downloadUrl = cl.getColumn("downurl").value;

                return Response.success(order, HttpHeaderParser.parseCacheHeaders(response));
            }
        } catch (Exception e) {
            Logger.error("An error occurred when parsing download info  [%s]", e.toString());
            return Response.error(new ParseError(e));
        }
    }
}
