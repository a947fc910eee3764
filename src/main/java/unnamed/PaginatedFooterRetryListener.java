/*
 * Click handler for a paginated list's footer. In error mode it asks the adapter to load more, and
 * in every mode it then switches the footer to loading.
 */
package unnamed;

import android.view.View;

import com.unicom.android.game.adapters.PaginatedListAdapter;
import com.unicom.android.game.adapters.PaginatedListAdapter;

public final class PaginatedFooterRetryListener implements View.OnClickListener
{
    final PaginatedListAdapter adapter;
    
    public PaginatedFooterRetryListener(PaginatedListAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view)
    {
        if(PaginatedListAdapter.getFooterMode(adapter) == PaginatedListAdapter.FooterMode.ERROR)
            adapter.onLoadMore();
        PaginatedListAdapter.updateFooterMode(adapter, PaginatedListAdapter.FooterMode.LOADING);
    }

}
