/*
 * Retry action for the strategy tab's error view. It reruns initInternetData, which reloads the
 * categories first and then the strategies on success.
 */
package com.unicom.android.gamedetail.tabs;

import android.view.View;

class ErrorRetryClickListener implements View.OnClickListener {

    final StrategyTabFragment strategyTabFragment;

    ErrorRetryClickListener(final StrategyTabFragment strategyTabFragment) {
        this.strategyTabFragment = strategyTabFragment;
    }

    @Override
    public void onClick(final View v) {
        strategyTabFragment.initInternetData();
    }

}
