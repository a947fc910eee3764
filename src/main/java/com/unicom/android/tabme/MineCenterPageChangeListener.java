/*
 * Keeps the mine-center tab indicator in step with its ViewPager and reports tab views. Scroll
 * progress is forwarded so the indicator moves with the swipe. Selecting page 0 or 1 marks the
 * matching tab and reports a navigation event tagged with the mine-center page.
 */
package com.unicom.android.tabme;

import android.support.v4.view.ViewPager;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;

class MineCenterPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final MineCenterActivity activity;

  MineCenterPageChangeListener(MineCenterActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int state)
  {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
    // Passing the offset, for example 0.5 halfway between pages, lets the indicator follow the
    // finger.
    this.activity.tabIndicator.onPageScrolled(position, positionOffset);
  }

  @Override
  public void onPageSelected(int position) {
    // With no default case, positions above 1 neither change the indicator nor report anything.
    switch (position) {
    case 0:
      this.activity.tabIndicator.selectFirstTab();
      StatReporter.reportNavigation("2", StatConstants.tabFirstEvent, "", new String[] { StatConstants.mineCenterPage });
      break;
    case 1:
      this.activity.tabIndicator.selectSecondTab();
      StatReporter.reportNavigation("2", StatConstants.tabSecondEvent, "", new String[] { StatConstants.mineCenterPage });
    }
  }
}
