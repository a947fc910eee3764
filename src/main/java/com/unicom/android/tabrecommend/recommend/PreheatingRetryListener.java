package com.unicom.android.tabrecommend.recommend;

import android.view.View;

class PreheatingRetryListener  implements View.OnClickListener {
  final PreheatingErrorListener owner;

  PreheatingRetryListener(PreheatingErrorListener paramPreheatingErrorListener) {
    this.owner = paramPreheatingErrorListener;
  }

  /**
   * Reaches the page through the error listener and repeats loadData.
   */
  public void onClick(View paramView) {
    this.owner.owner.loadData();
  }
}
