package unnamed;

import com.android.volley.Request;
import com.unicom.game.remoting.protos.Community$TopEventsResponse;
import com.unicom.game.remoting.protos.Community$UserEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Top events, with page tokens built for type 2.
 */
public final class TopEventsLoader extends PagedDataLoader<Community$TopEventsResponse, Community$UserEvent> {

    /**
     * Current page number.
     */
    private int page;

    /**
     * List type used for page tokens.
     */
    private int type;

    /**
     * Remote API client
     */
    private ApiClient api;
    public List<Community$UserEvent> userEvents;

    public TopEventsLoader(ApiClient api) {
        super(api.buildPageUrl(2, 1), true);

        this.api = api;
        this.type = 2;
        this.page = 1;
        this.userEvents = new ArrayList<Community$UserEvent>();
    }

    @Override
    protected Request<?> createRequest(String finalUrl) {
       return api.requestTopEvents(finalUrl, this, this);
    }

    @Override
    protected String nextPageKey() {
        page++;
        return api.buildPageUrl(this.type, page);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected List<Community$UserEvent> parseResult(Community$TopEventsResponse result) {
        // page is the page just received, since parseResult runs before nextPageKey. Page 1 clears
        // items and userEvents so the base appends a fresh list, even an empty one. An empty later
        // page leaves both unchanged.
        if (result.getUserEventCount() > 0 && page > 1) {
           this.userEvents.addAll(result.getUserEventList());
        } else if (page == 1) {
            this.items.clear();
            this.userEvents.clear();

            this.userEvents.addAll(result.getUserEventList());
        }

        return result.getUserEventList();
    }

    @Override
    public void refresh() {
        // Reset before the base call so the next response counts as page 1.
        page = 1;
        super.refresh();
    }
}
