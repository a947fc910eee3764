/*
 * Handles a failed search request by clearing input focus, re-enabling the search button and
 * marking the request idle. It shows the error view with a retry button only when no page has
 * loaded yet.
 */
package com.unicom.android.search;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SearchErrorListener implements Response.ErrorListener
{
	final SearchActivity activity;

	SearchErrorListener(SearchActivity activity) {
		this.activity = activity;
	}

	public void onErrorResponse(VolleyError error) {
		this.activity.searchInput.clearFocus();
		this.activity.searchButton.setClickable(true);
		this.activity.searchRequest.setRunning(false);
		error.getMessage();
		if (this.activity.loadedCount == 0) {
			this.activity.contentState.showError(new RetryClickListener(this));
		}
	}
}
