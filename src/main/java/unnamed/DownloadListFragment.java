/*
 * Lists the active downloads with a header that shows their count. The list and header are rebuilt
 * by initViews whenever the download manager reports a change, a new download starts, or refresh
 * runs while downloads exist. When no download is active, the state view is shown and the fragment
 * waits for an observer callback. onPause detaches the manager listeners, and onResume attaches
 * them again.
 */
package unnamed;

import com.unicom.android.download.DownloadCountListener;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.unicom.android.game.R;
import com.unicom.android.game.download.Download;

public final class DownloadListFragment extends BaseFragment implements
		DownloadObserver, DownloadListener2, DownloadCountListener {
	private ListView listView;
	private DownloadListAdapter adapter;
	private TextView headerView;

	private boolean hasDownloads() {
		// The active list is read from the download manager on every call, so it reflects the
		// current queue.
		return !downloadManager.getActiveList().isEmpty();
	}

	private void registerListeners() {
		removeListener(this);
		downloadManager.removeObserver(this);
		downloadManager.removeStateListener(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.download_list_panel;
	}

	@Override
	public void onDownloadsChanged() {
		initViews();
	}

	@Override
	public void onCountChanged(int count) {
		// Only updates the header text; headerView is assigned by initViews.
		headerView.setText(String.format(
				getString(R.string.header_downloading_num), count));
	}

	@Override
	public void onDataChanged() {
		if (hasDownloads())
			super.onDataChanged();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// onPause later removes the state listener and the observer, but not this download queue
		// listener.
		downloadQueue.addObserver(this);
		downloadManager.addStateListener(this);

		// With nothing to list, the observer is registered so that onDownloadsChanged can build
		// the views once a download appears.
		if (!hasDownloads()) {
			stateView.setMode(0, null);
			downloadManager.addObserver(this);
		} else {
			initViews();
		}

		FlurryAgent.onPageView();
	}

	@Override
	public void onPause() {
		registerListeners();
		super.onPause();
	}

	@Override
	public void onDownloadStart(Download download) {
		initViews();
	}

	@Override
	protected void initViews() {
		showContent();
		listView = (ListView) contentView.findViewById(R.id.download_list_view);
		headerView = (TextView) contentView
				.findViewById(R.id.download_header_view);
		headerView.setText(String.format(
				getString(R.string.header_downloading_num), downloadManager
						.getActiveList().size()));
		// A new adapter is created on each rebuild, over the manager's current active list.
		adapter = new DownloadListAdapter(activity,
				downloadManager.getActiveList(), imageLoader, navigator);
		listView.setAdapter(adapter);
		listView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each listener is removed before it is added, so repeated resumes keep a single
		// registration.
		downloadManager.removeStateListener(this);
		downloadManager.addStateListener(this);
		downloadManager.removeObserver(this);
		downloadManager.addObserver(this);
	}

	@Override
	protected void loadData() {
		// No data is fetched; only this fragment's own listener registration is reset.
		registerListeners();
		addListener(this);
	}

	@Override
	public void refresh() {
		if (hasDownloads())
			initViews();
		else
			super.refresh();
	}
}
