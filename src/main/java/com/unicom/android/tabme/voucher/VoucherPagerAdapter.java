/*
 * Pager adapter with two tabs: type 0 holds UsefulVoucherTab and type 1 holds UselessVoucherTab.
 * Each tab page is built the first time it is instantiated and is cached in its TabEntry. Swiping
 * away and back therefore reuses the same page along with its loaded list.
 */
package com.unicom.android.tabme.voucher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.android.tab.TabEntry;
import com.unicom.android.tab.TabPage;
import com.unicom.android.tab.TabPagerAdapter;

public class VoucherPagerAdapter extends TabPagerAdapter {
   private int sum;

   public VoucherPagerAdapter(Context context, LayoutInflater layoutInflater, int amount) {
      super(context, layoutInflater);
      // Types and titles are added in the same order, so entries 0 and 1 line up with their
      // titles.
      addTabTypes();
      addTabTitles();
      this.sum = amount;
   }

   private void addTabTypes() {
      addTabType(new TabEntry(0));
      addTabType(new TabEntry(1));
   }

   private void addTabTitles() {
      addTabTitle("我的沃券");
      addTabTitle("已失效");
   }

   @Override
   public Object instantiateItem(ViewGroup container, int position) {
      TabEntry tabEntyr = (TabEntry) mTabDataList.get(position);
      TabPage tabPageTemp = tabEntyr.page;
      if (tabPageTemp == null) {
         switch (tabEntyr.type) {
            case 0:
               tabPageTemp = new UsefulVoucherTab(mContext, sum);
               break;
            case 1:
               tabPageTemp = new UselessVoucherTab(mContext);
               break;
            default:
               break;
         }
         tabEntyr.page = tabPageTemp;
      }
      View view = tabPageTemp.getView(null);
      // Tags the view with its tab type, 0 or 1.
      view.setTag(Integer.valueOf(tabEntyr.type));
      container.addView(view);
      return tabPageTemp;
   }

}
