/*
 * Volley error callback for the hot-words request. It ends the loading display, clears the running
 * flag so the request may be sent again, and attaches a retry handler that calls requestWords.
 */
package com.unicom.android.search;

import com.android.volley.VolleyError;

class WordsErrorListener implements com.android.volley.Response.ErrorListener
{

    final SearchActivity activity;

    WordsErrorListener(SearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        activity.wordsState.showContent();
        activity.wordsRequest.setRunning(false);
        activity.wordsState.setRetryListener(new WordsRetryListener(this));
        error.getMessage();
    }
}
