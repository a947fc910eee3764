/*
 * Click handler that empties the search fragment's input field; the query, the results and the
 * suggestions are left as they are.
 */
package unnamed;

import android.view.View;

final class ClearButtonListener
  implements View.OnClickListener
{
  final SearchFragment searchFragment;

  ClearButtonListener(SearchFragment sf)
  {
    searchFragment = sf;
  }

  @Override
  public final void onClick(View v)
  {
    searchFragment.searchInput.setText("");
  }
}
