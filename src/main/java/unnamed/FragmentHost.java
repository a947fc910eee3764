package unnamed;

import com.unicom.android.game.packagemanager.PackageInfoCache;

/**
 * Implemented by the activity hosting a BaseFragment. BaseFragment.b casts to this interface and
 * copies every service once per host.
 */
public interface FragmentHost {
    
    public NavigationManager getSession();
    public ListenerList getManager();
    public ApiClient getMessageHub();
    public PackageInfoCache getPackageCache();
    public ImageLoader getFactory();
    public ListCallback2 getDownloadTracker();
    public DownloadQueue getDownloadManager();
    public DownloadQueue2 getSettings();
    public void showState(int state);
    public void showMessage(String message);
}
