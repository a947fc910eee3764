/*
 * Stores the fetched hot-word list on SearchFragment, null included, and notifies its listeners.
 * SearchFragment.onDataChanged passes the notification on only when the list is non-null.
 */
package unnamed;

import com.android.volley.Response.Listener;
import java.util.ArrayList;

final class SearchResultsCallback implements Listener
{
  final SearchFragment searchFragment;

  SearchResultsCallback(SearchFragment sf)
  {
    searchFragment = sf;
  }

  @Override
  public final void onResponse(Object response)
  {
    @SuppressWarnings("unchecked")
	ArrayList<OperationResult> hotwords = (ArrayList<OperationResult>)response;
    searchFragment.hotWords = hotwords;
    searchFragment.notifyListeners();
  }
}
