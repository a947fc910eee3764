/*
 * Reacts to tab changes on the most-in page: it records the tab index on the page, reports a tab
 * click event and rebinds the intro text through bindTab.
 */
package com.unicom.android.tabrecommend.recommend;

import android.widget.RadioGroup;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;

class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
  final RecommendMostInPage owner;

  TabCheckedListener(RecommendMostInPage owner) {
    this.owner = owner;
  }

  public void onCheckedChanged(RadioGroup group, int checkedId) {
    if (checkedId == this.owner.firstTab.getId()) {
      this.owner.currentTab = 0;
      // The first-tab report is skipped once when the page has flagged the check as programmatic,
      // and the flag is used up.
      if (this.owner.ignoreCheckChange) {
        this.owner.ignoreCheckChange = false;
      } else {
        StatReporter.reportAllClick(StatConstants.EVENT_MOST_IN_TAB_GAME, -1, "",
            "", -1);
      }
      this.owner.bindTab(this.owner.item, 0);
      return;
    }

    if (checkedId == this.owner.secondTab.getId()) {
      this.owner.currentTab = 1;
      StatReporter.reportAllClick(StatConstants.EVENT_MOST_IN_TAB_INFO,
          -1, "", "", -1);
      this.owner.bindTab(this.owner.item, 1);
      return;
    }
    // A checkedId that matches none of the three tabs, such as -1 after clearCheck, changes
    // nothing.
    if (checkedId == this.owner.thirdTab.getId()) {
      this.owner.currentTab = 2;
      StatReporter.reportAllClick(StatConstants.EVENT_MOST_IN_TAB_GIFT,
          -1, "", "", -1);
      this.owner.bindTab(this.owner.item, 2);
      return;
    }
  }
}
