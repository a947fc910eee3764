/*
 * Shows keyword search results for a KeywordListLoader inside a view supplied by its owner. It
 * subscribes to the loader for data and error callbacks, and each callback calls refreshView.
 * refreshView picks one of three states: the error panel with a retry button, the result list, or
 * the loading indicator. listLoaded records that the list adapter has been built for the current
 * data, so repeated refreshes do not rebuild it. release unsubscribes from the loader, frees the
 * adapter and forgets the views, so the tab can be attached again later.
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

public final class SearchResultsTab
  implements Cancellable, ErrorListener, TabContent
{
  /**
   * Set once refreshView has bound the list; SearchButtonListener clears it for a new query and
   * release clears it on pause.
   */
  boolean listLoaded = false;
  private final LayoutInflater inflater;
  private GameListPresenter resultsController;
  ViewGroup listPanel;
  KeywordListLoader searchTask;
  /**
   * Set by attachWrapper from the owner's layout, or inflated by getView; refreshView does nothing
   * while it is null.
   */
  ViewGroup rootView;
  private Bundle savedState;
  private ViewGroup wrapper;

  public SearchResultsTab(Context context, NavigationManager navigationManager, ImageLoader imageLoader, LayoutInflater inflater, KeywordListLoader searchTaskHandler)
  {
    this.inflater = inflater;
    this.searchTask = searchTaskHandler;
    this.searchTask.addCancellable(this);
    this.searchTask.addCallback(this);
    // Starts loading only if the loader does not yet hold data.
    this.searchTask.reloadIfEmpty();
    
    this.resultsController = new GameListPresenter(); 
    this.resultsController.init(context, navigationManager, imageLoader);
  }

  @Override
  public final Bundle saveState()
  {
    // The list position is saved only while the list is visible; otherwise null is returned and
    // nothing is restored later.
    if (listPanel != null) { ListView bucketList = (ListView)listPanel.findViewById(R.id.bucket_list_view);
      if (bucketList.getVisibility() == View.VISIBLE) {
        Bundle savedInstanceState = new Bundle();
        savedInstanceState.putParcelable("ListTab.ListParcelKey", bucketList.onSaveInstanceState());
        return savedInstanceState;
      }
    }
    return null;
  }

  @Override
  public final View getView()
  {
    if (rootView == null) {
      rootView = ((ViewGroup)inflater.inflate(R.layout.search_fragment_layout, null));
      refreshView();
    }
    return rootView;
  }

  final void refreshView()
  {
    if (rootView == null) {
      return;
    }

    View loadingIndicator = rootView.findViewById(R.id.lists_loading_indicator);
    View errorIdicator = rootView.findViewById(R.id.page_error_indicator);
    View searchcontainer = rootView.findViewById(R.id.search_container);
    if (searchcontainer != null)
      searchcontainer.setVisibility(View.GONE);
    if (searchTask.hasError()) {
      // Once a list has been shown, a later error leaves it on screen instead of replacing it with
      // the error panel.
      if (!listLoaded) {
        errorIdicator.setVisibility(View.VISIBLE);
        TextView errorText = (TextView)errorIdicator.findViewById(R.id.error_msg);
        errorText.setText(ErrorMessageResolver.getErrorMessage(UnicomApp.getInstance(), searchTask.error));
        (errorIdicator.findViewById(R.id.retry_button)).setOnClickListener(new RetryClickListener3(this));

        loadingIndicator.setVisibility(View.GONE);
        if (listPanel != null)
          listPanel.setVisibility(View.GONE);
      }
    }
    else if (searchTask.hasData()) {
      // Uses the panel already in the layout when there is one, and otherwise inflates one into
      // the root; the reference is kept until release.
      if (listPanel == null) {
        listPanel = ((ViewGroup)rootView.findViewById(R.id.bucket_list_panel));
        if (listPanel == null) {
          listPanel = ((ViewGroup)inflater.inflate(R.layout.search_list_panel, null));
          rootView.addView(listPanel);
        }
      }

      listPanel.setVisibility(View.VISIBLE);

      ListView bucketList = (ListView)rootView.findViewById(R.id.bucket_list_view);
      errorIdicator.setVisibility(View.GONE);
      bucketList.setVisibility(View.VISIBLE);
      loadingIndicator.setVisibility(View.GONE);
      if (!listLoaded) {
        loadingIndicator.setVisibility(View.GONE);
        bucketList.setVisibility(View.VISIBLE);

        resultsController.setData(searchTask);
        // bind the result list inside the panel to a fresh adapter
        resultsController.container = listPanel;
        resultsController.listView = (ListView)listPanel.findViewById(R.id.bucket_list_view);
        resultsController.listView.setItemsCanFocus(true);
        // With no results, a fresh adapter is bound and the no-game view becomes the list's empty
        // view.
        if (searchTask.parsedItems.size() == 0) {
          resultsController.adapter = resultsController.createAdapter();
          resultsController.listView.setAdapter(resultsController.adapter);
          resultsController.listView.setEmptyView(resultsController.container.findViewById(R.id.no_game_container));
        } else {
          // The old adapter's observer is unregistered and released before the adapter is
          // replaced, so it no longer receives updates.
          if (resultsController.adapter != null) {
            resultsController.adapter.unregisterObserver();
            resultsController.adapter.releaseObserver();
          }
          resultsController.adapter = resultsController.createAdapter();
          // The presenter's emptyViewSet flag decides whether the no-game view is attached as the
          // empty view for this list.
          if (resultsController.emptyViewSet)
            resultsController.listView.setEmptyView(null);
          else
            resultsController.listView.setEmptyView(resultsController.container.findViewById(R.id.no_game_container));
          resultsController.listView.setAdapter(resultsController.adapter);
        }

        // A state passed to restoreState is applied once, to the next list that is built, and then
        // dropped.
        if (savedState != null) {
          bucketList.onRestoreInstanceState(savedState.getParcelable("ListTab.ListParcelKey"));
          savedState = null;
        }
        listLoaded = true;
      }
    } else {
      // With no error and no data, only the loading indicator is shown.
      errorIdicator.setVisibility(View.GONE);
      loadingIndicator.setVisibility(View.VISIBLE);
      if (listPanel != null)
        listPanel.setVisibility(View.GONE);
    }
  }

  @Override
  public final void restoreState(Bundle savedInstanceState)
  {
    savedState = savedInstanceState;
  }

  /**
   * Points rootView at the list_tab_wrapper inside the given layout; calling refreshView
   * afterwards is left to the caller.
   */
  public final void attachWrapper(ViewGroup wrapper) {
    this.wrapper = wrapper;
    rootView = ((ViewGroup)this.wrapper.findViewById(R.id.list_tab_wrapper));
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
    refreshView();
  }

  @Override
  public final void onDataChanged() {
    refreshView();
  }

  @Override
  public final void release()
  {
    // After release the tab can be attached again with attachWrapper, but it gets no loader
    // callbacks until it is subscribed again.
    this.resultsController.unregisterListeners();
    if (this.resultsController.adapter != null) {
      this.resultsController.adapter.unregisterObserver();
      this.resultsController.adapter.releaseObserver();
      this.resultsController.adapter = null;
    }
    this.resultsController.listView = null;

    searchTask.removeCancellable(this);
    searchTask.removeCallback(this);

    listPanel = null;
    rootView = null;
    listLoaded = false;
  }
}
