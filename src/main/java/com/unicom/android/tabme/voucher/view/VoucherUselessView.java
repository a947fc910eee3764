/*
 * Renders one voucher that can no longer be used. onFinishInflate caches the child views, and
 * bindVoucher paints them grey. The status reads used when the voucher has a consumeDate and
 * expired otherwise. The new badge is always hidden, and the amount is formatted by
 * VoucherUsefulView.formatFaceValue.
 */
package com.unicom.android.tabme.voucher.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.teltavik.account.UselessVoucher;

public class VoucherUselessView extends RelativeLayout {
    /**
     * 图标
     */
    public ImageView iconView;

    /**
     * 最新标签
     */
    public ImageView newBadge;

    /**
     * 已过期或已使用
     */
    public TextView statusText;

    /**
     * 面额
     */
    public TextView valueView;

    /**
     * 货币单位
     */
    public TextView rmbSymbolView;
    
    public RelativeLayout leftLayout;

    public VoucherUselessView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every call resets the icon, badge, background and colours, so a reused row never keeps
     * earlier styling.
     */
    public void bindVoucher(Context context, UselessVoucher item) {
        // A null or empty consumeDate is read as expired, and any other value as used.
        if (TextUtils.isEmpty(item.consumeDate)) {
            statusText.setText("已过期");
        } else {
            statusText.setText("已使用");
        }
        statusText.setTextColor(Color.LTGRAY);
        iconView.setImageResource(R.drawable.voucher_gray_icon);
        newBadge.setVisibility(View.INVISIBLE);
        leftLayout.setBackgroundResource(R.drawable.voucher_gray_bg);
        rmbSymbolView.setTextColor(Color.LTGRAY);
        valueView.setText(VoucherUsefulView.formatFaceValue(item.faceValue));
        valueView.setTextColor(Color.LTGRAY);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        iconView = (ImageView)findViewById(R.id.voucher_icon);
        newBadge = (ImageView)findViewById(R.id.voucher_new);
        statusText = (TextView)findViewById(R.id.expire_mode);
        valueView = (TextView)findViewById(R.id.voucher_value);
        leftLayout = (RelativeLayout)findViewById(R.id.left_layout);
        rmbSymbolView = (TextView)findViewById(R.id.rmb_symbol);
    }
}
