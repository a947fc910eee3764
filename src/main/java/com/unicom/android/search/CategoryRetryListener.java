/*
 * Retry click handler set on the category state container after a failed load. It reaches the
 * activity through the stored error listener and reissues the category request.
 */
package com.unicom.android.search;

import android.view.View;

class CategoryRetryListener implements View.OnClickListener
{

    final CategoryErrorListener categoryError;

    CategoryRetryListener(CategoryErrorListener categoryError)
    {
        this.categoryError = categoryError;
    }

    @Override
    public void onClick(View v)
    {
        categoryError.activity.requestCategories();
    }
}
