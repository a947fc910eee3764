package unnamed;

import android.text.TextUtils;

public final class SecondaryListFragment extends TabbedBrowseFragment {
	private Object adapterActivity;
	private InfoListPager topSource;
	private InfoListPager newsSource;

	public static SecondaryListFragment newInstance(String breadcrumb) {
		final SecondaryListFragment fragment = new SecondaryListFragment();
		fragment.currentPage = 0;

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
		// Built once per activity, on the same two ListSource objects, so loaded lists outlive a
		// rotation. Unlike the primary list, a reused adapter is left as it is. The two
		// ListSource objects differ only in their 0 and 1 argument.
		if (pagerAdapter == null || adapterActivity != activity) {
			adapterActivity = activity;
			if (topSource == null) {
				topSource = new InfoListPager(apiClient, 0);
				newsSource = new InfoListPager(apiClient, 1);
			}
			pagerAdapter = new MainPagerAdapter(activity, activity.getLayoutInflater(), navigator, imageLoader,
					currentPage, topSource, newsSource);
		}
	}
}
