package unnamed;

import com.unicom.android.game.packagemanager.PackageInfoCache;

/**
 * Implemented by the activity hosting a BaseFragment. BaseFragment.onActivityCreated casts to this
 * interface and copies every service once per host.
 */
public interface FragmentHost {
    
    public NavigationManager getNavigator();
    public ListenerList getItemListeners();
    public ApiClient getApiClient();
    public PackageInfoCache getPackageCache();
    public ImageLoader getImageLoader();
    public ListCallback2 getEventTracker();
    public DownloadQueue getDownloadManager();
    public DownloadQueue2 getDownloadQueue();
    public void showState(int state);
    public void showMessage(String message);
}
