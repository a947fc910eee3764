/*
 * Pages AppInfo lists through requestHotGames. The first key is buildPageUrl for the given type
 * and page 1, and nextPageKey raises page and rebuilds the URL. Every non-empty page is also
 * appended to resources, which only grows, since refresh does not reset page.
 */
package unnamed;


import com.android.volley.Request;
import java.util.ArrayList;
import java.util.List;

public final class TypeListLoader extends PagedDataLoader<List<AppInfo>, AppInfo> {

    private int page;
    private int categoryId;
    public List<AppInfo> resources;
    private ApiClient api;

    public TypeListLoader(ApiClient api, int type) {
        super(api.buildPageUrl(type, 1), true);

        this.api = api;
        this.categoryId = type;
        this.page = 1;
        this.resources = new ArrayList<AppInfo>();
    }

    @Override
    protected Request<?> createRequest(String token) {
       return api.requestHotGames(token, this, this);
    }

    @Override
    protected String nextPageKey() {
        page++;
        return api.buildPageUrl(categoryId, page);
    }

    @Override
    protected List<AppInfo> parseResult(List<AppInfo> result) {
        if (result.size() > 0) {
            resources.addAll(result);
        }

        return result;
    }
}
