package unnamed;


import com.android.volley.Request;
import java.util.ArrayList;
import java.util.List;

/**
 * Pages through comments for subjectId.
 */
public final class CommentListPager extends PagedDataLoader {

	private ApiClient api;
	private int page;
	public long subjectId;
	public List<GameComment> comments;
	
	public CommentListPager(ApiClient api, long subjectId) {
		super(api.buildListUrl(subjectId, 1), true);
		this.api = api;
		page = 1;
		this.subjectId = subjectId;
		comments = new ArrayList<GameComment>();
	}

	@Override
	protected final Request<?> createRequest(String url) {
		return api.requestComments(url, this, this);
	}

	@Override
	protected final String nextPageKey() {
		page++;
		return api.buildListUrl(subjectId, page);
	}

	@Override
	protected final List<GameComment> parseResult(Object value) {
		@SuppressWarnings("unchecked")
		List<GameComment> gameComments = (List<GameComment>) value;
		// Later pages append. Page 1 clears both the loader's items and comments, so a refresh
		// replaces old results instead of duplicating them, even with an empty page. An empty later
		// page leaves both lists untouched.
		if (gameComments.size() > 0 && page > 1) {
			comments.addAll(gameComments);
		} else if (page == 1) {
			items.clear();
			comments.clear();
			comments.addAll(gameComments);
		}
		return gameComments;
	}

	@Override
	public final void refresh() {
		// Reset before super.refresh so that the next response is treated as page 1 and clears
		// stale entries.
		page = 1;
		super.refresh();
	}
}
