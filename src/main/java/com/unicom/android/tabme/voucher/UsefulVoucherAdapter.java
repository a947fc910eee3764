/*
 * Feeds the useful-voucher list with a header row followed by one row per voucher. Position 0
 * shows the total amount formatted by AmountFormatter, and position n shows the voucher at index
 * n-1 of the list. UsefulVouchersCallback grows that list one page at a time through addVouchers.
 * Each voucher row is bound with a time value that is read from a preference on every getView
 * call.
 */
package com.unicom.android.tabme.voucher;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.game.R;
import com.unicom.android.tabme.voucher.view.VoucherHeaderView;
import com.unicom.android.tabme.voucher.view.VoucherUsefulView;
import com.teltavik.account.UsefulVoucher;

import java.util.ArrayList;
import java.util.List;

public class UsefulVoucherAdapter extends BaseAdapter {
   /**
    * Holds vouchers in arrival order; it grows only through addVouchers and is never shrunk here.
    */
   private List             vouchers = new ArrayList();
   private int              amount;
   private Activity         activity;
   private LayoutInflater   inflater;

   public UsefulVoucherAdapter(Activity activity, int amount) {
      this.activity = activity;
      this.amount = amount;
      inflater = activity.getLayoutInflater();
   }

   /**
    * Reads the preference value as a Long; getView passes it to each voucher row as the current
    * time.
    */
   private long getCurrentTime() {
      return ((Long) PrefKeys.voucherSequenceNumber.getValue()).longValue();
   }

   private View buildHeaderView(int position, View convertView) {
      VoucherHeaderView view;
      if (convertView == null) {
         view = (VoucherHeaderView) inflater.inflate(R.layout.voucher_headview,
                                                     null);
      } else {
         // The cast relies on getItemViewType giving position 0 its own type, so the list only
         // hands back a recycled header view here.
         view = (VoucherHeaderView) convertView;
      }
      String voucherAmount = (String) getItem(position);
      view.setNumber(voucherAmount);
      return view;
   }

   private View buildUsefulView(int position, View convertView, long currentTime) {
      
      VoucherUsefulView view;
      if (convertView == null) {
         view = (VoucherUsefulView) inflater
               .inflate(R.layout.voucher_useful_item, null);
      } else {
         view = (VoucherUsefulView) convertView;
      }
      UsefulVoucher voucher = (UsefulVoucher) getItem(position);
      view.bindVoucher(activity, voucher, currentTime, position);
      return view;
   }

   public void addVouchers(List vouchers1) {
      vouchers.addAll(vouchers1);
   }

   @Override
   public int getCount() {
      // One extra for the header: an empty voucher list still gives a count of 1, which
      // UsefulVouchersCallback treats as empty.
      return vouchers.size() + 1;
   }

   @Override
   public Object getItem(int position) {
      if (position == 0) {
         String amountStr = AmountFormatter.formatAmount(amount);
         return amountStr;
      } else {
         // Skips past the header, so position 3 returns the voucher at index 2.
         return vouchers.get(position - 1);
      }
   }

   @Override
   public long getItemId(int position) {
      return 0;
   }

   @Override
   public int getViewTypeCount() {
      // Two types, header and voucher, so recycled views are never passed between them and the
      // casts in the build methods hold.
      return 2;
   }

   @Override
   public int getItemViewType(int position) {
      switch (position) {
         case 0:
            return 0;
         default:
            return 1;
      }
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      View view = null;
      switch (getItemViewType(position)) {
         case 0:
            view = buildHeaderView(position, convertView);
            break;
         case 1:
            // Read again for each voucher row bound.
            long currentTime = getCurrentTime();
            view = buildUsefulView(position, convertView, currentTime);
            break;
         default:
            throw new IllegalStateException("Unknown type for getView "
                  + getItemViewType(position));
      }
      return view;
   }
}
