/*
 * Builds the download management screen as three tabs, for downloads, local games and package
 * management, each one a child fragment with its own title.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.unicom.android.game.R;

public final class DownloadManagementFragment extends
		TabbedBrowseFragment {
	public static DownloadManagementFragment newInstance(String breadcrumb,
			int currentPage) {
		DownloadManagementFragment fragment = new DownloadManagementFragment();
		fragment.currentPage = currentPage;
		// An empty or null breadcrumb leaves the inherited value as it is.
		if (!TextUtils.isEmpty(breadcrumb))
			fragment.breadcrumb = breadcrumb;
		return fragment;
	}

	@Override
	protected final boolean isLastPageMenuEnabled() {
		return false;
	}

	@Override
	protected final void createPagerAdapter() {
		// The adapter is created only once; titles pair with fragments by their position in the
		// arrays.
		if (this.pagerAdapter == null)
			this.pagerAdapter = new FragmentTabAdapter(new Fragment[] {
					new DownloadListFragment(), new LocalGameListFragment(),
					new ApkManagerFragment() }, new String[] {
					getString(R.string.tabbed_download_management),
					getString(R.string.tabbed_local_games),
					getString(R.string.tabbed_package_management) },
					getChildFragmentManager());
	}
}
