/*
 * Gives access to an action bar's home view and parent for each action bar flavor.
 */
package com.unicom.android.game.layout.showcaseview.target;

import android.view.View;
import android.view.ViewParent;

public interface Reflector {
  View getActionView();

  ViewParent getActionBarParent();

  public enum ActionBarType {
    STANDARD, APP_COMPAT, ACTIONBAR_SHERLOCK;
  }
}
