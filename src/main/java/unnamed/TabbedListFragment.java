package unnamed;

import android.text.TextUtils;

/**
 * Tab host whose pages list TypeListLoader results for types 0 and 1.
 */
public final class TabbedListFragment extends TabbedBrowseFragment
{
  public static TabbedListFragment newInstance(String breadcrumb)
  {
    TabbedListFragment fragment = new TabbedListFragment();
    fragment.currentPage = 0;

    if (!TextUtils.isEmpty(breadcrumb)) {
      fragment.breadcrumb = breadcrumb;
    }
    return fragment;
  }

  @Override
  protected final boolean isLastPageMenuEnabled() {
    return true;
  }

  @Override
  protected final void createPagerAdapter() {
    // Built once. Later calls keep the existing adapter.
    if (pagerAdapter == null)
      pagerAdapter = new TabbedPagerAdapter2(activity, activity.getLayoutInflater(), new TypeListLoader(
        messageHub, 0), new TypeListLoader(messageHub, 1), session, factory, currentPage);
  }
}
