/*
 * Retry button for the preheating error view; it reaches the page through the error listener and
 * calls loadData again.
 */
package com.unicom.android.tabrecommend.recommend;

import android.view.View;

class PreheatingRetryListener  implements View.OnClickListener {
  final PreheatingErrorListener owner;

  PreheatingRetryListener(PreheatingErrorListener owner) {
    this.owner = owner;
  }

  public void onClick(View view) {
    this.owner.owner.loadData();
  }
}
