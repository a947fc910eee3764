/*
 * Runs the shake view's steps on the handler's thread according to the message code. Code 1 resets
 * the view, 2 completes a shake and 3 shows the next winner. Other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.unicom.android.game.layout.OverviewShakeView;

public final class ShakeHandler extends Handler {
    final OverviewShakeView view;

    public ShakeHandler(OverviewShakeView view) {
        this.view = view;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                OverviewShakeView.resetView(view);
                break;
            case 2:
                OverviewShakeView.onShakeCompleted(view);
                break;
            case 3:
                // ShakeTimerTask sends code 3.
                OverviewShakeView.showNextWinner(view);
                break;
        }
    }
}
