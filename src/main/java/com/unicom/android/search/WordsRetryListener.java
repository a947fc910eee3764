/*
 * Retry click handler installed after a failed hot-words load. It calls requestWords on the
 * activity, reached through the stored error listener.
 */
package com.unicom.android.search;

import android.view.View;

class WordsRetryListener implements View.OnClickListener
{

    final WordsErrorListener wordsError;

    WordsRetryListener(WordsErrorListener wordsError)
    {
        this.wordsError = wordsError;
    }

    @Override
    public void onClick(View v)
    {
        wordsError.activity.requestWords();
    }
}
