/*
 * Tab change listener for MainActivity that maps the tab ids tab1 to tab5 to their statistics
 * events. Each event goes through StatReporter.reportNavigation with "1" first, an empty string
 * third, and a one-element array holding the same event.
 */
package com.unicom.android.game;

import android.text.TextUtils;
import android.widget.TabHost;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;

/**
 * Tab切换 → 上报统计：按 tabId 映射发送各模块点击事件。
 */
class TabChangeTracker implements TabHost.OnTabChangeListener {

    final MainActivity activity;

    TabChangeTracker(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        // A null or empty id sends nothing. So does any id outside the five below.
        if (!TextUtils.isEmpty(tabId)) {
            // Ids are matched exactly and case-sensitively, so a tab registered under any other
            // spelling sends no report.
            if (tabId.equals("tab1")) {
                StatReporter.reportNavigation("1", StatConstants.TAB1_EVENT, "", new String[]{StatConstants.TAB1_EVENT});
            } else if (tabId.equals("tab2")) {
                StatReporter.reportNavigation("1", StatConstants.TAB2_EVENT, "", new String[]{StatConstants.TAB2_EVENT});
            } else if (tabId.equals("tab3")) {
                StatReporter.reportNavigation("1", StatConstants.TAB3_EVENT, "", new String[]{StatConstants.TAB3_EVENT});
            } else if (tabId.equals("tab4")) {
                StatReporter.reportNavigation("1", StatConstants.TAB4_EVENT, "", new String[]{StatConstants.TAB4_EVENT});
            } else if (tabId.equals("tab5")) {
                StatReporter.reportNavigation("1", StatConstants.TAB5_EVENT, "", new String[]{StatConstants.TAB5_EVENT});
            }
        }
    }
}
