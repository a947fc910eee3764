/*
 * Parses a product-detail reply into a single AppInfo. The raw body goes to JsonParser, and only
 * the first row of the "productdetail" table is read. That row gives text, numeric and flag fields
 * plus up to four screenshot URLs. The download state is then refreshed on the filled object. A
 * missing table yields an empty AppInfo as a success. Any exception is logged and becomes a
 * ParseError.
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

public final class GameDetailRequest extends ProtoRequest<AppInfo> {

    public GameDetailRequest(String url,
            Listener<AppInfo> listener, ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    protected final Response<AppInfo> parseNetworkResponse(NetworkResponse response) {
        try {
            AppInfo info = new AppInfo();
            TableData t = JsonParser.parse(response.data).getTable("productdetail");
            // Without a "productdetail" table the listener receives a new, unfilled AppInfo as a
            // success, and its download state is never refreshed.
            if (t == null) {
                return Response.success(info, HttpHeaderParser.parseCacheHeaders(response));
            } else {
                // Every numeric column below goes through Integer.valueOf or Long.valueOf. A
                // non-numeric value there aborts the whole parse into a logged ParseError, even if
                // other fields were fine.
                ColumnList cl = t.getFirstRow();
                info.productId = Long.valueOf(cl.getColumn("id").value);
                info.appName = cl.getColumn("name").value;
                info.iconUrl = cl.getColumn("icon").value;
                info.rate = Integer.valueOf(cl.getColumn("rate").value);
                info.price = Integer.valueOf(cl.getColumn("price").value);
                info.supplier = cl.getColumn("supplier").value;
                info.description = cl.getColumn("desc").value;
                info.type = Integer.valueOf(cl.getColumn("type").value);
                info.appId = cl.getColumn("appid").value;
                // The parsed size is multiplied by 1024 through a 10-bit left shift, so "2048"
                // becomes 2097152.
                info.apkSize = Long.valueOf(cl.getColumn("size").value) << 10;
                info.downloadCount = Integer.valueOf(cl.getColumn("dlcount").value);
                info.category = cl.getColumn("catagory").value;
                List<String> screenshots = new ArrayList<String>();
                if (cl.getColumn("screenshots1").value != null && cl.getColumn("screenshots1")
                        .value.startsWith("http://")) {
                    screenshots.add(cl.getColumn("screenshots1").value);
                }
                if (cl.getColumn("screenshots2").value != null && cl.getColumn("screenshots2")
                        .value.startsWith("http://")) {
                    screenshots.add(cl.getColumn("screenshots2").value);
                }
                if (cl.getColumn("screenshots3").value != null && cl.getColumn("screenshots3")
                        .value.startsWith("http://")) {
                    screenshots.add(cl.getColumn("screenshots3").value);
                }
                if (cl.getColumn("screenshots4").value != null && cl.getColumn("screenshots4")
                        .value.startsWith("http://")) {
                    screenshots.add(cl.getColumn("screenshots4").value);
                }
                info.screenshots = screenshots;
                info.priceInfo = cl.getColumn("priceinfo").value;
                info.sizeInfo = cl.getColumn("sizeinfo").value;
                info.noSizeInfo = cl.getColumn("nosiziinfo").value;
                info.isFree = Integer.valueOf(cl.getColumn("isfree").value);
                info.freeText = cl.getColumn("free").value;
                info.promotionFlag = Integer.valueOf(cl.getColumn("ispromotion").value);
                info.promotionPrice = cl.getColumn("promprice").value;
                info.donotFree = Integer.valueOf(cl.getColumn("donoteisfree").value);
                info.packageName = cl.getColumn("packageName").value;
                info.versionName = cl.getColumn("versionName").value;
                info.favoriteFlag = Integer.valueOf(cl.getColumn("favoriteflag").value);
                info.appDate = cl.getColumn("appdate").value;
                info.updateTime = cl.getColumn("updatetime").value;

                // Called only on the filled object, after packageName and versionName have been
                // set.
                PackageUtils.refreshDownloadState(info);
                return Response.success(info, HttpHeaderParser.parseCacheHeaders(response));
            }
        } catch (Exception e) {
            Logger.error("An error occurred when parsing game details [%s]", e.toString());
            return Response.error(new ParseError(e));
        }
    }
}
