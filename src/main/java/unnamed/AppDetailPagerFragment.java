/*
 * Builds a two-tab pager for one app. The first tab is an AppDetailFragment set up from the stored
 * app id, page type, breadcrumb and highlight flag, and the second is a CommentFragment keyed by
 * the same id. Every factory goes through newInstanceForType, which starts on page 0 and keeps the
 * inherited breadcrumb when the given one is null or empty; the other two factories then overwrite
 * highlight. createPagerAdapter reads these fields only when it first builds the adapter, so they
 * must be set before that point.
 */
package unnamed;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.unicom.android.game.R;

public final class AppDetailPagerFragment extends TabbedBrowseFragment {
	private long appId;
	private int pageType;
	private boolean highlight;

	public static AppDetailPagerFragment newInstance(String breadcrumb,
			long appId) {
		// Page type 1, with highlight forced on; highlight reaches the detail tab as its
		// autoDownload flag.
		final AppDetailPagerFragment fragment = newInstanceForType(breadcrumb,
				appId, 1);

		fragment.highlight = true;
		return fragment;
	}

	public static AppDetailPagerFragment newInstanceForType(String breadcrumb,
			long appId, int pageType) {
		final AppDetailPagerFragment fragment = new AppDetailPagerFragment();
		fragment.currentPage = 0;
		fragment.appId = appId;
		fragment.pageType = pageType;
		fragment.highlight = false;

		if (!TextUtils.isEmpty(breadcrumb))
			fragment.breadcrumb = breadcrumb;

		return fragment;
	}

	public static AppDetailPagerFragment newInstanceWithFlag(String breadcrumb,
			long appId, boolean highlight) {
		// Page type 0, keeping the caller's highlight flag.
		final AppDetailPagerFragment fragment = newInstanceForType(breadcrumb,
				appId, 0);

		fragment.highlight = highlight;
		return fragment;
	}

	@Override
	protected boolean isLastPageMenuEnabled() {
		return false;
	}

	@Override
	protected void createPagerAdapter() {
		// Only the first call builds the adapter, so later changes to appId, pageType or highlight
		// are not picked up.
		if (pagerAdapter == null) {
			final Fragment[] fragments = new Fragment[2];

			final AppDetailFragment detailFragment = new AppDetailFragment();
			detailFragment.pushType = pageType;
			detailFragment.appId = appId;
			detailFragment.referrer = breadcrumb;
			detailFragment.appInfo = null;
			detailFragment.autoDownload = highlight;
			fragments[0] = detailFragment;

			final CommentFragment commentFragment = new CommentFragment();
			commentFragment.categoryId = appId;
			commentFragment.title = breadcrumb;
			fragments[1] = commentFragment;

			final String[] titles = new String[] {
					getString(R.string.app_details),
					getString(R.string.player_comments) };

			final FragmentManager fragmentManager = getChildFragmentManager();

			pagerAdapter = new FragmentTabAdapter(fragments, titles,
					fragmentManager);
		}
	}
}
