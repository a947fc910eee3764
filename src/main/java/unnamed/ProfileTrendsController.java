package unnamed;

import android.widget.ListView;

/**
 * Puts a user's trends, as a ProfileTrendsAdapter over the user detail loader, into the list view.
 */
public final class ProfileTrendsController extends BasePresenter<UserDetailLoader> {
    ListView listView;
    private ProfileTrendsAdapter adapter;

    /** Replaces the list's adapter with a fresh one; the old one stops hearing the loader. */
    public final ProfileTrendsAdapter createAdapter() {
        release();
        adapter = new ProfileTrendsAdapter(context, dataSource, loader, data);
        listView.setAdapter(adapter);
        return adapter;
    }

    public final void release() {
        if (adapter != null) {
            adapter.releaseObserver();
            adapter = null;
        }
    }
}
