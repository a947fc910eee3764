/*
 * Renders one voucher that can still be used. onFinishInflate caches the child views. bindVoucher
 * then fills them from a UsefulVoucher: an expiry text built from the remaining milliseconds, and
 * the amount formatted by formatFaceValue. General vouchers get orange styling, others get green
 * styling and a list of app names, and a new badge shows when the voucher's sequence number is
 * above the last one seen. formatFaceValue is static and is also used by VoucherUselessView for
 * the same fen amounts.
 */
package com.unicom.android.tabme.voucher.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.game.R;
import com.teltavik.account.UsefulVoucher;
import com.teltavik.account.VoucherApp;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class VoucherUsefulView extends RelativeLayout {
    /**
     * 图标
     */
    public ImageView iconView;

    /**
     * 代金券名字
     */
    public TextView nameView;

    /**
     * 最新标签
     */
    public ImageView newBadge;

    /**
     * 过期时间
     */
    public TextView expireDateView;

    /**
     * 面额
     */
    public TextView valueView;

    /**
     * 货币单位
     */
    public TextView rmbSymbolView;
    
    /**
     * Left-hand container whose background bindVoucher switches between the orange and green
     * drawables.
     */
    public RelativeLayout leftLayout;

    public VoucherUsefulView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 将以分为单位的面额格式化为元
     */
    public static String formatFaceValue(int faceValue) {
        String result = "";

        int f = faceValue;

        // A negative amount is formatted from its absolute value with a leading minus, e.g. -250
        // gives "-2.5".
        if (faceValue < 0) {
            f =  -faceValue;
            result = result + "-";
        }

        // 获取元的置
        int yquz = f / 100;

        // 获取分的置
        int fquz = f % 100;

        // The whole-yuan part is written even when it is zero, so 5 fen gives "0.05".
        result = result + yquz;

        // A decimal part appears only for a nonzero remainder, and a zero second digit is dropped:
        // 1230 gives 12 and 30, then 3 and 0, so "12.3"; 1205 gives "12.05"; 1200 gives "12".
        if (fquz > 0) {
            result = result + ".";

            // 获取角的置
            int jquz = fquz / 10;

            // 获取分的置
            int fenquz = fquz % 10;

            if (jquz > 0) {
                result = result + jquz;
            } else {
                result = result + "0";
            }

            if (fenquz > 0) {
                result = result + fenquz;
            }
        }

        return result;
    }
    
    /** format expire time text */
    private String formatExpireText(long leftMillis) {
        // Takes the largest whole unit, floored. 36 hours gives 1 day, but exactly 24 hours is not
        // above one day, so it gives "24小时过期". Anything up to one hour, including zero or
        // negative, gets the fixed text.
        if (leftMillis > TimeUnit.DAYS.toMillis(1)) {
            long days = leftMillis / TimeUnit.DAYS.toMillis(1);
            return String.format(Locale.getDefault(), "%d天后过期", days);
        } else if (leftMillis > TimeUnit.HOURS.toMillis(1)) {
            long hours = leftMillis / TimeUnit.HOURS.toMillis(1);
            return String.format(Locale.getDefault(), "%d小时过期", hours);
        } else {
            return "不足1小时过期";
        }

    }
    
    /**
     * Needs the views cached by onFinishInflate. Both branches set the icon, background and both
     * colours, so a reused row keeps no styling from its previous voucher.
     */
    public void bindVoucher(Context context, UsefulVoucher item, long lastSequence, int voucherType) {
        expireDateView.setText(formatExpireText(item.leftMillis));
        valueView.setText(formatFaceValue(item.faceValue));
        if (item.isGeneral()) {
            nameView.setText("通用");
            iconView.setImageResource(R.drawable.voucher_orange_icon);
            leftLayout.setBackgroundResource(R.drawable.voucher_orange_bg);
            rmbSymbolView.setTextColor(Color.parseColor("#e96e1e"));
            valueView.setTextColor(Color.parseColor("#e96e1e"));
        } else {
            String appNames = "";
            // Each app name is followed by a space, so the label ends with a space, and an empty
            // list gives an empty label.
            for (VoucherApp app : (List<VoucherApp>) item.voucherAppList) {
                appNames += app.appName + " ";
            }
            nameView.setText(appNames);
            iconView.setImageResource(R.drawable.voucher_green_icon);
            leftLayout.setBackgroundResource(R.drawable.voucher_green_bg);
            rmbSymbolView.setTextColor(Color.parseColor("#548115"));
            valueView.setTextColor(Color.parseColor("#548115"));
        }
        
        try {
            // A non-numeric sequenceNumber throws NumberFormatException, which is swallowed, so
            // the badge keeps whatever visibility it had before.
            long sequence = Long.valueOf(item.sequenceNumber);
            // A lastSequence of 0 never shows the badge. For voucherType 1, a newer voucher also
            // stores its sequence in the preference, so later binds compare against it.
            if (sequence > lastSequence && lastSequence != 0) {
                newBadge.setVisibility(View.VISIBLE);
                if (voucherType == 1){
                    PrefKeys.voucherSequenceNumber.set(sequence);
                }
                
            } else {
                newBadge.setVisibility(View.INVISIBLE);
            }
        } catch (NumberFormatException e) {
            //ignore
        }
       
        // A TextView must be selected for marquee scrolling to run when its layout asks for it.
        nameView.setSelected(true);
    }

    /**
     * The public view fields stay null until this runs after the XML children are added.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        iconView = (ImageView)findViewById(R.id.voucher_icon);
        nameView = (TextView)findViewById(R.id.voucher_name);
        newBadge = (ImageView)findViewById(R.id.voucher_new);
        expireDateView = (TextView)findViewById(R.id.expire_date);
        valueView = (TextView)findViewById(R.id.voucher_value);
        rmbSymbolView = (TextView)findViewById(R.id.rmb_symbol);
        leftLayout = (RelativeLayout)findViewById(R.id.left_layout);
    }
}
