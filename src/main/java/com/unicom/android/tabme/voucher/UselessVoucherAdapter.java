/*
 * Feeds the useless-voucher list with one row per voucher and no header, inflating or reusing a
 * row view and binding the voucher at that position. UselessVouchersCallback appends each fetched
 * page through addVouchers. UselessVoucherTab empties the list with clear before a full reload.
 */
package com.unicom.android.tabme.voucher;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.unicom.android.game.R;
import com.unicom.android.tabme.voucher.view.VoucherUselessView;
import com.teltavik.account.UselessVoucher;

import java.util.ArrayList;
import java.util.List;

public class UselessVoucherAdapter extends BaseAdapter {
   private List             vouchers = new ArrayList();
   private Activity         activity;
   private LayoutInflater   inflater;

   public UselessVoucherAdapter(Activity activity) {
      this.activity = activity;
      inflater = activity.getLayoutInflater();
   }

   private View buildView(int position, View convertView) {
      VoucherUselessView view;
      if (convertView == null) {
         view = (VoucherUselessView) inflater.inflate(
               R.layout.voucher_useless_item, null);
      } else {
         view = (VoucherUselessView) convertView;
      }
      UselessVoucher voucher = (UselessVoucher) getItem(position);
      view.bindVoucher(activity, voucher);
      return view;
   }

   /**
    * Called by forcedRefresh before page 1 is fetched again, so reloaded rows are not appended
    * after the old ones.
    */
   public void clear() {
      if (vouchers != null) {
         vouchers.clear();
      }
   }

   public void addVouchers(List vouchers1) {
      vouchers.addAll(vouchers1);
   }

   @Override
   public int getCount() {
      // There is no header row, so a count of zero means empty, which matches the check in
      // UselessVouchersCallback.
      return vouchers.size();
   }

   @Override
   public Object getItem(int position) {
      return vouchers.get(position);
   }

   @Override
   public long getItemId(int position) {
      return 0;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      return buildView(position, convertView);
   }
}
