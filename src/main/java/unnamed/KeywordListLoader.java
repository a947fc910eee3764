/*
 * Pages through keyword search results for PagedDataLoader. Each page key comes from
 * api.getClientId(), so the page field, raised by nextPageKey after each response, is what selects
 * the page requestAppList fetches. Every non-empty page is also appended to parsedItems.
 */
package unnamed;


import com.android.volley.Request;
import java.util.ArrayList;
import java.util.List;

public final class KeywordListLoader extends PagedDataLoader<List<AppInfo>, AppInfo> {

    private String keyword;
    private int page;
    private ApiClient api;
    public List<AppInfo> parsedItems;

    public KeywordListLoader(ApiClient api, String keyword) {
        super(api.getClientId(), true);

        this.api = api;
        this.page = 1;
        this.keyword = keyword;
        this.parsedItems = new ArrayList<AppInfo>();
    }

    @Override
    protected Request<?> createRequest(String token) {
       // The token argument is ignored; keyword and the current page value form the request.
       return api.requestAppList(this.keyword, this.page, this, this);
    }

    @Override
    protected String nextPageKey() {
        page++;
        return api.getClientId();
    }

    @Override
    protected List<AppInfo> parseResult(List<AppInfo> result) {
        // Each parsed page is also kept in parsedItems, which only grows.
        if (result.size() > 0) {
            this.parsedItems.addAll(result);
        }

        return result;
    }
}
