/*
 * Callback that the login dialog runs when a login finishes, so the host can refresh its UI.
 */
package com.unicom.android.login;

public interface UiRefreshCallback {
    void refreshUI();
}
