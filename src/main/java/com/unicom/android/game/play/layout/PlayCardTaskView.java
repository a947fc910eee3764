/*
 * Card for one reward task, showing its title, a progress/goal count, a status label, an icon and
 * one inflated row per reward detail. One check, progress equal to goal, picks the text colours,
 * the status string and the icon for the card and for its detail rows. Views are looked up in
 * onFinishInflate, so bindTask works only on an inflated card.
 */
package com.unicom.android.game.play.layout;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unicom.android.game.R;

import unnamed.RewardDetail;
import unnamed.RewardGroup;

public class PlayCardTaskView extends AccessibleRelativeLayout {
    protected TextView titleView;
    protected TextView actionLabel;
    protected TextView progressView;
    protected TextView rewardView;
    protected ViewGroup rowContainer;
    protected ImageView iconView;

    public PlayCardTaskView(Context context) {
        this(context, null);
    }

    public PlayCardTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void bindTask(RewardGroup reward) {
        Resources resources = this.getResources();
        this.titleView.setText(reward.title);

        // Only exact equality counts as done: progress 3 of goal 3 takes this branch, while 2 of 3
        // or 4 of 3 take the other.
        if (reward.progress == reward.goal) {
            this.titleView.setTextColor(resources.getColor(2131230783));
            this.actionLabel.setText(resources.getString(2131493548));
            this.rewardView.setTextColor(resources.getColor(2131230783));
            this.iconView.setImageResource(2130837968);
        } else {
            this.titleView.setTextColor(resources.getColor(2131230885));
            this.actionLabel.setText(resources.getString(2131493547));
            this.rewardView.setTextColor(resources.getColor(2131230778));
            this.iconView.setImageResource(2130837967);
        }
        // Shown as progress, slash, goal, for example 2/5.
        String progressStr = reward.progress + "/" + reward.goal;
        this.progressView.setText(progressStr);

        LayoutInflater inflater = LayoutInflater.from(this.getContext());

        for (int i = 0; i < reward.details.size(); i++) {
            RewardDetail rewardDetail = reward.details.get(i);
            // Each row is inflated with rowContainer as parent only for layout parameters, then
            // added explicitly after its text and colours are set.
            LinearLayout detailRow = (LinearLayout) inflater.inflate(2130968787, this.rowContainer, false);

            TextView amount = (TextView) detailRow.findViewById(R.id.amount);
            amount.setText(String.valueOf(rewardDetail.amount));

            TextView value = (TextView) detailRow.findViewById(R.id.value);
            value.setText(rewardDetail.label);

            // The same done check as the card header decides the colour of each detail row.
            if (reward.progress == reward.goal) {
                amount.setTextColor(resources.getColor(2131230783));
                value.setTextColor(resources.getColor(2131230783));
            } else {
                amount.setTextColor(resources.getColor(2131230778));
                value.setTextColor(resources.getColor(2131230778));
            }
            this.rowContainer.addView(detailRow);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.titleView = (TextView) this.findViewById(R.id.task_title);
        // actionLabel is the view with id status, whose text changes with the done state.
        this.actionLabel = (TextView) this.findViewById(R.id.status);
        this.iconView = (ImageView) this.findViewById(R.id.icon_view);
        this.progressView = (TextView) this.findViewById(R.id.progress);
        this.rewardView = (TextView) this.findViewById(R.id.reward);
        this.rowContainer = (ViewGroup) this.findViewById(R.id.reward_rows);
    }
}
