/*
 * Hosts a CommentPanel for one categoryId inside the fragment's content view. On first creation it
 * builds a CommentListPager and the panel, whose constructor starts loading, and attaches the
 * panel to contentView. From then on the pager's callbacks redraw the panel. When the pager
 * already has data, initViews reattaches the panel and redraws it. loadData only registers the
 * fragment as a listener and requests nothing itself.
 */
package unnamed;

import android.os.Bundle;

import com.unicom.android.game.R;

public final class CommentFragment extends BaseFragment {
    private CommentPanel panel;
    private CommentListPager model;
    long categoryId;
    String title;


    private boolean hasModel() {
        return model != null && model.hasData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_tab_wrapper;
    }

    @Override
    protected void initViews() {
        panel.attachRoot(contentView);
        panel.refreshViews();
    }

    @Override
    public void onDataChanged() {
        if (hasModel()) {
            super.onDataChanged();
        }
    }

    @Override
    protected void loadData() {
        removeListener(this);
        addListener(this);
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
        if (!hasModel()) {
            model = new CommentListPager(apiClient, categoryId);
            panel = new CommentPanel(activity, navigator, imageLoader, activity.getLayoutInflater(), model, apiClient, title);
            panel.attachRoot(contentView);
        } else {
            initViews();
        }
    }

    @Override
    public void onPause() {
        removeListener(this);
        super.onPause();
    }
}
