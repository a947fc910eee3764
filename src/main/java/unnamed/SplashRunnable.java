/*
 * A Runnable that finishes the captured SplashActivity whenever it runs.
 */
package unnamed;

import com.unicom.android.game.activities.SplashActivity;

public final class SplashRunnable implements Runnable {
    final SplashActivity activity;

    public SplashRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        this.activity.finish();
    }
}
