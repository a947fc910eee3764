/*
 * Card for one sign-in day of a reward list. bindDay puts the day number into the label, switches
 * icon, status label, background and text colours on the reward's state, and adds one inflated row
 * per reward detail showing its amount and label. Views are looked up in onFinishInflate, so
 * binding works only on an inflated card.
 */
package com.unicom.android.game.play.layout;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unicom.android.game.R;

import unnamed.RewardDetail;
import unnamed.RewardGroup;

public class PlayCardSignView extends AccessibleRelativeLayout {
    protected TextView dayLabel;
    protected TextView statusLabel;
    protected ViewGroup rowContainer;
    protected ImageView iconView;

    public PlayCardSignView(Context context) {
        this(context, null);
    }

    public PlayCardSignView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * State 1 shows the icon and status label and picks one background and text colour; every
     * other state hides both views with GONE and uses the other background and colour.
     */
    public final void bindDay(int day, RewardGroup reward) {
        Resources resources = this.getResources();
        // The day is substituted into a format string taken from resources.
        this.dayLabel.setText(String.format(resources.getString(2131493545), day));

        if (reward.state == 1) {
            this.iconView.setVisibility(View.VISIBLE);
            this.statusLabel.setVisibility(View.VISIBLE);
            this.iconView.setImageResource(2130837968);
            this.setBackgroundResource(2130837648);
        } else {
            this.iconView.setVisibility(View.GONE);
            this.statusLabel.setVisibility(View.GONE);
            this.setBackgroundResource(2130837647);
        }

        LayoutInflater inflater = LayoutInflater.from(this.getContext());

        for (int i = 0; i < reward.details.size(); i++) {
            RewardDetail rewardDetail = reward.details.get(i);
            // Each row is inflated with rowContainer as parent only for layout parameters, then
            // added explicitly after its text and colours are set.
            LinearLayout detailRow = (LinearLayout) inflater.inflate(2130968778, this.rowContainer, false);

            TextView amount = (TextView) detailRow.findViewById(R.id.amount);
            // String.valueOf turns the amount into text whatever its type; an int passed straight
            // to setText would be read as a string resource id.
            amount.setText(String.valueOf(rewardDetail.amount));

            TextView value = (TextView) detailRow.findViewById(R.id.value);
            value.setText(rewardDetail.label);

            // Detail rows follow the same state check as the card, so a state-1 day colours its
            // rows differently from every other state.
            if (reward.state == 1) {
                amount.setTextColor(resources.getColor(2131230778));
                value.setTextColor(resources.getColor(2131230778));
            } else {
                amount.setTextColor(resources.getColor(2131230783));
                value.setTextColor(resources.getColor(2131230783));
            }
            this.rowContainer.addView(detailRow);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.dayLabel = (TextView) this.findViewById(R.id.day);
        this.statusLabel = (TextView) this.findViewById(R.id.status);
        this.iconView = (ImageView) this.findViewById(R.id.icon_view);
        this.rowContainer = (ViewGroup) this.findViewById(R.id.reward_rows);
    }
}
