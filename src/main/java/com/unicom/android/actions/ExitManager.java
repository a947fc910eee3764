/*
 * Implements press-back-twice-to-exit through a static flag shared with ExitResetTask. The first
 * press sets the flag, shows a toast and asks AdBannerManager for its exit banner. A second press
 * within two seconds finishes the activity.
 */
package com.unicom.android.actions;

import android.app.Activity;
import android.widget.Toast;

import com.unicom.android.game.AdBannerManager;
import com.unicom.android.game.R;

import java.util.Timer;

// 游戏退出处理

public class ExitManager {
    /**
     * Static and shared with ExitResetTask, which clears it.
     */
    static boolean backPressed = false;
    
    public static ExitManager getInstance() {
        return ExitManagerHolder.instance;
    }
    
    public void exitOnBackPressed(Activity activity) {
        
        if (!backPressed) {
            backPressed = true;

            Toast.makeText(activity, R.string.exit_by_click_twice, Toast.LENGTH_SHORT).show();
            // Each first press starts a new Timer whose task clears the flag after 2000 ms.
            new Timer().schedule(new ExitResetTask(this), 2000);

            AdBannerManager.getInstance().showOnExit(activity);

        } else {
            activity.finish();
        }
    }

    public boolean isBackPressed() {
        return backPressed;
    }
}
