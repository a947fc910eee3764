/*
 * Lays out one content view that slides horizontally against a CustomViewBehind menu, using three
 * pages: 0 and 2 count as menu pages and 1 puts the content at its left edge.
 * onInterceptTouchEvent and onTouchEvent use determineDrag to decide whether a gesture becomes a
 * drag, clamp the scroll to bounds from behind, and on release pick a page by fling or by
 * rounding. setCurrentPageInternal then either jumps there or starts the Scroller, which
 * computeScroll drives frame by frame. The scrollTo override keeps scrollOffset in step, moves the
 * behind view and reports the open fraction to the parent SlidingMenu. setBehind and setContent
 * must be called before measure, layout, drawing or touch, since those use both without checks.
 */
package com.unicom.android.game.sliding;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Scroller;
import android.support.v4.view.KeyEventCompat;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.VelocityTrackerCompat;
import android.support.v4.view.ViewConfigurationCompat;

import java.util.ArrayList;
import java.util.List;

import unnamed.PageScrollListener;
import unnamed.QuintEaseOutInterpolator;
import unnamed.SlidingMenuPageListener;

public class CustomViewAbove extends ViewGroup {
    protected VelocityTracker velocityTracker;

    /**
     * The pointer whose movement drives the drag; INVALID_POINTER (-1) means none is tracked.
     */
    protected int activePointerId = INVALID_POINTER;
    private final static int INVALID_POINTER = -1;
    protected int maximumVelocity;
    /**
     * Read by thisTouchAllowed while no menu page is showing: 0 defers to behind, 1 allows
     * everywhere outside ignoredViews, 2 and any other value block the touch.
     */
    protected int touchMode = 0;
    private PageScrollListener pageChangeListener;

    private boolean dragging;
    private static final Interpolator scrollInterpolator = new QuintEaseOutInterpolator();
    private View content;
    private PageScrollListener pageListener;
    /**
     * Starts at 0, which isMenuShowing treats as a menu page until another page is set.
     */
    private int currentPage;
    private boolean enabled = true;
    private List<View> ignoredViews = new ArrayList<>();
    private float lastMotionX;
    private float initialMotionX;
    private float lastMotionY;
    private CustomViewBehind behind;
    /**
     * Set when a down lands on the menu area while a menu page is showing, so that a tap-up there
     * returns to page 1.
     */
    private boolean pendingOpen = false;
    private boolean scrolling;
    /**
     * Float copy of the last x passed to scrollTo; adding it to an event's x turns view
     * coordinates into scrolled coordinates.
     */
    private float scrollOffset = 0.0f;
    /**
     * Written only through setScrollingCacheEnabled.
     */
    private boolean pageOpen;
    private int touchSlop;
    private Scroller scroller;
    private int minimumVelocity;
    private int flingDistance;
    /**
     * Once set, every later event of the gesture is ignored until the next ACTION_DOWN.
     */
    private boolean unableToDrag;

    public CustomViewAbove(Context context) {
        this(context, null);
    }

    public CustomViewAbove(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clears the will-not-draw flag so this group's own drawing pass is not skipped.
        setWillNotDraw(false);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setFocusable(true);
        final Context context2 = getContext();
        // The shared quint ease-out interpolator shapes every animated snap started on this
        // scroller.
        scroller = new Scroller(context2, scrollInterpolator);
        final ViewConfiguration configuration = ViewConfiguration
                .get(context2);
        // The paging touch slop is the distance a finger must move sideways before determineDrag
        // starts a drag.
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
        // The internal page-change listener is set here to a SlidingMenuPageListener for this view
        // and is notified together with any listener set through setOnPageChangeListener.
        SlidingMenuPageListener mPageChangeListener = new SlidingMenuPageListener(
                this);
        PageScrollListener oldPageChangeListener = this.pageChangeListener;
        this.pageChangeListener = mPageChangeListener;
        final float density = context2.getResources().getDisplayMetrics().density;
        // 25 dp in pixels, e.g. 50 px at density 2.0; a release must travel farther than this to
        // count as a fling.
        flingDistance = (int) (density * 25.0f);

    }

    private float getPercentOpen() {
        // Gap between the scroll offset and the content's left edge, as a fraction of the menu
        // width: scrollOffset -300, left 0 and width 300 give 1.0. With no behind the divisor is
        // 0, so the float result is Infinity or NaN, not an exception.
        return Math.abs(scrollOffset - content.getLeft()) / getBehindWidth();
    }

    public static CustomViewBehind getBehind(CustomViewAbove customSwipeRefreshLayout) {
        return customSwipeRefreshLayout.behind;
    }

    private void dispatchScrollEvent() {
        getWidth();
    }

    /**
     * Pages 0 and 2 take their scroll target from behind; page 1 uses the content's left edge,
     * which onLayout sets to 0; any other value gives 0.
     */
    private int getDestScrollX(int page) {
        int i = 0;
        switch (page) {
            case 0:
            case 2:
                i = behind.getMenuLeft(content, page);
                break;
            case 1:
                i = content.getLeft();
                break;
        }
        return i;
    }

    private int getPointerIndex(MotionEvent event, int id) {
        int activePointerIndex = MotionEventCompat.findPointerIndex(event, id);
        // findPointerIndex returns -1 once the pointer has left the event; clearing
        // activePointerId lets callers detect that by checking the field afterwards.
        if (activePointerIndex == INVALID_POINTER)
            activePointerId = INVALID_POINTER;
        return activePointerIndex;
    }

    private void setCurrentPage(int item, boolean smoothScroll,
                                boolean always) {
        setCurrentPageInternal(item, smoothScroll, always, 0);
    }

    private void setCurrentPageInternal(int item, boolean smoothScroll,
                                        boolean always, int velocity) {
        // If the page is unchanged and not forced, only the caching flag is cleared and nothing
        // scrolls.
        if (!(always || currentPage != item)) {
            setScrollingCacheEnabled(false);
        } else {
            // behind may remap the requested page, so needScroll and the listener calls compare
            // against the remapped value.
            item = behind.getValidPage(item);
            final boolean needScroll = currentPage != item;

            currentPage = item;
            final int destX = getDestScrollX(currentPage);

            // Listeners hear of the change only when the page really differs, and before any
            // scrolling starts.
            if (needScroll && this.pageListener != null)
                this.pageListener.onPageSelected(item);
            if (needScroll && this.pageChangeListener != null)
                this.pageChangeListener.onPageSelected(item);

            if (smoothScroll) {
                if (getChildCount() == 0) {
                    setScrollingCacheEnabled(false);
                } else {
                    final int sx = getScrollX();
                    final int sy = getScrollY();
                    final int dx = destX - sx;
                    // dy brings any vertical scroll back to 0.
                    final int dy = 0 - sy;
                    // Already at the target: the scroll is finished at once and no animation
                    // starts.
                    if (dx == 0 && dy == 0) {
                        completeScroll();
                        if (isMenuShowing()) {
                        }
                        return;
                    }
                    setScrollingCacheEnabled(true);
                    scrolling = true;

                    final int width = getBehindWidth();
                    final int halfWidth = width / 2;
                    final float distanceRatio = Math.min(1f, 1.0f * Math.abs(dx)
                            / width);
                    // Maps the distance to a sine-eased value between half the width and the full
                    // width: width 300 and dx 300 give ratio 1 and about 150 + 150 × 0.233 ≈ 185.
                    final float distance = halfWidth
                            + halfWidth
                            * (float) Math.sin((distanceRatio - 0.5f) * 0.4712389167638204);

                    int duration;
                    velocity = Math.abs(velocity);
                    if (velocity > 0) {
                        // Duration is four times the travel time at the release speed: distance
                        // 185 at 2000 px/s gives round(92.5) = 93, so 372 ms. With no velocity it
                        // is 600 ms, and it is always capped at 600.
                        duration = 4 * Math.round(1000 * Math.abs(distance
                                / velocity));
                    } else {
                        duration = 600;
                    }
                    duration = Math.min(duration, 600);
                    // The Scroller only computes positions; invalidate leads to computeScroll,
                    // which applies each frame.
                    scroller.startScroll(sx, sy, dx, dy, duration);
                    invalidate();
                }
            } else {
                completeScroll();
                // No animation: any running scroll is finished first, then the view jumps to the
                // target.
                scrollTo(destX, 0);
            }
        }
    }

    private void determineDrag(MotionEvent ev) {
        final int activePointerId = this.activePointerId;
        final int pointerIndex = getPointerIndex(ev, activePointerId);
        if (this.activePointerId != INVALID_POINTER) {
            final float x = MotionEventCompat.getX(ev, pointerIndex);
            final float dx = x - lastMotionX;
            final float xDiff = Math.abs(dx);
            final float y = MotionEventCompat.getY(ev, pointerIndex);
            final float yDiff = Math.abs(y - lastMotionY);
            // The slop is halved while a menu page is showing (touchSlop 16 becomes 8). The move
            // must also be more horizontal than vertical, and behind must accept the direction.
            if (xDiff > (isMenuShowing() ? touchSlop / 2 : touchSlop) && xDiff > yDiff
                    && (isMenuShowing() ? behind.canDragMenu(dx)
                    : behind.canDragContent(dx))) {
                dragging = true;
                pendingOpen = false;
                lastMotionX = x;
                lastMotionY = y;
                setScrollingCacheEnabled(true);
            } else if (xDiff > touchSlop) {
                unableToDrag = true;
            }
        }
    }

    private void setScrollingCacheEnabled(boolean enabled) {
        if (pageOpen != enabled) {
            pageOpen = enabled;
        }
    }

    private boolean isMenuShowing() {
        return currentPage == 0 || currentPage == 2;
    }

    private boolean arrowScroll(int direction) {
        boolean handled = false;

        // Focus moves between children first; the page changes only when no further focusable view
        // lies in that direction.
        View currentFocused = findFocus();
        if (currentFocused == this)
            currentFocused = null;

        View nextFocused = FocusFinder.getInstance().findNextFocus(this,
                currentFocused, direction);

        if (nextFocused != null && nextFocused != currentFocused) {
            if (direction == View.FOCUS_LEFT) {
                handled = nextFocused.requestFocus();
            } else if (direction == View.FOCUS_RIGHT) {
                if (currentFocused == null
                        || nextFocused.getLeft() > currentFocused.getLeft()) {
                    handled = nextFocused.requestFocus();
                } else if (currentPage <= 0) {
                    setCurrentPage(currentPage + 1, true, false);
                    handled = true;
                } else {
                    handled = false;
                }
            }

        } else if (direction == View.FOCUS_LEFT
                || direction == View.FOCUS_BACKWARD) {
            // With no focus target to the left or backward, the page steps down: 1 to 0, 2 to 1.
            if (currentPage > 0) {
                setCurrentPage(currentPage - 1, true, false);
                handled = true;
            }
        } else if (direction == View.FOCUS_RIGHT
                || direction == View.FOCUS_FORWARD) {
            // Only page 0 steps forward, to page 1; pages 1 and 2 report the key as not handled.
            if (currentPage <= 0) {
                setCurrentPage(currentPage + 1, true, false);
                handled = true;
            } else {
                handled = false;
            }
        }
        // The focus-direction sound plays only when the key actually moved focus or the page.
        if (handled)
            playSoundEffect(SoundEffectConstants
                    .getContantForFocusDirection(direction));
        return handled;
    }

    private int getBehindWidth() {
        if (behind == null) {
            return 0;
        } else {
            return behind.getMenuWidth();
        }
    }

    private boolean thisTouchAllowed(MotionEvent ev) {
        // The x coordinate is shifted into scrolled coordinates for behind's checks, while the
        // ignored-view hit test below uses the raw event position.
        int x = (int) (ev.getX() + scrollOffset);
        if (isMenuShowing()) {
            return behind.isMenuTouchAllowed(content, currentPage, x);
        } else {
            switch (touchMode) {
                case 0:
                    return behind.isContentTouchAllowed(content, x);
                case 1:
                    // allowed anywhere outside the ignored views
                    Rect rect = new Rect();

                    for (View view : ignoredViews) {
                        view.getHitRect(rect);
                        // getHitRect gives each ignored view's bounds in its parent's coordinates,
                        // and they are compared with this view's raw touch point.
                        if (rect.contains((int) ev.getX(), (int) ev.getY())) {
                            return false;
                        }
                    }
                    return true;
                case 2:
                    return false;
            }
        }
        return false;
    }

    private void completeScroll() {
        // Scroller.abortAnimation moves to the final position, so an interrupted animation jumps
        // to its end; scrolling is cleared whether or not an animation was running.
        if (scrolling) {
            setScrollingCacheEnabled(false);
            scroller.abortAnimation();
            final int oldX = getScrollX();
            final int oldY = getScrollY();
            final int x = scroller.getCurrX();
            final int y = scroller.getCurrY();
            if (oldX != x || oldY != y) {
                scrollTo(x, y);
            }
            if (isMenuShowing()) {

            }
        }
        scrolling = false;
    }

    private void onSecondaryPointerUp(MotionEvent ev) {
        final int pointerIndex = MotionEventCompat.getActionIndex(ev);
        final int pointerId = MotionEventCompat.getPointerId(ev, pointerIndex);
        if (pointerId == activePointerId) {
            // If the lifted pointer was the active one, the other of the first two pointers takes
            // over, and the velocity history is cleared so the new pointer's speed starts fresh.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            lastMotionX = MotionEventCompat.getX(ev, newPointerIndex);
            activePointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
            if (velocityTracker != null) {
                velocityTracker.clear();
            }
        }
    }

    private void resetTouch() {
        // Clears all gesture state and recycles the tracker; the next gesture obtains a new one.
        pendingOpen = false;
        dragging = false;
        unableToDrag = false;
        activePointerId = INVALID_POINTER;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public final int getCurrentPage() {
        return currentPage;
    }

    public final View getContent() {
        return content;
    }

    public final void setCurrentItemSmooth(int item) {
        // Passes always = false, so asking for the current page does not start a scroll.
        setCurrentPage(item, true, false);
    }

    public final void setCurrentItem(int item, boolean smoothScroll) {
        setCurrentPage(item, smoothScroll, false);
    }

    public final void setOnPageChangeListener(PageScrollListener listener) {
        this.pageListener = listener;
    }

    public final void setContent(View v) {
        // Any previous content view is removed, so this group holds at most the one content child
        // added here.
        if (content != null)
            this.removeView(content);
        content = v;
        addView(content);
    }

    public final void setBehind(CustomViewBehind b) {
        behind = b;
    }

    public final void setTouchMode(int i) {
        touchMode = i;
    }

    @Override
    public void computeScroll() {
        // When the scroller is done, completeScroll settles the state; otherwise the current
        // position is applied and invalidate requests the next frame.
        if (scroller.isFinished() || !scroller.computeScrollOffset()) {
            completeScroll();
        } else {
            int oldX = getScrollX();
            int oldY = getScrollY();
            final int x = scroller.getCurrX();
            final int y = scroller.getCurrY();
            if (oldX != x || oldY != y) {
                scrollTo(x, y);
                dispatchScrollEvent();
            }
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Menu and shadow are drawn after the children, with the shadow strength taken from the
        // current open fraction.
        behind.drawMenu(content, canvas);
        behind.drawShadow(content, canvas, getPercentOpen());
        behind.onPageDrawn();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Children get the key first; only keys they leave unconsumed can change focus or the
        // page.
        return super.dispatchKeyEvent(event) || executeKeyEvent(event);
    }

    private boolean executeKeyEvent(KeyEvent event) {
        boolean handled = false;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    handled = arrowScroll(FOCUS_LEFT);
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    handled = arrowScroll(FOCUS_RIGHT);
                    break;
                case KeyEvent.KEYCODE_TAB:
                    // Below API level 11 Tab is not handled here; Shift+Tab moves backward and a
                    // plain Tab moves forward.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        if (KeyEventCompat.hasNoModifiers(event)) {
                            handled = arrowScroll(FOCUS_FORWARD);
                        } else if (KeyEventCompat.hasModifiers(event, KeyEvent.META_SHIFT_ON)) {
                            handled = arrowScroll(FOCUS_BACKWARD);
                        }
                    }
                    break;
            }
        }
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!this.enabled)
            return false;

        // The mask removes the pointer-index bits, so multi-touch actions compare as their base
        // action.
        final int action = ev.getAction() & MotionEvent.ACTION_MASK;
        // Up and cancel end the gesture, and any non-down event after a rejected gesture resets
        // the state and declines to intercept.
        if (action == MotionEvent.ACTION_CANCEL
                || action == MotionEvent.ACTION_UP
                || (action != MotionEvent.ACTION_DOWN && unableToDrag)) {
            resetTouch();
            return false;
        }
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                determineDrag(ev);
                break;
            case MotionEvent.ACTION_DOWN: {
                final int index = MotionEventCompat.getActionIndex(ev);
                // A down records the tracking pointer and its start position; thisTouchAllowed
                // then decides whether this gesture may drag at all.
                activePointerId = MotionEventCompat.getPointerId(ev, index);
                if (activePointerId != INVALID_POINTER) {
                    lastMotionX = initialMotionX = MotionEventCompat.getX(ev, index);
                    lastMotionY = MotionEventCompat.getY(ev, index);
                    if (thisTouchAllowed(ev)) {
                        dragging = false;
                        unableToDrag = false;

                        // If behind reports the down as on the menu area while a menu page shows,
                        // pendingOpen makes this method intercept so onTouchEvent can handle the
                        // tap.
                        if (isMenuShowing() && behind.isTouchOnMenu(content, currentPage,
                                ev.getX() + scrollOffset))
                            pendingOpen = true;
                    } else {
                        unableToDrag = true;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
        }

        // Movement is fed to the tracker only until dragging starts; after that onTouchEvent feeds
        // it.
        if (!dragging) {
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(ev);
        }

        // Intercepting once a drag has begun, or when a tap on the menu area is pending, sends the
        // rest of the gesture to onTouchEvent.
        return dragging || pendingOpen;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The content fills the whole view at the origin; its horizontal offset comes only from
        // scrolling.
        content.layout(0, 0, r - l, b - t);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view takes the size the specs offer, and the content is measured to exactly that
        // size.
        final int width = getDefaultSize(0, widthMeasureSpec);
        final int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);

        final int contentWidth = getChildMeasureSpec(widthMeasureSpec, 0, width);
        final int contentHeight = getChildMeasureSpec(heightMeasureSpec, 0,
                height);
        content.measure(contentWidth, contentHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Menu offsets depend on the width, so a width change jumps straight to the current page's
        // target without animating.
        if (w != oldw) {
            completeScroll();
            scrollTo(getDestScrollX(currentPage), getScrollY());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enabled)
            return false;

        if (!dragging) {
            // Until a drag has begun, touches that thisTouchAllowed rejects are not consumed.
            if (!thisTouchAllowed(ev))
                return false;
        }

        final int action = ev.getAction();

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A down stops any running snap, which jumps to its end before the new gesture
                // starts.
                completeScroll();

                final int index = MotionEventCompat.getActionIndex(ev);
                activePointerId = MotionEventCompat.getPointerId(ev, index);
                lastMotionX = initialMotionX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    determineDrag(ev);
                    // determineDrag may give up the gesture, and the event is then not consumed.
                    if (unableToDrag)
                        return false;
                }
                if (dragging) {
                    final int activePointerIndex = getPointerIndex(ev,
                            activePointerId);
                    if (activePointerId == INVALID_POINTER)
                        break;
                    final float x = MotionEventCompat.getX(ev, activePointerIndex);
                    // deltaX is positive when the finger moves left, which increases scrollX.
                    final float deltaX = lastMotionX - x;
                    lastMotionX = x;
                    float oldScrollX = getScrollX();
                    float scrollX = oldScrollX + deltaX;
                    final float leftBound = behind.getLeftBound(content);
                    final float rightBound = behind.getRightBound(content);
                    // The scroll is clamped to the bounds behind gives for the content.
                    if (scrollX < leftBound) {
                        scrollX = leftBound;
                    } else if (scrollX > rightBound) {
                        scrollX = rightBound;
                    }
                    // The fraction lost by the int cast is added to lastMotionX: scrollX -120.6
                    // becomes -120, and -0.6 goes into lastMotionX, so slow drags do not drift.
                    lastMotionX += scrollX - (int) scrollX;
                    scrollTo((int) scrollX, getScrollY());
                    dispatchScrollEvent();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    final VelocityTracker velocityTracker = this.velocityTracker;
                    // Velocity is measured in pixels per second and capped at the maximum fling
                    // velocity.
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                    int initialVelocity = (int) VelocityTrackerCompat.getXVelocity(velocityTracker,
                            activePointerId);
                    final int scrollX = getScrollX();
                    // How far the scroll sits from the current page's target, in menu widths: page
                    // 0 with target -300, scrollX -120 and width 300 gives 0.6.
                    final float pageOffset = (float) (scrollX - getDestScrollX(currentPage))
                            / getBehindWidth();
                    final int activePointerIndex = getPointerIndex(ev, activePointerId);
                    if (activePointerId != INVALID_POINTER) {
                        final float x = MotionEventCompat.getX(ev, activePointerIndex);
                        final int totalDelta = (int) (x - initialMotionX);
                        int nextPage = currentPage;
                        // A fling needs both more distance than flingDistance and more speed than
                        // the minimum, in the same direction. A rightward fling lowers the page
                        // and a leftward one raises it; if the two directions differ, the page
                        // stays.
                        if (Math.abs(totalDelta) > flingDistance
                                && Math.abs(initialVelocity) > minimumVelocity) {
                            if (initialVelocity > 0 && totalDelta > 0) {
                                nextPage--;
                            } else if (initialVelocity < 0 && totalDelta < 0) {
                                nextPage++;
                            }

                        } else {
                            // Without a fling the nearest page wins: 0 + 0.6 rounds to page 1.
                            nextPage = Math.round(currentPage + pageOffset);
                        }
                        // always = true makes the snap animation run even when the page does not
                        // change, and setCurrentPageInternal passes the computed page through
                        // behind.getValidPage.
                        setCurrentPageInternal(nextPage, true, true, initialVelocity);
                    } else {
                        // If the tracked pointer is gone, the view snaps back to the current page.
                        setCurrentPageInternal(currentPage, true, true,
                                initialVelocity);
                    }
                    activePointerId = INVALID_POINTER;
                    resetTouch();
                } else if (pendingOpen && behind.isTouchOnMenu(content, currentPage,
                        ev.getX() + scrollOffset)) {
                    setCurrentPage(1, true, false);
                    resetTouch();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // A cancelled drag snaps back to the page it started from.
                    setCurrentPage(currentPage, true, true);
                    activePointerId = INVALID_POINTER;
                    resetTouch();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                // A new finger becomes the tracked pointer, and its position becomes the reference
                // for the next move.
                final int indexx = MotionEventCompat.getActionIndex(ev);
                final float x = MotionEventCompat.getX(ev, indexx);
                lastMotionX = x;
                activePointerId = MotionEventCompat.getPointerId(ev, indexx);
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                // After onSecondaryPointerUp may have switched pointers, lastMotionX is refreshed
                // from whichever pointer is now active.
                final int pointerIndex = getPointerIndex(ev, activePointerId);
                if (activePointerId == INVALID_POINTER)
                    break;
                final float x = MotionEventCompat.getX(ev, pointerIndex);
                lastMotionX = x;
                break;
        }
        // Every event that gets this far is consumed, whether or not it changed anything.
        return true;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
        // scrollOffset is updated on every scroll, so touch tests and the open fraction use the
        // same position.
        scrollOffset = x;
        // The behind view moves with each scroll; the cast on the next line means this view must
        // sit directly inside a SlidingMenu.
        behind.scrollBehind(content, x, y);
        ((SlidingMenu) getParent()).setPercentOpen(getPercentOpen());
    }
}
