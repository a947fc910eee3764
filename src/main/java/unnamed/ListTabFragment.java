/*
 * Fragment for one category tab, identified by tabId and labelled by tag, whose content is drawn
 * by a BannerListTab over a CategoryLoader. newInstance writes both values into the arguments and
 * onCreate reads them back, so a recreated fragment keeps them. When the activity is created it
 * builds the loader and tab content if no data is loaded, or redraws from the existing ones.
 * onPause releases the tab content each time.
 */
package unnamed;

import android.os.Bundle;

import com.unicom.android.game.R;
import com.unicom.android.game.activities.MainActivity;

public final class ListTabFragment extends BaseFragment {
    private long tabId;
    private String tag;
    private CategoryLoader data;
    private BannerListTab adapter;

    public static ListTabFragment newInstance(long tabId, String menuType) {
        ListTabFragment fragment = new ListTabFragment();
        fragment.tabId = tabId;
        fragment.tag = menuType;
        fragment.getArguments().putLong("tabId", tabId);
        fragment.getArguments().putString("tag", menuType);
        return fragment;
    }

    private boolean hasData() {
        return (data != null) && data.hasData();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_tab_wrapper;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabId = getArguments().getLong("tabId");
        tag = getArguments().getString("tag");
    }

    @Override
    public final void onDataChanged() {
        // do nothing
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onHide();
        // hasData is false both with no loader and with a loader that has not loaded yet; either
        // way a new loader and tab content are built.
        if (!(hasData())) {
            data = new CategoryLoader(apiClient, tabId);
            adapter = new BannerListTab(activity, navigator, imageLoader,
                    activity.getLayoutInflater(), data);
            // The tab content draws into this fragment's own content view.
            adapter.rootView = contentView;
        } else {
            initViews();
        }
        ((MainActivity) activity).hidePlusMenu();
        ((MainActivity) activity).getSlidingMenu().setTouchMode(2);
    }

    @Override
    public final void onPause() {
        super.onPause();
        adapter.release();
    }

    @Override
    protected final void initViews() {
        showContent();
        onHide();
        adapter.rootView = this.contentView;
        adapter.updateViews();
        ((MainActivity) activity).hidePlusMenu();
    }

    @Override
    public final void onHide() {
        host.showMessage(tag);
        host.showState(1);
    }

    @Override
    protected final void loadData() {
        // do nothing
    }

    /**
     * With data loaded, refresh redraws from it instead of taking the base refresh path.
     */
    @Override
    public final void refresh() {
        if (hasData())
            initViews();
        else
            super.refresh();
    }
}
