package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

/**
 * The profile page's presenter: hears the user detail loader and shows its tab in the container
 * once one is set.
 */
public final class TabPresenter implements Cancellable, ErrorListener {
    public ViewGroup container;
    public ProfileTab currentTab;
    private final Context context;
    private final NavigationManager navigator;
    private final ImageLoader imageLoader;
    private final UserDetailLoader dataSource;

    public TabPresenter(Context context, NavigationManager navigator, ImageLoader imageLoader, LayoutInflater inflater,
            UserDetailLoader dataSource, BaseFragment fragment, ApiClient api) {
        this.context = context;
        this.navigator = navigator;
        this.imageLoader = imageLoader;
        this.dataSource = dataSource;
        dataSource.addCancellable(this);
        dataSource.addCallback(this);
        dataSource.reloadIfEmpty();
    }

    /** For a user not known yet (no device id, or no user id): the container shows at once. */
    public TabPresenter(Context context, NavigationManager navigator, ImageLoader imageLoader, LayoutInflater inflater,
            UserDetailLoader dataSource, BaseFragment fragment, ApiClient api, ViewGroup container, boolean noDeviceId) {
        this(context, navigator, imageLoader, inflater, dataSource, fragment, api);
        this.container = container;
        show();
    }

    public final void show() {
        if (container == null) {
            return;
        }
        if (currentTab == null) {
            currentTab = new ProfileTab(context, navigator, imageLoader, dataSource);
        }
        currentTab.bind(container);
    }

    @Override
    public final void onDataChanged() {
        show();
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        show();
    }

    public final void release() {
        if (currentTab != null) {
            currentTab.release();
        }
    }
}
