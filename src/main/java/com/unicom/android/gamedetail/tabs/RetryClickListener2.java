/*
 * Retry action for InfoTabFragment that reruns its initInternetData when the view is clicked.
 */
package com.unicom.android.gamedetail.tabs;

import android.view.View;

class RetryClickListener2 implements View.OnClickListener {

    final InfoTabFragment fragment;

    RetryClickListener2(final InfoTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        fragment.initInternetData();
    }

}
