/*
 * A deferred callback that passes its stored flag to the activity's onMenuOpenChanged. If the
 * activity is already stopped, it only logs a debug line and skips the call.
 */
package unnamed;

import com.unicom.android.game.activities.AuthenticatedActivity;

public final class ReadyOnResumeRunnable implements Runnable {
    final AuthenticatedActivity activity;
    private final boolean readyOnResume;

    public ReadyOnResumeRunnable(AuthenticatedActivity authenticatedActivity, boolean z) {
        this.activity = authenticatedActivity;
        this.readyOnResume = z;
    }

    @Override
    public final void run() {
        if (this.activity.stopped) {
            Logger.d("onSaveInstanceState() called, not firing onReady().");
        } else {
            this.activity.onMenuOpenChanged(this.readyOnResume);
        }
    }
}
