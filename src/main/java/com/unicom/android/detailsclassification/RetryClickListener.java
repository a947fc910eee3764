package com.unicom.android.detailsclassification;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final ClassificationErrorListener owner1;

    RetryClickListener(ClassificationErrorListener owner1) {
        this.owner1 = owner1;
    }

    @Override
    public void onClick(View v) {
        // Retries as a fresh load of the current page number.
        owner1.owner.loadGames(false);
    }
}
