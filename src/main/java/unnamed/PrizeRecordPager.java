package unnamed;

import com.android.volley.Request;
import com.unicom.android.game.remoting.api.model.PrizeRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the current user's prize records.
 */
public final class PrizeRecordPager extends PagedDataLoader {

    private int page;
    private ApiClient api;
    public List<PrizeRecord> records;

    public PrizeRecordPager(ApiClient api) {
        // The user id is read from preferences on every page. If the user changes between pages,
        // later pages belong to the new user.
        super(api.buildFavoriteUrl(AppPrefs.userId.get(), 1), true);
        this.api = api;
        page = 1;
        records = new ArrayList<PrizeRecord>();
    }

    @Override
    protected final Request<?> createRequest(String url) {
        return api.requestMyPrizeRecords(url, this, this);
    }

    @Override
    protected final String nextPageKey() {
        page++;
        return api.buildFavoriteUrl(AppPrefs.userId.get(), page);
    }

    @Override
    protected final List<PrizeRecord> parseResult(Object value) {
        @SuppressWarnings("unchecked")
        List<PrizeRecord> subjects = (List<PrizeRecord>) value;
        // Page 1 clears the loader's items and records so that a refresh replaces old results, even
        // with an empty page. Later non-empty pages append, and empty later pages change nothing.
        if (page == 1) {
            items.clear();
            records.clear();
            records.addAll(subjects);
        } else if (subjects.size() > 0) {
            records.addAll(subjects);
        }
        return subjects;
    }

    @Override
    public final void refresh() {
        // Reset before super.refresh so that the next response counts as page 1 and clears stale
        // records.
        page = 1;
        super.refresh();
    }
}
