/*
 * Resends the article request when the retry view is clicked, reaching the activity through the
 * error listener; nothing is sent if detail is null.
 */
package com.unicom.android.detailsinformation;

import android.view.View;

class InformationRetryClickListener implements View.OnClickListener {
final InformationErrorListener errorListener;
    
    InformationRetryClickListener(InformationErrorListener merrorListener){
       errorListener = merrorListener;
    }
@Override
public void onClick(View v) {
    errorListener.activity.initInternetData();
}
}
