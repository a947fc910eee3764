/*
 * Retry button handler on the history list's load-error page. A click calls loadPage(false) on the
 * activity held by the error listener.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

class RetryClickListener2 implements android.view.View.OnClickListener {
    final ListErrorListener2 outer;

    RetryClickListener2(ListErrorListener2 listener) {
        outer = listener;
    }

    @Override
    public void onClick(View v) {
        outer.activity.loadPage(false);
    }
}
