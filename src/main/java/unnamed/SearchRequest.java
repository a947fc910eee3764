/*
 * Sends a raw byte body as a search query and turns the "searchlist" table of the reply into
 * AppInfo entries for free apps. The constructor hands the body to ByteBodyRequest, and
 * getBodyContentType labels it. parseNetworkResponse walks the table rows, fills each AppInfo and
 * refreshes its download state. Any exception while parsing becomes a ParseError.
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

public final class SearchRequest extends ByteBodyRequest<List<AppInfo>> {
    /**
     * This resolves to "application/octet-stream; charset=utf-8".
     */
    private static final String CONTENT_TYPE = String.format("application/octet-stream; charset=%s",
            "utf-8");

    public SearchRequest(String uri, byte[] body,
            Listener<List<AppInfo>> listener, ErrorListener errorListener) {
        super(uri, body, listener, errorListener);
    }

    @Override
    protected final Response<List<AppInfo>> parseNetworkResponse(NetworkResponse response) {
        Response<List<AppInfo>> retValue = null;
        try {
            List<AppInfo> list = new ArrayList<AppInfo>();
            TableData data = JsonParser.parse(response.data).getTable("searchlist");
            // A reply without the table gives success with an empty list, not an error.
            if (data != null) {
                for (ColumnList cl : data.rowDataList) {
                        // only free apps are listed
                        int price = Integer.valueOf(cl.getColumn("price").value);
                        // Example: a price of "0" keeps the row, and "300" skips it before any
                        // other column is read.
                        if (price > 0) {
                            continue;
                        }
                        AppInfo info = new AppInfo();
                        // Each column read below must be present, and the numeric ones must parse.
                        // One bad row triggers the catch and drops the whole list.
                        info.productId = Long.valueOf(cl.getColumn("id").value);
                        info.appName = cl.getColumn("name").value;
                        info.iconUrl = cl.getColumn("icon").value;
                        info.rate = Integer.valueOf(cl.getColumn("rate").value);
                        info.price = Integer.valueOf(cl.getColumn("price").value);
                        info.supplier = cl.getColumn("supplier").value;
                        info.category = cl.getColumn("catagory").value;
                        info.promotionFlag = Integer.valueOf(cl.getColumn("ispromotion").value);
                        info.isMoreSoft = Integer.valueOf(cl.getColumn("ismoresoft").value);
                        // Example: a size of "512" becomes 524,288 bytes.
                        info.apkSize = Long.valueOf(cl.getColumn("size").value) * 1024;
                        info.sizeInfo = cl.getColumn("sizeinfo").value;
                        info.noSizeInfo = cl.getColumn("nosiziinfo").value;
                        info.versionName = cl.getColumn("versionName").value;
                        info.packageName = cl.getColumn("packageName").value;
                        // This is called after every field is filled, so the state is computed
                        // from the complete AppInfo.
                        PackageUtils.refreshDownloadState(info);
                        list.add(info);
                    }
                retValue = Response.success(list, HttpHeaderParser.parseCacheHeaders(response));
            } else {
                retValue = Response.success(list, HttpHeaderParser.parseCacheHeaders(response));
            }
        } catch (Exception e) {
            Logger.e("An error occurred when parsing search results [%s]", e.toString());
            retValue = Response.error(new ParseError(e));
        }
        return retValue;
    }

    @Override
    public final String getBodyContentType() {
        return CONTENT_TYPE;
    }

}
