/*
 * A click handler that only dismisses the shake result screen's prize dialog. Unlike
 * ShakeResultActionListener, it claims nothing.
 */
package unnamed;

import android.view.View;

import com.unicom.android.game.activities.ShakeResultActivity;

public final class ShakeResultCloseListener implements View.OnClickListener {
    final ShakeResultActivity activity;

    public ShakeResultCloseListener(ShakeResultActivity shakeResultActivity) {
        this.activity = shakeResultActivity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.dismissPrizeDialog();
    }
}
