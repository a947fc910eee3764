/*
 * Retry button shown after a failed first load. It reloads as a first page, and page is unchanged,
 * so the same page is requested again.
 */
package com.unicom.android.detailsclassification;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final ClassificationErrorListener errorListener;

    RetryClickListener(ClassificationErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onClick(View v) {
        errorListener.owner.loadGames(false);
    }
}
