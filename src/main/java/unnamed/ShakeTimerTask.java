/*
 * Runs on a timer thread and only sends message 3 to the shake view's handler. The handler then
 * shows the next winner on its own thread.
 */
package unnamed;

import com.unicom.android.game.layout.OverviewShakeView;

import java.util.TimerTask;

public final class ShakeTimerTask extends TimerTask {
    final OverviewShakeView view;

    public ShakeTimerTask(OverviewShakeView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        OverviewShakeView.getHandler(view).sendEmptyMessage(3);
    }
}
