/*
 * Shows a voucher count in a header layout. onFinishInflate looks up the number TextView once the
 * XML children exist, and setNumber writes the given string into it, so setNumber must not run
 * before inflation finishes.
 */
package com.unicom.android.tabme.voucher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.game.R;

public class VoucherHeaderView extends RelativeLayout {
    private TextView numberText;

    public VoucherHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumber(String count) {
        numberText.setText(count);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        numberText = (TextView)findViewById(R.id.voucher_num);
    }
}
