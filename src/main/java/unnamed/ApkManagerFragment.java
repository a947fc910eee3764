/*
 * Shows downloaded APK files whose files are still readable on disk. The list holds finished
 * downloads plus installed entries that are not in the UPDATE state. It is rebuilt from the host's
 * DownloadQueue in initViews, which runs on activity creation. After the first build it also runs
 * on download count changes, item selection, item state changes and refresh. The fragment
 * registers with the item listeners and the download manager in onActivityCreated, and removes
 * itself from both in onDestroyView.
 */
package unnamed;

import com.unicom.android.download.DownloadCountListener;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.unicom.android.game.R;
import com.unicom.android.game.download.Download;

import java.util.ArrayList;
import java.util.List;

public final class ApkManagerFragment extends BaseFragment implements ItemListener, DownloadCountListener {
    
    private LinearLayout emptyContainer;
    private List<DownloadInfo> apkList;
    private ApkManagerAdapter adapter;
    private ListView listView;
    
    /**
     * apkList is assigned only in initViews and never set back to null. This check therefore tells
     * whether the views have been looked up at least once, and it guards callbacks that arrive
     * earlier.
     */
    private boolean hasData() {
        return null != apkList;
    }  
    
    @Override
    protected final int getLayoutId() {
        return R.layout.apkmanager_layout;
    }
    
    @Override
    public final void onCountChanged(final int currentState) {
        if (hasData()) {
        	initViews();
        }
    }
    
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onItemSelected(final String path) {
        if (hasData()) {
            initViews();
        }
    }
    
    @Override
    public final void onItemStateChanged(final String filePath, final boolean install) {
        if (hasData()) {
            initViews();
        }
    }
    
    @Override
    public final void onDataChanged() {
        // BaseFragment rebuilds at once when resumed; otherwise it sets needsRefresh so onResume
        // calls refresh.
        if (hasData()) {
            super.onDataChanged();
        }
    }

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        itemListeners.addListener(this);
        downloadManager.addStateListener(this);
        initViews();
    }

    @Override
    public final void onDestroyView() {
        itemListeners.removeListener(this);
        downloadManager.removeStateListener(this);
        super.onDestroyView();
    }
    
    @Override
    protected final void initViews() {
    	listView = (ListView) contentView.findViewById(R.id.apkmanager_lv);
    	emptyContainer = (LinearLayout) contentView.findViewById(R.id.no_game_container);
    	// Each call builds a new list and a new adapter rather than updating the old ones.
    	apkList = new ArrayList<DownloadInfo>();
    	for (final DownloadInfo download : this.downloadManager.getCompletedList()) {
            if (PackageUtils.isApkReadable(download.destinationPath)) {
                apkList.add(download);
            }
        }
		// Installed entries are added after completed ones, and UPDATE-state entries are skipped.
		for (final DownloadInfo download : this.downloadManager.getInstalledList()) {
            if (download.state != Download.DownloadState.UPDATE.ordinal()
                    && PackageUtils.isApkReadable(download.destinationPath)) {
                apkList.add(download);
            }
        }
    	adapter = new ApkManagerAdapter(activity, apkList, imageLoader, navigator, downloadManager);
    	listView.setAdapter(adapter);
    	// Exactly one of the list and no_game_container is visible, depending on whether any file
    	// passed the checks.
    	if (apkList.size() > 0) {
    		listView.setVisibility(View.VISIBLE);
    		emptyContainer.setVisibility(View.GONE);
    	} else {
    		listView.setVisibility(View.GONE);
    		emptyContainer.setVisibility(View.VISIBLE);
		}
    }
    
    @Override
    protected final void loadData() {
        // Nothing to load; the list is built from local download data in initViews().
    }
    
    @Override
    public final void refresh() {
        // Once a list exists, refresh rebuilds it locally. BaseFragment.refresh would only clear
        // needsRefresh and call the empty loadData.
        if (hasData()) {
            initViews();
        } else {
            super.refresh();
        }
    }
}
