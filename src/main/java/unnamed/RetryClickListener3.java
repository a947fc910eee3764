/*
 * Retry button handler. It clears the search task's state and its stored request, asks it to
 * reload now that it is empty, and redraws the results tab.
 */
package unnamed;

import android.view.View;

final class RetryClickListener3
  implements View.OnClickListener
{
  final SearchResultsTab searchResultsTab;

  RetryClickListener3(SearchResultsTab srt)
  {
    this.searchResultsTab = srt;
  }

  @Override
  public final void onClick(View v) {
    searchResultsTab.searchTask.reset();
    searchResultsTab.searchTask.request = null;
    searchResultsTab.searchTask.reloadIfEmpty();
    searchResultsTab.refreshView();
  }
}
