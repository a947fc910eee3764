/*
 * Pages through a category's AppInfo list for PagedDataLoader. The first key is buildEventUrl for
 * page 1, and each later key raises page and rebuilds the URL for the same category. Each parsed
 * ItemPage is kept in response, and its items also accumulate in parsedItems.
 */
package unnamed;


import com.android.volley.Request;
import java.util.ArrayList;
import java.util.List;

/**
 * No refresh override, so page keeps counting up across refreshes and parsedItems only grows.
 */
public final class CategoryLoader extends PagedDataLoader<ItemPage, AppInfo> {

    public List<AppInfo> parsedItems;

    public ItemPage response;
    private long categoryId;
    private ApiClient api;
    private int page;

    public CategoryLoader(ApiClient api, long category) {
        super(api.buildEventUrl(category, 1), true);
        this.page = 1;
        this.categoryId = category;
        this.api = api;
        this.parsedItems = new ArrayList<AppInfo>();
    }

    @Override
    protected Request<?> createRequest(String token) {
       // The page key is passed to requestUserInfo unchanged, and this loader receives both the
       // success and the error callback.
       return api.requestUserInfo(token, this, this);
    }

    @Override
    protected String nextPageKey() {
        this.page++;
        return this.api.buildEventUrl(this.categoryId, this.page);
    }

    @Override
    protected List<AppInfo> parseResult(ItemPage result) {
        this.response = result;
        // An empty page still returns its empty list, and the base then sets hasMore to false
        // because 0 is below the page size of 20.
        if (result.items.size() > 0) {
            parsedItems.addAll(result.items);
        }
        return result.items;
    }
}
