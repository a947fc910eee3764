/*
 * Title bar back arrow handler that forwards the click to VideoPlayActivity.onBackKeyDown, which
 * runs the default back press.
 */
package com.unicom.android.gamedetail.videoplay;

import android.view.View;

class BackClickListener implements View.OnClickListener
{
  final VideoPlayActivity activity;

  BackClickListener(VideoPlayActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    this.activity.onBackKeyDown();
  }
}
