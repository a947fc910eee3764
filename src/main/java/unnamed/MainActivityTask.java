/*
 * A Runnable that, each time it runs, calls MainActivity.showShakeIfReady for the captured
 * activity.
 */
package unnamed;

import com.unicom.android.game.activities.MainActivity;

public final class MainActivityTask implements Runnable {
    final MainActivity activity;

    public MainActivityTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity.showShakeIfReady(this.activity);
    }
}
