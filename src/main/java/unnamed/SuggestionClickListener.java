/*
 * Runs a search for a tapped hot word. It copies the item's text into the query and the input
 * field, then clicks the search button so that SearchButtonListener follows the usual search path.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

final class SuggestionClickListener
  implements AdapterView.OnItemClickListener
{
  final SearchFragment searchFragment;

  SuggestionClickListener(SearchFragment sf)
  {
    searchFragment = sf;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    searchFragment.query = ((String)parent.getItemAtPosition(position));
    searchFragment.searchInput.setText(searchFragment.query);
    searchFragment.searchButton.performClick();
  }
}
