package unnamed;

import android.text.TextUtils;

/**
 * Opens with createPage 1, the value TabbedPagerAdapter receives; SecondaryListFragment uses 0.
 */
public final class PrimaryListFragment extends TabbedBrowseFragment {
	public static PrimaryListFragment newInstance(String breadcrumb) {
		final PrimaryListFragment fragment = new PrimaryListFragment();
		fragment.currentPage = 1;

		// A null or empty breadcrumb keeps the value the base class already holds.
		if (!TextUtils.isEmpty(breadcrumb))
			fragment.breadcrumb = breadcrumb;
		
		return fragment;
	}
	
	@Override
	protected boolean isLastPageMenuEnabled() {
		return true;
	}

	@Override
	protected void createPagerAdapter() {
		// Only a newly built adapter starts unloaded; a reused one takes AppFlags.defaultLoaded
		// instead.
		if (pagerAdapter == null) {
			pagerAdapter = new TabbedPagerAdapter(activity, activity.getLayoutInflater(),
					new TopEventsLoader(messageHub),
					new TopGamesLoader(messageHub),
					new TopCommentsLoader(messageHub),
					session, factory, currentPage);
			((TabbedPagerAdapter) pagerAdapter).hasLoaded = false;
		} else {
			((TabbedPagerAdapter) pagerAdapter).hasLoaded = AppFlags.defaultLoaded;
		}
	}
}
