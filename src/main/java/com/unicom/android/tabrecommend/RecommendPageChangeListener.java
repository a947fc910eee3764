/*
 * Keeps the tab indicator in step with the ViewPager and reports navigation statistics. Scroll
 * state and offsets go straight to the PlayTabContainer. On a page change, both the indicator and
 * RecommendPagerAdapter get the new index, and a navigation event is sent with category "2" and a
 * tab constant chosen by position.
 */
package com.unicom.android.tabrecommend;

import android.support.v4.view.ViewPager;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;

class RecommendPageChangeListener implements ViewPager.OnPageChangeListener{
    final RecommendActivity activity;
    
    RecommendPageChangeListener(RecommendActivity activity) {
        super();
        this.activity=activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        activity.tabContainer.onPageScrollStateChanged(arg0);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        activity.tabContainer.onPageScrolled(arg0, arg1, arg2);
    }

    @Override
    public void onPageSelected(int arg0) {
        activity.tabContainer.onPageSelected(arg0);
        activity.tabAdapter.onPageSelected(arg0);
        // Positions 0 to 3 each report their own constant and position 5 reports TAB_PAGE_5; any
        // other position sends nothing.
        switch (arg0) {
        case 0:
            StatReporter.reportNavigation("2", StatConstants.TAB_PAGE_0, "",
                    new String[]{StatConstants.PARAM1, StatConstants.TAB_PAGE_0});
            break;
        case 1:
            StatReporter.reportNavigation("2", StatConstants.TAB_PAGE_1, "",
                    new String[]{StatConstants.PARAM1, StatConstants.TAB_PAGE_1});
            break;
        case 2:
            StatReporter.reportNavigation("2", StatConstants.TAB_PAGE_2, "",
                    new String[]{StatConstants.PARAM1, StatConstants.TAB_PAGE_2});
            break;
        case 3:
            StatReporter.reportNavigation("2", StatConstants.TAB_PAGE_3, "",
                    new String[]{StatConstants.PARAM1, StatConstants.TAB_PAGE_3});
            break;
        case 4:
            // onlineGameSwitch is stored as false before it is read. When the read gives false,
            // position 4 reports TAB_PAGE_5, the same constant as position 5.
            PrefKeys.onlineGameSwitch.set(false);
            if((Boolean) PrefKeys.onlineGameSwitch.get()){
                StatReporter.reportNavigation("2", StatConstants.TAB_PAGE_ONLINE, "",
                        new String[]{StatConstants.PARAM1, StatConstants.TAB_PAGE_ONLINE});
            } else{
                StatReporter.reportNavigation("2", StatConstants.TAB_PAGE_5, "",
                        new String[]{StatConstants.PARAM1, StatConstants.TAB_PAGE_5});
            }
            break;
        case 5:
            StatReporter.reportNavigation("2", StatConstants.TAB_PAGE_5, "",
                    new String[]{StatConstants.PARAM1, StatConstants.TAB_PAGE_5});
            break;
        }
    }
    
}
