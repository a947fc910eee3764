/*
 * Sends a click on the About screen's back control to the activity's own back-key handling.
 */
package com.unicom.android.tabme;

import android.view.View;

class AboutBackClickListener
  implements View.OnClickListener
{
  final AboutActivity activity;

  AboutBackClickListener(AboutActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.onBackKeyDown();
  }
}
