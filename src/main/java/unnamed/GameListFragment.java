/*
 * Shows the game list for one category, given a category id, title and key through newInstance. On
 * first creation it builds an AppListPager and a BucketListTab, whose constructor starts loading,
 * and points the tab at this fragment's contentView so pager callbacks draw there. When a loaded
 * pager exists, initViews reattaches and redraws instead. This fragment's own onDataChanged and
 * loadData are empty, so all drawing is driven by the tab.
 */
package unnamed;

import android.os.Bundle;

import com.unicom.android.game.R;
import com.unicom.android.game.activities.MainActivity;

public final class GameListFragment extends BaseFragment {
    private BucketListTab presenter;
    private AppListPager model;
    private long categoryId;
    private String title;
    private String key;

    /**
     * The values live only in fields, not in an arguments Bundle.
     */
    public static GameListFragment newInstance(long categoryId, String title, String key) {
        GameListFragment fragment = new GameListFragment();
        fragment.categoryId = categoryId;
        fragment.title = title;
        fragment.key = key;
        return fragment;
    }

    private boolean hasModel() {
        return model != null && model.hasData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_tab_wrapper;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showContent();
        onHide();
        // The tab is pointed at the fragment's contentView directly, so it draws there instead of
        // inflating its own wrapper.
        presenter.wrapperView = contentView;
        presenter.refreshView();
        ((MainActivity) activity).hidePlusMenu();
    }

    @Override
    public void onDataChanged() {
    }

    @Override
    protected void loadData() {
        // do nothing;
    }

    @Override
    public void refresh() {
        if (hasModel()) {
            initViews();
        } else {
            super.refresh();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onHide();
        if (!hasModel()) {
            model = new AppListPager(apiClient, categoryId, title);
            presenter = new BucketListTab(activity, navigator, imageLoader, activity.getLayoutInflater(), model);
            presenter.wrapperView = contentView;
        } else {
            initViews();
        }
        ((MainActivity) activity).hidePlusMenu();
        ((MainActivity) activity).getSlidingMenu().setTouchMode(2);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The tab is released on every pause; the pager keeps its data, so the next
        // onActivityCreated goes through initViews and reattaches the tab.
        presenter.release();
    }

    @Override
    public void onHide() {
        // Shows the key as the host's message together with host state 1.
        host.showMessage(key);
        host.showState(1);
    }
}
