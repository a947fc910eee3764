/*
 * Shows one lottery-winner row. onFinishInflate finds the info and date text views, and bind fills
 * them from a RecordItem. bind must follow inflation.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.game.R;

import com.unicom.android.log.DateFormatter;
import unnamed.RecordItem;

public class OverviewWinnerEntry extends RelativeLayout {

    protected TextView winnerInfo;
    protected TextView winnerDate;

    public OverviewWinnerEntry(Context context) {
        this(context, null);
    }

    public OverviewWinnerEntry(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverviewWinnerEntry(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        winnerInfo = (TextView) findViewById(R.id.winner_info);
        winnerDate = (TextView) findViewById(R.id.winner_date);
    }

    public final void bind(RecordItem record) {
        boolean bEnabled = isEnabled();
        // Joins start time, category and priority with single spaces; for example, "A", "B" and
        // "C" give "A B C".
        String text = record.startTime + " " + record.category + " " + record.priority;
        winnerInfo.setText(text);
        winnerInfo.setEnabled(bEnabled);
        winnerInfo.setSelected(true);
        // The record's weight field is the timestamp formatted with the minute-precision pattern.
        winnerDate.setText(DateFormatter.formatDateWithPattern(record.weight, "yyyy-MM-dd HH:mm"));
    }

}
