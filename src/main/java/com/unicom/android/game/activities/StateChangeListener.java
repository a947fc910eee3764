/*
 * Receives states from the update manager. States 1, 2, 3 and 6 mark the check done and retry
 * entering the main screen. State 5 closes the splash, and any other state is ignored.
 */
package com.unicom.android.game.activities;

import com.unicom.android.log.Logger2;
import com.unicom.android.login.UpdateStateListener;

class StateChangeListener implements UpdateStateListener {

    final SplashActivity activity;

    StateChangeListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateState(int state) {
        Logger2.info(SplashActivity.class.getSimpleName(), "state=" + state);
        // States arriving after onDestroy are dropped.
        if (activity.destroyed)
            return;
        switch (state) {
            case 1:
                activity.updateChecked = true;
                activity.tryEnterMain();
                break;
            case 2:
                activity.updateChecked = true;
                activity.tryEnterMain();
                break;
            case 3:
                activity.updateChecked = true;
                activity.tryEnterMain();
                break;
            case 5:
                activity.onBackKeyDown();
                break;
            case 6:
                activity.updateChecked = true;
                activity.tryEnterMain();
                break;
            default:
                break;
        }
    }

}
