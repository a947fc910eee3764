/*
 * Runs a search from the fragment's input. It stores the text as the query and hides the soft
 * keyboard. An empty query hides any result views and shows the hot-word suggestion list again. A
 * non-empty query creates a new KeywordListLoader, hands it to the existing results tab or builds
 * a new tab around it, logs the query with the event tracker and redraws the tab.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;

final class SearchButtonListener
  implements View.OnClickListener
{
  final SearchFragment searchFragment;

  SearchButtonListener(SearchFragment sf)
  {
    searchFragment = sf;
  }

  @Override
  public final void onClick(View v)
  {
    searchFragment.query = searchFragment.searchInput.getText().toString();

    // The keyboard is hidden only when the input method is active and some view has focus, because
    // the window token comes from the focused view.
    InputMethodManager imm = (InputMethodManager)searchFragment.activity.getSystemService("input_method");
	if (imm.isActive()&& searchFragment.activity.getCurrentFocus() != null){
		imm.hideSoftInputFromWindow(searchFragment.activity.getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}
    
    if ((searchFragment.query == null) || (searchFragment.query.equals(""))) {
        if (searchFragment.searchResultsTab != null) {
        	SearchResultsTab srt = searchFragment.searchResultsTab;
        	// Each view is null-checked, so a root that lacks one of them simply skips it.
        	if (srt.rootView != null) {
        		View loadingIndicator = srt.rootView.findViewById(R.id.lists_loading_indicator);
                View errorIdicator = srt.rootView.findViewById(R.id.page_error_indicator);
                if (loadingIndicator != null)
                    loadingIndicator.setVisibility(View.GONE);
                if (errorIdicator != null)
                    errorIdicator.setVisibility(View.GONE);
                if (srt.listPanel != null)
                	srt.listPanel.setVisibility(View.GONE);
        	}
        }
      searchFragment.suggestionList.setVisibility(View.VISIBLE);
      
    }
    else {
	    searchFragment.searchTask = new KeywordListLoader(searchFragment.apiClient, searchFragment.query);
	    if (searchFragment.searchResultsTab != null) {
	      searchFragment.searchResultsTab.searchTask = searchFragment.searchTask;
	      // A reused tab has to subscribe to the new loader itself. listLoaded is reset so that
	      // refreshView builds a new list adapter instead of keeping the previous query's results.
	      searchFragment.searchResultsTab.searchTask.addCancellable(searchFragment.searchResultsTab);
	      searchFragment.searchResultsTab.searchTask.addCallback(searchFragment.searchResultsTab);	      
	      searchFragment.searchResultsTab.searchTask.reloadIfEmpty();
	      searchFragment.searchResultsTab.listLoaded = false;
	      searchFragment.searchResultsTab.attachWrapper(searchFragment.contentView);
	    }
	    else {
	      // The SearchResultsTab constructor subscribes the tab to the loader and starts the load
	      // itself.
	      searchFragment.searchResultsTab = new SearchResultsTab(searchFragment.activity, searchFragment.navigator, searchFragment.imageLoader, searchFragment.activity.getLayoutInflater(), searchFragment.searchTask);
	      searchFragment.searchResultsTab.attachWrapper(searchFragment.contentView);
	    }
	      UnicomApp.getInstance().getEventTracker().onPlayGame(searchFragment.query);
	      searchFragment.searchResultsTab.refreshView();
    }
    
  }
}
