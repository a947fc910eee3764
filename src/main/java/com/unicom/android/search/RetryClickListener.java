/*
 * Click handler for the error view's retry button. A tap runs the search again on the activity
 * held by the owning SearchErrorListener.
 */
package com.unicom.android.search;

import android.view.View;

class RetryClickListener implements View.OnClickListener
{
  final SearchErrorListener listener;
  
  RetryClickListener( SearchErrorListener searchErrorListener)
  {
    this.listener = searchErrorListener;
  }

  public void onClick(View v)
  {
    this.listener.activity.startSearch();
  }
}
