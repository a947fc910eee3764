/*
 * Shows one AppListPager inside a wrapper layout as a loading indicator, as an error message with
 * a retry button, or as the bound game list. The constructor registers the tab on the pager and
 * asks it to load if empty. The pager's callbacks then call refreshView, which picks one of the
 * three states each time. The list panel is inflated lazily, and the binder is bound only once per
 * wrapper, guarded by panelBound. release undoes the registrations and drops the view references
 * so a new wrapper is bound from scratch. saveState and restoreState carry the list's scroll state
 * under one Bundle key, and the next bind applies it.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;

/**
 * 榜单列表Tab, 上方有Banner, 下方有列表
 */
public final class BucketListTab implements Cancellable, ErrorListener, TabContent {
    private final LayoutInflater inflater;
    /**
     * 暂存的滚动条的位置, 创建Panel时使用
     */
    private Bundle savedState;
    /**
     * 榜单列表的数据源
     */
    AppListPager bucketModel;
    /**
     * 榜单列表的绑定器
     */
    private BucketListBinder listBinder;

    /**
     * 列表根视图, 包含Banner以及List, 不持有
     */
    ViewGroup wrapperView;
    /**
     * 列表内容区域的View, 持有
     */
    private ViewGroup panelView;
    /**
     * 是否已经绑定过数据
     */
    private boolean panelBound = false;

    /**
     * Registration comes before reloadIfEmpty so callbacks from that load reach this tab; the
     * binder gets no data here, only when refreshView first binds.
     */
    public BucketListTab(Context context, NavigationManager navigationManager, ImageLoader imageLoader,
            LayoutInflater inflater, AppListPager bucketModel) {
        super();
        this.inflater = inflater;
        this.bucketModel = bucketModel;
        this.bucketModel.addCancellable(this);
        this.bucketModel.addCallback(this);
        this.bucketModel.reloadIfEmpty();
        this.listBinder = new BucketListBinder();
        this.listBinder.init(context, navigationManager, imageLoader);
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = null;
        if (panelView != null) {
            ListView list = (ListView) panelView.findViewById(R.id.bucket_list_view);
            if (list.getVisibility() == View.VISIBLE) {
                bundle = new Bundle();
                bundle.putParcelable("ListTab.ListParcelKey", list.onSaveInstanceState());
            }
        }
        return bundle;
    }

    @Override
    public View getView() {
        // The wrapper may already have been set directly by a host fragment, in which case it is
        // not inflated here.
        if (wrapperView == null) {
            wrapperView = (ViewGroup) inflater.inflate(R.layout.list_tab_wrapper, null);
            refreshView();
        }
        return wrapperView;
    }

    /**
     * 根据数据初始化View
     */
    final void refreshView() {
        // Without a wrapper nothing happens; otherwise error wins over data, and data wins over
        // loading.
        if (wrapperView != null) {
            View loadingView = wrapperView.findViewById(R.id.lists_loading_indicator);
            View errorView = wrapperView.findViewById(R.id.page_error_indicator);
            if (bucketModel.hasError()) {
                // Once the list is bound, a later error leaves the list on screen instead of
                // replacing it with the error view.
                if (!panelBound) {
                    errorView.setVisibility(View.VISIBLE);
                    TextView errorText = (TextView) errorView.findViewById(R.id.error_msg);
                    errorText.setText(ErrorMessageResolver.getErrorMessage(UnicomApp.getInstance(), bucketModel.error));
                    errorView.findViewById(R.id.retry_button).setOnClickListener(new ListRetryClickListener(this));
                    loadingView.setVisibility(View.GONE);
                    if (panelView != null) {
                        panelView.setVisibility(View.GONE);
                    }
                }
            } else if (bucketModel.hasData()) {
                // The panel is inflated and added to the wrapper once, and it is reused until
                // release clears panelView.
                if (panelView == null) {
                    panelView = (ViewGroup) inflater.inflate(R.layout.banner_list_panel, null);
                    wrapperView.addView(panelView);
                }
                ListView list = (ListView) wrapperView.findViewById(R.id.bucket_list_view);
                errorView.setVisibility(View.GONE);
                panelView.setVisibility(View.VISIBLE);
                list.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                // Binding happens once; after that the binder's own callback registration from
                // setData keeps the list updated.
                if (!panelBound) {
                    loadingView.setVisibility(View.GONE);
                    list.setVisibility(View.VISIBLE);
                    listBinder.setData(bucketModel);
                    listBinder.bindPanel(panelView, bucketModel.apps);
                    // Saved scroll state is applied right after the adapter is set and then
                    // dropped, so it is used only once.
                    if (savedState != null) {
                        list.onRestoreInstanceState(savedState.getParcelable("ListTab.ListParcelKey"));
                        savedState = null;
                    }
                    panelBound = true;
                }
            } else {
                errorView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                if (panelView != null) {
                    panelView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void restoreState(Bundle bundle) {
        // Only stores the bundle, which may be null; refreshView applies it at the next bind.
        savedState = bundle;
    }

    @Override
    public void onErrorResponse(VolleyError energyerror) {
        refreshView();
    }

    @Override
    public void onDataChanged() {
        refreshView();
    }

    @Override
    public void release() {
        // The binder stops listening first, then its adapter is released and the list reference
        // dropped.
        listBinder.detachSource();
        if (listBinder.adapter != null) {
            listBinder.adapter.refreshData();
            listBinder.adapter.registerObserver();
            listBinder.adapter = null;
        }
        listBinder.listView = null;
        bucketModel.removeCancellable(this);
        bucketModel.removeCallback(this);
        panelView = null;
        wrapperView = null;
        // Clearing panelBound makes the next refreshView with a fresh wrapper bind the list again.
        panelBound = false;
    }
}
