/*
 * Pages RecordItem lists through requestWinnerList, using buildPageUrl with type 5 for each page
 * key. Every non-empty parsed page is also collected in records.
 */
package unnamed;


import com.android.volley.Request;
import java.util.ArrayList;
import java.util.List;

public final class RecordListLoader extends PagedDataLoader<List<RecordItem>, RecordItem> {

    /**
     * List type used for page tokens.
     */
    private int type;

    /**
     * Current page number.
     */
    private int page;

    /**
     * Remote API client
     */
    private ApiClient api;
    public List<RecordItem> records;

    public RecordListLoader(ApiClient api) {
        // Preloading is off, so the base sets hasMore to false after every response and getItem
        // never preloads a next page.
        super(api.buildPageUrl(5, 1), false);

        this.api = api;
        this.type = 5;
        this.page = 1;
        this.records = new ArrayList<RecordItem>();
    }

    @Override
    protected Request<?> createRequest(String finalUrl) {
       return api.requestWinnerList(finalUrl, this, this);
    }

    @Override
    protected String nextPageKey() {
        page++;
        return api.buildPageUrl(this.type, page);
    }

    @Override
    protected List<RecordItem> parseResult(List<RecordItem> result) {
        if (result.size() > 0) {
            this.records.addAll(result);
        }

        return result;
    }
}
