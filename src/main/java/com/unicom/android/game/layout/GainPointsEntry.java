/*
 * A list row for a points record. onFinishInflate finds the title, subtitle and points views, and
 * setItem fills them from the record, so setItem only works after inflation.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.PointsRecord;

public class GainPointsEntry
  extends LinearLayout
{
  private TextView pointsView;
  private PointsRecord item;
  private TextView subtitleView;
  private TextView titleView;
  
  public GainPointsEntry(Context context)
  {
    super(context);
  }
  
  public GainPointsEntry(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  public final void setItem(PointsRecord item)
  {
    this.item = item;
    this.titleView.setText(this.item.title);
    this.subtitleView.setText(this.item.description);
    // Points get a plus sign; 20 shows as "+20".
    this.pointsView.setText("+" + this.item.points);
  }
  
  protected void onFinishInflate()
  {
    super.onFinishInflate();
    this.titleView = ((TextView)findViewById(2131428180));
    this.subtitleView = ((TextView)findViewById(2131428181));
    this.pointsView = ((TextView)findViewById(2131428182));
  }
}
