package unnamed;

import android.text.TextUtils;

/**
 * Opens with createPage 1, the value TabbedPagerAdapter receives; SecondaryListFragment uses 0.
 */
public final class PrimaryListFragment extends TabbedBrowseFragment {
	private Object adapterActivity;
	private TopEventsLoader wallSource;
	private TopGamesLoader playSource;
	private TopCommentsLoader commentSource;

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
		// Built once per activity, on the same three loaders, so loaded lists outlive a rotation.
		// Only a newly built adapter starts unloaded; a reused one takes AppFlags.defaultLoaded
		// instead.
		if (pagerAdapter == null || adapterActivity != activity) {
			adapterActivity = activity;
			if (wallSource == null) {
				wallSource = new TopEventsLoader(apiClient);
				playSource = new TopGamesLoader(apiClient);
				commentSource = new TopCommentsLoader(apiClient);
			}
			pagerAdapter = new TabbedPagerAdapter(activity, activity.getLayoutInflater(),
					wallSource,
					playSource,
					commentSource,
					navigator, imageLoader, currentPage);
			((TabbedPagerAdapter) pagerAdapter).hasLoaded = false;
		} else {
			((TabbedPagerAdapter) pagerAdapter).hasLoaded = AppFlags.defaultLoaded;
		}
	}
}
