/*
 * Base for pages hosted by a FragmentHost activity. onCreateView wraps the subclass layout in a
 * generic frame and creates a PageStateController, and showLoading, showMessage and showContent
 * drive it with modes 0, 1 and 2. onActivityCreated copies the host's services into protected
 * fields; subclasses then draw in initViews and fetch in loadData. A data change reaches
 * onDataChanged, which rebuilds at once when resumed or sets needsRefresh so the next onResume
 * calls refresh. Listeners registered here are called through notifyListeners.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.activities.AuthenticatedActivity;
import com.unicom.android.game.layout.ContentFrame;
import com.unicom.android.game.packagemanager.PackageInfoCache;

import java.util.HashSet;

public abstract class BaseFragment extends Fragment implements Cancellable, ErrorListener, RetryCallback {

    protected NavigationManager navigator;
    protected ListenerList itemListeners;
    protected ApiClient apiClient;
    /**
     * Created in onCreate, so addListener, removeListener and notifyListeners must not run before it.
     */
    private HashSet<Cancellable> listeners;
    protected ListCallback2 eventTracker;
    protected DownloadQueue downloadManager;
    protected DownloadQueue2 downloadQueue;
    protected Activity activity;
    protected ImageLoader imageLoader;
    protected PackageInfoCache packageCache;
    protected FragmentHost host;
    /**
     * Set by onErrorResponse and by onDataChanged when the page is not resumed. onResume acts on
     * it, and refresh clears it.
     */
    protected boolean needsRefresh;
    protected boolean stateSaved;
    protected ViewGroup contentView;
    PageStateController stateView;
    protected Context context;
    protected BroadcastReceiver uploadReceiver;

    protected BaseFragment() {
        // Every instance starts with an empty argument bundle, so subclasses can read
        // getArguments() without a null check.
        setArguments(new Bundle());
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void loadData();

    /** Redraws the page's list; the upload receiver calls it once a new picture is saved. */
    protected void refreshList() {
    }

    protected final void showLoading() {
        stateView.setMode(0, null);
    }

    protected final void showContent() {
        stateView.setMode(2, null);

    }

    /**
     * 弹出提示消息
     * 
     * @param message
     *            提示消息
     */
    protected final void showMessage(String message) {
        stateView.setMode(1, message);
    }

    /**
     * 通知监听者内容模型数据发生改变
     */
    protected final void notifyListeners() {
        // Iterates over an array copy, so a listener may add or remove listeners inside
        // onDataChanged without breaking the loop. The call order follows the HashSet and is not
        // fixed.
        for (Cancellable listener : listeners.toArray(new Cancellable[listeners.size()])) {
            listener.onDataChanged();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ContentFrame frame = (ContentFrame) inflater.inflate(R.layout.generic_frame, container, false);
        // contentView is the inner subclass layout, not the frame, so every initViews
        // implementation searches it for its views.
        frame.setContentLayout(inflater, getLayoutId(), R.id.page_content);
        this.contentView = frame.getContentView();
        this.stateSaved = false;
        stateView = new PageStateController(frame, this);
        return frame;
    }

    @Override
    public final void onRetry() {
        // Retry goes through refresh, so each subclass's refresh override decides whether a retry
        // only redraws or fetches again.
        refresh();
    }

    public final void addListener(Cancellable listener) {
        // Backed by a HashSet, so adding the same listener twice keeps a single entry.
        listeners.add(listener);
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        stateSaved = false;
        listeners = new HashSet<Cancellable>();
        context = getActivity();
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        final FragmentActivity shell = getActivity();
        // The message is suppressed after state saving, with no activity, or when an
        // AuthenticatedActivity host is stopped. The refresh flag is still set, so onResume reloads the
        // page later.
        if (!this.stateSaved && shell != null
                && (!(shell instanceof AuthenticatedActivity) || !((AuthenticatedActivity) shell).isStopped())) {
            showMessage(ErrorMessageResolver.getErrorMessage(UnicomApp.getInstance(), error));
        }
        needsRefresh = true;
    }

    @Override
    public void onDataChanged() {
        // Set first and cleared only when the view is rebuilt at once. Otherwise the next onResume does
        // the refresh.
        needsRefresh = true;
        if (getActivity() != null && isResumed()) {
            needsRefresh = false;
            showLoading();
            initViews();
        }
    }

    public final void removeListener(final Cancellable listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Services are copied only when the host activity differs from the one seen before. The
        // cast throws ClassCastException if the activity does not implement FragmentHost.
        if ((FragmentHost) getActivity() != host) {
            host = (FragmentHost) getActivity();
            activity = getActivity();
            eventTracker = host.getEventTracker();
            navigator = host.getNavigator();
            downloadQueue = host.getDownloadQueue();
            downloadManager = host.getDownloadManager();
            packageCache = host.getPackageCache();
            itemListeners = host.getItemListeners();
            apiClient = host.getApiClient();
            imageLoader = host.getImageLoader();
        }
        stateSaved = false;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // While this is true, onErrorResponse shows no message. onActivityCreated, onResume and onCreate reset it.
        stateSaved = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // activity was set in onActivityCreated, which the fragment lifecycle runs before
        // onResume.
        final InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager.isActive()) {
            if (contentView != null) {
                inputManager.hideSoftInputFromWindow(contentView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        stateSaved = false;
        if (needsRefresh) {
            // Shows mode 0 before refresh, so the frame is in that mode while loadData runs.
            stateView.setMode(0, null);
            refresh();
        }
    }

    public void onHide() {

    }

    public void refresh() {
        // Cleared before loadData, so a failing load that reaches onErrorResponse sets the flag
        // again and onResume retries.
        needsRefresh = false;
        loadData();
    }
}
