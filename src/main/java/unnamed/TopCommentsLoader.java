package unnamed;

import com.android.volley.Request;
import com.unicom.game.remoting.protos.Community$TopComment;
import com.unicom.game.remoting.protos.Community$TopCommentsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Top comments, with page tokens built for type 4.
 */
public final class TopCommentsLoader extends PagedDataLoader<Community$TopCommentsResponse, Community$TopComment> {

    /**
     * Current page number.
     */
    private int page;

    private int type;

    public List<Community$TopComment> comments;
    private ApiClient api;

    public TopCommentsLoader(ApiClient api) {
        super(api.buildPageUrl(4, 1), true);

        this.api = api;
        this.type = 4;
        this.page = 1;
        this.comments = new ArrayList<Community$TopComment>();
    }

    @Override
    protected Request<?> createRequest(String finalUrl) {
        return api.requestTopComments(finalUrl, this, this);
    }

    @Override
    protected String nextPageKey() {
        page++;
        return api.buildPageUrl(this.type, page);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected List<Community$TopComment> parseResult(Community$TopCommentsResponse result) {
        // page is the page just received, since parseResult runs before nextPageKey. Page 1 clears
        // items and comments so the base appends a fresh list, even an empty one. An empty later
        // page changes neither list.
        if (result.getTopCommentCount() > 0 && page > 1) {
            this.comments.addAll(result.getTopCommentList());
        } else if (page == 1) {
            this.items.clear();
            this.comments.clear();

            this.comments.addAll(result.getTopCommentList());
        }

        return result.getTopCommentList();
    }

    @Override
    public void refresh() {
        // Reset before the base call so the next response counts as page 1.
        page = 1;
        super.refresh();
    }
}
