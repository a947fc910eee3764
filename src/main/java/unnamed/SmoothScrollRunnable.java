package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;

import com.unicom.android.game.pulltorefresh.PullToRefreshBase;

/**
 * An {@link Runnable} that will scroll the {@link PullToRefreshBase} to a given position.
 *
 */
public final class SmoothScrollRunnable implements Runnable {

    /**
     * The view that is scrolled.
     */
    final PullToRefreshBase base;

    /**
     * The destination pixel location to scroll to.
     */
    private final int to;

    /**
     * Initial pixel location.
     */
    private final int from;

    /**
     * The duration of the animation, in milliseconds.
     */
    private final long duration;

    /**
     * The interpolator used to create the animation.
     */
    private final Interpolator interpolator;

    /**
     * The start time of the current animation. It is initialized to <em>-1</em>, to indicate that
     * the animation does not start yet.
     */
    private long startTime = -1;

    /**
     * Indicate whether and the view be scrolled.
     */
    private boolean running = true;

    /**
     * The currently computed coordinates.
     */
    private int currentY = -1;

/**
     * Used to notify the implementer that we've finished the scroll.
     */
    private RefreshCallback listener;

    public SmoothScrollRunnable(PullToRefreshBase base, int from,
                                int to, RefreshCallback listener) {

      this.base = base;
      this.from = from;
      this.to = to;
      this.interpolator = PullToRefreshBase.getScrollInterpolator(base);
      // Every scroll takes 200 ms, however far it moves.
      this.duration = 200L;
      this.listener = listener;
    }

    /**
     * Interrupt current {@link SmoothScrollRunnable}.
     *
     */
    public final void stop() {

        running = false;
        // A stopped scroll does not call the listener unless run is executing at that moment.
        base.removeCallbacks(this);
    }

    @Override
    public final void run() {

        /**
         * If the animation hasn't started yet, remember the start time.
         */
        if (startTime == -1){

            // The first frame only records the start time and does not move the view.
            startTime = System.currentTimeMillis();

        }else{

            /**
             * normalized value, kept between <em>0</em> and <em>1000</em>.
             */
            final long normalizedTime = Math.max(Math.min(
                    (1000 * (System.currentTimeMillis() - startTime)) / duration, 1000), 0);

            final int length = from - to;

            // Elapsed time is clamped to 0..1000, which also covers a wall clock going backwards.
            // 100 ms of 200 gives 0.5 here.
            float shift =  interpolator.getInterpolation(normalizedTime / 1000f);

            // Scrolling from 0 to -120 at shift 0.5 gives length 120 and deltaY 60, so currentY is
            // -60.
            int deltaY = Math.round(length  * shift);

          currentY = from - deltaY;

          this.base.setHeaderScroll(currentY);
        }

        /**
         * reschedule itself.
         *
         */
        if (running && (to != currentY)) {

            // Frames continue until currentY equals to. With time clamped at 1000, that happens
            // once the interpolator returns 1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                base.postOnAnimation(this);

            } else {

                // Before Jelly Bean, postOnAnimation is unavailable, so 16 ms approximates one 60
                // fps frame.
                base.postDelayed(this, 16L);

            }
        }else{

            if(SmoothScrollRunnable.this.listener !=null){

              SmoothScrollRunnable.this.listener.onScrollFinished();

            }
        }
    }
}
