/*
 * Keeps a download-manager list view in step with the download store, showing pending tasks before
 * active ones. The constructor registers with the scheduler, setData registers for count changes,
 * and bindContainer attaches the list view. After that, onStart and onCountChanged rebuild the
 * adapter through refreshList. When there are no rows, an empty view is shown whose button opens
 * the main tab. release detaches both listeners and drops the view references.
 */
package com.unicom.android.manager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.unicom.android.download.DownloadCountListener;
import com.unicom.android.download.DownloadItem;
import com.unicom.android.download.DownloadListener3;
import com.unicom.android.download.DownloadScheduler;
import com.unicom.android.download.DownloadStore;
import com.unicom.android.game.R;

import java.util.List;

public class AppListPresenter implements DownloadCountListener, DownloadListener3 {

    private ManagerAdapter adapterView;
    private DownloadStore dataSource;
    private ListView listView;
    private DownloadScheduler manager;
    private List pendingItems;
    private ViewGroup container;
	Context context;

    public AppListPresenter(DownloadScheduler manager, Context c) {
        this.manager = manager;
        // The store comes from the scheduler's notifier. Count listeners are added to it in
        // setData, not here.
        dataSource = manager.getNotifier();
        this.manager.addListener(this);
        this.context  =c;
    }

    /**
     * Pending tasks are added before active ones. Before bindContainer, or after release, there
     * is no list view and nothing is built.
     */
    private void refreshList() {
        // An existing adapter is cleared and refilled. If bindContainer showed the empty view
        // instead, the adapter is still null, so it is created and attached here on the first
        // later event.
        if (adapterView != null) {
            adapterView.clear();
            adapterView.addItems(dataSource.getPendingTasks());
            adapterView.addItems(dataSource.getActiveTasks());
            
            adapterView.notifyDataSetChanged();
            
            // Only the refill path shows the empty view when both lists are empty. A newly created
            // adapter is attached even when it has zero rows.
            if (adapterView.getCount() == 0) {
                showEmptyView();
            }
        } else if (listView != null) {
            adapterView = new ManagerAdapter(context);
            adapterView.addItems(dataSource.getPendingTasks());
            adapterView.addItems(dataSource.getActiveTasks());

            adapterView.notifyDataSetChanged();
            listView.setAdapter(adapterView);
        }
    }

    private void showEmptyView() {
        // Needs the container set by bindContainer, and looks up every child under
        // no_results_view.
        View emptyView = container.findViewById(R.id.no_results_view);
        ImageView cImage = (ImageView) emptyView.findViewById(R.id.no_results_imageview);
        cImage.setVisibility(View.VISIBLE);
        cImage.setImageResource(R.drawable.no_packages_image);
        TextView cText = (TextView) emptyView.findViewById(R.id.no_results_textview);
        cText.setText(R.string.go_guide_category_game_tips);
        Button cButton = (Button) emptyView.findViewById(R.id.no_results_button);
        cButton.setVisibility(View.VISIBLE);
        cButton.setOnClickListener(new EmptyViewClickListener(this));
        cButton.setText("马上去看看");
        // Registering the empty view lets the ListView switch to it whenever the adapter reports
        // no items.
        listView.setEmptyView(emptyView);
    }

 
    private void unregisterListener() {
        if (dataSource != null) {
            dataSource.removeCountListener(this);
        }
    }
    
    /**
     * Removes the count and scheduler listeners and drops the adapter and list view. The
     * container is kept.
     */
    public void release() {
        unregisterListener();
        manager.removeListener(this);
        
        if (adapterView != null) {
            adapterView = null;
        }
        listView = null;
    }

	@Override
	public void onCountChanged(int count) {
		refreshList();
	}

	public void bindContainer(ViewGroup c) {
        container = c;
        listView = (ListView) c.findViewById(R.id.list_view);
        listView.setItemsCanFocus(true);
        
        // Rows shown here come from the list given to setData. Later refreshes read from the store
        // instead.
        if (pendingItems == null || pendingItems.size() == 0) {
            showEmptyView();
        } else {
            adapterView = new ManagerAdapter(context);
            adapterView.addItems(pendingItems);
            adapterView.notifyDataSetChanged();
            listView.setAdapter(adapterView);
        }
    }

    public void setData(List data) {
        // Removing before adding keeps a single registration even when setData runs repeatedly.
        unregisterListener();
        pendingItems = data;
        if (dataSource != null) {
            dataSource.addCountListener(this);
        }
    }

	@Override
	public void onStart(DownloadItem task) {
		refreshList();
	}
}
