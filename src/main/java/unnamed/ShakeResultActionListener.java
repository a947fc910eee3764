/*
 * A click handler on the shake result screen that dismisses the prize dialog first and then calls
 * claimPrize on the activity.
 */
package unnamed;

import android.view.View;

import com.unicom.android.game.activities.ShakeResultActivity;

public final class ShakeResultActionListener implements View.OnClickListener {
    final ShakeResultActivity activity;

    public ShakeResultActionListener(ShakeResultActivity shakeResultActivity) {
        this.activity = shakeResultActivity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.dismissPrizeDialog();
        this.activity.claimPrize();
    }
}
