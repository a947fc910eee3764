/*
 * Finds the screen point of one action bar element for a showcase target. getPoint detects the
 * action bar flavor from the activity's class hierarchy, builds the matching Reflector and creates
 * an ActionBarViewFinder over the bar's parent. The requested Type then selects which view is
 * wrapped in a ViewTarget, and that target's point is returned. Each call repeats the detection
 * and replaces the reflector and viewFinder fields.
 */
package com.unicom.android.game.layout.showcaseview.target;

import android.app.Activity;
import android.graphics.Point;
import android.view.ViewParent;

import unnamed.ActionBarTypeMapping;
import unnamed.ActionBarViewFinder;
import unnamed.AppCompatActionBarReflector;
import unnamed.SherlockActionBarReflector;
import unnamed.ShowcaseTarget;
import unnamed.StandardActionBarReflector;
import unnamed.ViewTarget;

public final class ActionViewTarget implements ShowcaseTarget {

  private Activity activity;
  private Type type;
  ActionBarViewFinder viewFinder;
  Reflector reflector;

  public ActionViewTarget(Activity activity, Type type) {
      this.activity = activity;
      this.type = type;
  }

  @Override
  public final Point getPoint() {
      ShowcaseTarget viewTarget = null;
      Activity activity = this.activity;

      // Detect the kind of action bar from the activity's class hierarchy
      Reflector.ActionBarType actionBarType;
      Class<?> activityClass = activity.getClass();
      // The walk starts at the concrete class and climbs through superclasses, and the first match
      // wins. A superclass whose simple name matches one of the listed names decides the type, and
      // reaching Activity itself means the standard bar.
      while (true) {
          if (activityClass == Activity.class) {
              actionBarType = Reflector.ActionBarType.STANDARD;
              break;
          }
          if (activityClass.getSimpleName().equals("SherlockActivity") || activityClass.getSimpleName().equals("SherlockFragmentActivity")) {
              actionBarType = Reflector.ActionBarType.ACTIONBAR_SHERLOCK;
              break;
          }
          if (activityClass.getSimpleName().equals("ActionBarActivity")) {
              actionBarType = Reflector.ActionBarType.APP_COMPAT;
              break;
          }
          activityClass = activityClass.getSuperclass();
      }

      // The case numbers come from ActionBarTypeMapping's table indexed by the enum ordinal, not
      // from the ordinal directly.
      switch (ActionBarTypeMapping.getSwitchTable()[actionBarType.ordinal()]) {
          case 1:
              reflector = new StandardActionBarReflector(activity);
              break;
          case 2:
              reflector = new AppCompatActionBarReflector(activity);
              break;
          case 3:
              reflector = new SherlockActionBarReflector(activity);
              break;
          default:
              reflector = null;
              break;
      }
      ViewParent parent = reflector.getActionBarParent();
         
      this.viewFinder = new ActionBarViewFinder(parent);

      switch (type) {
          case HOME:
              // HOME is read through the reflector; the other types are looked up by the view
              // finder under the action bar parent.
              viewTarget = new ViewTarget(reflector.getActionView());
              break;
          case SPINNER:
              viewTarget = new ViewTarget(viewFinder.getSpinnerView());
              break;
          case TITLE:
              viewTarget = new ViewTarget(viewFinder.getTitleView());
              break;
          case OVERFLOW:
              viewTarget = new ViewTarget(viewFinder.getOverflowView());
              break;
          case MEDIA_ROUTE_BUTTON:
              viewTarget = new ViewTarget(viewFinder.getMediaRouterButtonView());
              break;
      }

      return (viewTarget).getPoint();
  }

  public enum Type {
    SPINNER, HOME, TITLE, OVERFLOW, MEDIA_ROUTE_BUTTON
  }

}
