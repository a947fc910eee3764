/*
 * Loads a category's product list page by page through PagedDataLoader, with the page 1 URL built
 * in the constructor. nextPageKey advances the page before building the next URL, createRequest
 * fetches it, and parseResult appends each non-empty page's items to apps.
 */
package unnamed;


import com.android.volley.Request;
import java.util.ArrayList;
import java.util.List;

public final class AppListPager extends PagedDataLoader {

	private long appId;
	private ApiClient api;
	private int page;
	private String sortKey;
	public List<AppInfo> apps;
	
	public AppListPager(ApiClient api, long categoryId, String sortKey) {
		super(api.buildUrlWithId(categoryId, 1, sortKey), true);
		this.appId = categoryId;
		this.api = api;
		page = 1;
		this.sortKey = sortKey;
		apps = new ArrayList<AppInfo>();
	}
	
	@Override
	protected final Request<?> createRequest(String url) {
		return api.requestProductList(url, this, this);
	}

	@Override
	protected final String nextPageKey() {
		page++;
		return api.buildUrlWithId(appId, page, sortKey);
	}

	@Override
	protected final List<AppInfo> parseResult(Object value) {
		ItemCollection results = (ItemCollection) value;
		// An empty page leaves apps unchanged but is still returned to the loader.
		if (results.items.size() > 0) {
			apps.addAll(results.items);
		}
        return results.items;
	}
}
