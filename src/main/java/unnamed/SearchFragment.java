/*
 * Search screen: it loads hot words, lists them as suggestions, and hosts a SearchResultsTab
 * inside its content view. onActivityCreated requests hot words when none are held.
 * SearchResultsCallback stores them and notifies listeners, and initViews then binds the input,
 * the clear and search buttons and the suggestion list. The search task and the results tab are
 * package fields written by SearchButtonListener, so they outlive a view rebuild and initViews can
 * reattach the previous results.
 */
package unnamed;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.unicom.android.game.R;
import com.unicom.android.game.activities.MainActivity;

import java.util.ArrayList;

public final class SearchFragment extends BaseFragment
{
  EditText searchInput;
  private ImageButton clearButton;
  Button searchButton;
  ListView suggestionList;
  String query;
  /**
   * Stays null until the hot-word response arrives; initViews iterates over it, so initViews must
   * not run before it is set.
   */
  ArrayList<OperationResult> hotWords;
  KeywordListLoader searchTask;
  SearchResultsTab searchResultsTab;

  public static SearchFragment newInstance()
  {
    return new SearchFragment();
  }

  private boolean hasHotWords() {
    return hotWords != null;
  }

  @Override
  protected final int getLayoutId() {
    return R.layout.search_fragment_layout;
  }

  @Override
  public final void onDataChanged() {
    if (hasHotWords())
      super.onDataChanged();
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    updateTitle();
    if (!hasHotWords()) {
      showLoading();
      loadData();
    }
    else {
      initViews();
    }
    ((MainActivity)activity).hidePlusMenu();
  }

  @Override
  public final void onPause()
  {
    removeListener(this);
    super.onPause();
    // Releasing detaches the tab from its loader and drops its views and list state.
    if(searchResultsTab != null)
      searchResultsTab.release();
  }

  @Override
  protected final void initViews() {
    showContent();
    updateTitle();

    // Shows a previous search again after a rebuild. SearchButtonListener sets searchResultsTab
    // whenever it sets searchTask, so the tab is non-null here.
    if (searchTask != null) {
      searchResultsTab.attachWrapper(contentView);
      searchResultsTab.refreshView();
    }
    
    searchInput = (EditText)contentView.findViewById(R.id.search_input);
    clearButton = (ImageButton)contentView.findViewById(R.id.btn_clear_search); 
    searchButton = (Button)contentView.findViewById(R.id.search_btn); 
    suggestionList = (ListView)contentView.findViewById(R.id.search_container);
    clearButton.setOnClickListener(new ClearButtonListener(this));

    searchButton.setOnClickListener(new SearchButtonListener(this));

    suggestionList.setOnItemClickListener(new SuggestionClickListener(this));
    ArrayList<String> values = new ArrayList<String>();
    for (int i = 0; i < hotWords.size(); i++)
    {
        String value = hotWords.get(i).message;
        values.add(value);
    }

    HotWordAdapter adapter = new HotWordAdapter(activity, values);

    suggestionList.setAdapter(adapter);
    ((MainActivity)activity).hidePlusMenu();
    ((MainActivity)activity).getSlidingMenu().setTouchMode(2);
  }

  public final void updateTitle()
  {
    host.showMessage(getString(R.string.search_hint));
    host.showState(1);
  }

  @Override
  protected final void loadData()
  {
    removeListener(this);
    addListener(this);
    apiClient.requestHotWords(new SearchResultsCallback(this));
  }

  @Override
  public final void refresh()
  {
    // When hot words are already held, a refresh only rebuilds the views.
    if (hasHotWords())
      initViews();
    else
      super.refresh();
  }
}
