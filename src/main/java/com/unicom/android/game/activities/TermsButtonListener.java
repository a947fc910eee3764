/*
 * Shared click handler for the terms dialog buttons, told apart by view id. Accepting persists the
 * choice, then starts login, push, the banner, the service, the shortcut check and data loading,
 * and schedules a delayed update. Exit dismisses the dialog and closes the splash. The agreement
 * link leaves the dialog open.
 */
package com.unicom.android.game.activities;

import android.view.View;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.game.R;
import com.unicom.android.game.TermsTipsDialog;
import com.unicom.android.head.WoGameService;
import com.unicom.android.log.AlarmScheduler;
import com.unicom.android.login.AccountManager;
import com.unicom.android.push.PushManager;

class TermsButtonListener implements View.OnClickListener {

    final SplashActivity activity;
    private final TermsTipsDialog termsDialog;

    TermsButtonListener(SplashActivity activity, TermsTipsDialog termsDialog) {
        this.activity = activity;
        this.termsDialog = termsDialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                // The flag is set before startDataLoading, so any tryEnterMain call after it
                // already sees acceptance.
                activity.termsAccepted = true;
                PrefKeys.bootTermsIsHave.set(true);
                termsDialog.dismiss();
                AccountManager.getInstance(activity.getApplicationContext()).login();
                PushManager.getInstance().start(activity);
                activity.loadBanner(true);
                WoGameService.start(activity);
                activity.createShortcutIfNeeded();
                activity.startDataLoading();
                AlarmScheduler.scheduleDelayedUpdate(activity);
                break;
            case R.id.btn_exit:
                termsDialog.dismiss();
                activity.onBackKeyDown();
                break;
            case R.id.game_center_user_agreement:
                activity.openUserAgreement();
                break;
            default:
                break;
        }
    }

}
