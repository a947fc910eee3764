/*
 * When asked to refresh the UI, hides the login button area and shows the nickname, edit icon and
 * flow text on the owner.
 */
package com.unicom.android.tabme;

import android.view.View;

import com.unicom.android.login.UiRefreshCallback;

class UiRefreshListener implements UiRefreshCallback {

    final MineCenterActivity owner;

    UiRefreshListener(MineCenterActivity c) {
        this.owner = c;
    }

    @Override
    public void refreshUI() {
        owner.loginButtonLayout.setVisibility(View.GONE);
        owner.nicknameText.setVisibility(View.VISIBLE);
        owner.editImage.setVisibility(View.VISIBLE);
        owner.flowText.setVisibility(View.VISIBLE);
    }

}
