/*
 * Loads the category list once and shows it as a clickable list, or a message when the list is
 * empty. onActivityCreated either calls loadData or, when categories are already stored, builds
 * the views directly. loadData registers the fragment as a listener and requests categories with a
 * CategoryLoadCallback. That callback stores the result and notifies listeners, and onDataChanged
 * only passes the event on once categories is non-null.
 */
package unnamed;

import android.os.Bundle;
import android.widget.ListView;

import com.unicom.android.game.R;

import java.util.ArrayList;

public final class CategoryListFragment extends BaseFragment {
    CategoryListAdapter adapter;
    ArrayList<DetailedItemBase> categories;
    private ListView listView;

    /**
     * 是否已经加载过数据，无论成功与否
     */
    private boolean hasCategories() {
        return categories != null;
    }

    /**
     * 获取布局id
     * @return LayoutId
     */
    @Override
    protected int getLayoutId() {
        return R.layout.category_list_layout;
    }

    @Override
    protected void initViews() {
        showContent();
        // A null or empty list shows a message with empty text instead of the list.
        if (categories == null || categories.size() == 0) {
            showMessage("");
        } else {
            adapter = new CategoryListAdapter(activity, categories, imageLoader);
            listView = (ListView) contentView.findViewById(R.id.category_container);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new CategoryItemClickListener(this));
        }
    }

    @Override
    public void onDataChanged() {
        if (hasCategories()) {
            super.onDataChanged();
        }
    }

    @Override
    protected void loadData() {
        removeListener(this);
        addListener(this);
        apiClient.requestCategories(new CategoryLoadCallback(this), this);
    }

    @Override
    public void refresh() {
        if (hasCategories()) {
            initViews();
        } else {
            super.refresh();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!hasCategories()) {
            stateView.setMode(0, null);
            loadData();
        } else {
            initViews();
        }
    }

    @Override
    public void onPause() {
        // The listener is removed on pause, so a response that arrives later does not reach this
        // fragment's onDataChanged.
        removeListener(this);
        super.onPause();
    }
}
