/*
 * Resends the strategy request when retry is clicked, reaching the activity through the error
 * listener; nothing is sent if detail is null.
 */
package com.unicom.android.detailsstrategy;

import android.view.View;

class StrategyRetryClickListener implements View.OnClickListener {
final StrategyErrorListener errorListener;
    
    StrategyRetryClickListener(StrategyErrorListener merrorListener){
       errorListener = merrorListener;
    }
@Override
public void onClick(View v) {
    errorListener.activity.initInternetData();
}
}
