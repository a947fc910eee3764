/*
 * List view that runs the default over-scroll step and then moves the pull view's header when the
 * list over-scrolls without touch. That happens only while over-scroll is on, no refresh is
 * running and the mode allows pulling. The axis follows the pull view's orientation, and a touch
 * during OVERSCROLLING resets the state.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build.VERSION_CODES;
import android.util.AttributeSet;

import com.unicom.android.game.pulltorefresh.PullToRefreshBase;
import com.unicom.android.game.pulltorefresh.PullToRefreshBase.Mode;
import com.unicom.android.game.pulltorefresh.PullToRefreshListView;

/**
 * List view that handles overScroll, available from Android 2.3.
 *
 */
@TargetApi(VERSION_CODES.GINGERBREAD)
public final class OverScrollListView extends InternalListView {

  final PullToRefreshListView pullView2;

    public OverScrollListView(PullToRefreshListView pullView, Context context, AttributeSet attrs) {
      super(pullView, context, attrs);
      this.pullView2 = pullView;
    }
    @Override
    protected final boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY,
                                   int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY,
                                   boolean isTouchEvent) {

        // The default step runs first, and its result is returned unchanged.
        final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX,
                scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);

        PullToRefreshBase pullToRefreshBase = this.pullView2;

        final int currentShown;
        final int current, deltaValue;

        // Any orientation other than HORIZONTAL uses the vertical values.
        switch (pullToRefreshBase.getScrollOrientation()) {

          case HORIZONTAL:
              currentShown = pullToRefreshBase.getScrollX();
              deltaValue = deltaX;
              current = scrollX;

              break;
          default:
              currentShown = pullToRefreshBase.getScrollY();
              deltaValue = deltaY;
              current = scrollY;

            break;
        }

    if(pullToRefreshBase.isOverScrollEnabled() && !pullToRefreshBase.isRefreshing()){

   Mode mode = pullToRefreshBase.getMode();

   // Only non-touch over-scroll, such as a fling passing an edge, moves the header, and a zero
   // delta changes nothing.
   if (mode.permitsPull() && !isTouchEvent && deltaValue != 0) {

    // Example: scrollY 0 and deltaY -30 give -30, a pull from the start; with currentShown 0 the
    // state becomes OVERSCROLLING and the header scroll is set to -30.
    final int newDisplacement = current + deltaValue;

    // Check really displacement.
    if (newDisplacement < 0) {

          // Detect pull from start.
    if (mode.showHeaderLoadingLayout()) {

      // Check that the view has not just overScroll.
    if (currentShown == 0){

      // Update current state, and call listener.
    pullToRefreshBase.setState(PullToRefreshBase.State.OVERSCROLLING);
    }

      //  paint Header View's displacement.
      final float displacement = (newDisplacement + currentShown) * 1.0f;
      pullToRefreshBase.setHeaderScroll((int) displacement);
     }
      } else if (newDisplacement > 0) {

      /**
       * Detect pull from end.
       */
    if (mode.showFooterLoadingLayout()) {

       /**
       * Check that the view has not just gone on overScroll.
       */
     if (currentShown == 0){
      pullToRefreshBase.setState(PullToRefreshBase.State.OVERSCROLLING);
     }

      /**
       * Display Footer View
       */
    final float displacement = (newDisplacement + currentShown) * 1.0f;
     // The end branch uses the same sum, and also passes it to setHeaderScroll.
     pullToRefreshBase.setHeaderScroll((int) displacement);
     }
     }else if(Math.abs(newDisplacement) <= 0 || Math.abs(newDisplacement) <= 0){

       // Reached only when the new displacement is exactly 0.
       pullToRefreshBase.setState(PullToRefreshBase.State.RESET);
      }
   } else if (isTouchEvent && PullToRefreshBase.State.OVERSCROLLING == pullToRefreshBase.getState()) {
    // A touch that arrives while the state is still OVERSCROLLING returns it to RESET.
    pullToRefreshBase.setState(PullToRefreshBase.State.RESET);
   }

  }
        return returnValue;

    }

}
