package com.unicom.android.search;

import com.android.a.aa;

class CategoryErrorListener implements com.android.a.u
{

    final SearchActivity activity;

    CategoryErrorListener(SearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(aa error)
    {
        // Same recovery as the other sections: keep content shown, clear the running flag and
        // install a retry.
        activity.categoryState.showContent();
        activity.categoryRequest.setRunning(false);
        activity.categoryState
                .setRetryListener(new CategoryRetryListener(this));
        if (error != null)
            error.getMessage();
    }
}
