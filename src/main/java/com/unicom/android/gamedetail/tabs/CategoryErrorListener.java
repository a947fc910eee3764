/*
 * Handles failure of the category request by only clearing its running flag, leaving the grid,
 * list and page state as they were.
 */
package com.unicom.android.gamedetail.tabs;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CategoryErrorListener implements Response.ErrorListener {

    final StrategyTabFragment strategyTabFragment;

    CategoryErrorListener(final StrategyTabFragment strategyTabFragment) {
        this.strategyTabFragment = strategyTabFragment;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        strategyTabFragment.categoryRequest.setRunning(false);
    }

}
