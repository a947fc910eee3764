package unnamed;

import android.text.TextUtils;

/**
 * Tab host whose pages list TypeListLoader results for types 0 and 1.
 */
public final class TabbedListFragment extends TabbedBrowseFragment
{
  private Object adapterActivity;
  private TypeListLoader newArrivals;
  private TypeListLoader hottest;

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
    // Built once per activity, on the same two loaders, so loaded lists outlive a rotation.
    // Later calls with the same activity keep the existing adapter.
    if (pagerAdapter == null || adapterActivity != activity) {
      adapterActivity = activity;
      if (newArrivals == null) {
        newArrivals = new TypeListLoader(apiClient, 0);
        hottest = new TypeListLoader(apiClient, 1);
      }
      pagerAdapter = new TabbedPagerAdapter2(activity, activity.getLayoutInflater(), newArrivals, hottest,
        navigator, imageLoader, currentPage);
    }
  }
}
