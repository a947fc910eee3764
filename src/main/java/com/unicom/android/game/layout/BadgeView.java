/*
 * Small rounded label drawn over a corner of another view. When given a target, the constructor
 * puts a FrameLayout in the target's place and moves the target and the badge into it, so the
 * badge can be placed with FrameLayout gravity. show() builds the rounded background once, applies
 * gravity and margins for the stored position code, and makes the badge visible; hide() removes it
 * from layout. The setters only store position and margins, which show() reads, and isShown()
 * reports the flag that show() and hide() keep.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TabWidget;
import android.widget.TextView;

public class BadgeView extends TextView {
    private Context context;
    private View target;
    private int position;
    private int number;
    private int horizontalOffset;
    private int verticalOffset;

    private static final int DEFAULT_MARGIN_DIP = 0;
    private static final int DEFAULT_LR_PADDING_DIP = 6;

    private static final float DEFAULT_TEXT_SIZE_DIP = 12.0f;
    private static final int DEFAULT_CORNER_RADIUS_DIP = 8;

    private int backgroundColor;
    /**
     * In Color.parseColor's ARGB form, CC is the alpha over full red, so the badge is a partly
     * see-through red.
     */
    private static final int DEFAULT_BACKGROUND_COLOR = Color.parseColor("#CCFF0000");

    private ShapeDrawable background;

    /**
     * These are static, so each new badge replaces the pair that every badge shares.
     */
    private static Animation showAnimation;
    private static Animation hideAnimation;

    private boolean visible;

    /**
     * Constructor
     *
     * @param context
     * @param attributeSet
     */
    public BadgeView(final Context context, final AttributeSet attributeSet) {
        this(context, attributeSet, android.R.attr.textViewStyle);
    }

    /**
     * Constructor
     *
     * @param context
     * @param attributeSet
     * @param defStyle     style
     */
    public BadgeView(final Context context, final AttributeSet attributeSet, final int defStyle) {
        this(context, attributeSet, defStyle, null);
    }

    /**
     * Constructor
     *
     * @param context
     * @param target
     */
    public BadgeView(final Context context, final View target) {
        this(context, null, android.R.attr.textViewStyle, target);
    }

    /**
     * Constructor
     *
     * @param context
     * @param attrs
     * @param defStyle
     * @param target
     */
    private BadgeView(final Context context, final AttributeSet attrs, final int defStyle, final View target) {
        super(context, attrs, defStyle);
        this.context = context;
        this.target = target;

        this.number = 0;
        // Position 2 is the top-right corner in show(), and resetPosition returns to it.
        this.position = 2;

        // Zero dip converts to zero pixels, so by default the badge sits flush in its corner.
        this.horizontalOffset = dipToPx(DEFAULT_MARGIN_DIP);
        this.verticalOffset = this.horizontalOffset;
        this.backgroundColor = DEFAULT_BACKGROUND_COLOR;

        // At a density of 2.0 this gives 12 px of padding on the left and right; top and bottom
        // stay zero.
        int paddingPixels = dipToPx(DEFAULT_LR_PADDING_DIP);

        setTypeface(Typeface.DEFAULT_BOLD);
        setPadding(paddingPixels, 0, paddingPixels, 0);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_DIP);

        showAnimation = new AlphaAnimation(0, 1);
        showAnimation.setInterpolator(new DecelerateInterpolator());
        showAnimation.setDuration(200);

        hideAnimation = new AlphaAnimation(1, 0);
        hideAnimation.setInterpolator(new AccelerateInterpolator());
        hideAnimation.setDuration(200);

        this.visible = false;

        if (this.target != null) {
            View targetView = this.target;
            ViewGroup.LayoutParams targetParams = targetView.getLayoutParams();
            ViewParent parent = targetView.getParent();
            FrameLayout wrapper = new FrameLayout(this.context);
            // For a TabWidget the badge goes over the first tab only: the wrapper is added to fill
            // that tab's view, which must be a ViewGroup, and the TabWidget itself is not moved.
            if (targetView instanceof TabWidget) {
                this.target = ((TabWidget) targetView).getChildTabViewAt(0);
                ((ViewGroup) this.target).addView(wrapper, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                setVisibility(View.GONE);
                wrapper.addView(this);
            } else {
                // The target's parent must be a ViewGroup that already holds it. The wrapper takes
                // the target's index and layout params, so sibling order and the target's size are
                // kept.
                ViewGroup parentGroup = (ViewGroup) parent;
                int index = parentGroup.indexOfChild(targetView);
                parentGroup.removeView(targetView);
                parentGroup.addView(wrapper, index, targetParams);
                wrapper.addView(targetView);
                // The badge stays hidden until show(), so creating it never displays it.
                setVisibility(View.GONE);
                wrapper.addView(this);
                parentGroup.invalidate();
            }
        } else {
            // With no target there is no wrapper to set up, so the badge is shown at once.
            show();
        }
    }

    /**
     * Dip to px.
     *
     * @param dip the dip
     * @return the int
     */
    private int dipToPx(final int dip) {
        // The int cast drops the fraction, so 8 dip gives 12 px at density 1.5 but 10 px at 1.33
        // (10.64).
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }

    /**
     * Shows the badge at its position, creating the rounded background if needed.
     */
    public final void show() {

        // A background set from outside is kept. The rounded shape is built on the first show()
        // and reused on later calls.
        if (getBackground() == null) {
            if (background == null) {
                int defaultRadius = dipToPx(DEFAULT_CORNER_RADIUS_DIP);
                // RoundRectShape takes an x and a y radius for each of the four corners, hence
                // eight equal values.
                float[] radiusFloatArray = {
                    defaultRadius, defaultRadius, defaultRadius,
                    defaultRadius, defaultRadius, defaultRadius,
                    defaultRadius, defaultRadius
                };
                RoundRectShape roundRectShape = new RoundRectShape(radiusFloatArray, null, null);
                background = new ShapeDrawable(roundRectShape);
                Paint paint = background.getPaint();
                paint.setColor(backgroundColor);
            }
            setBackgroundDrawable(background);
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The gravity values are Gravity constants: 51 is TOP|LEFT, 53 is TOP|RIGHT, 83 is
        // BOTTOM|LEFT and 17 is CENTER. Margins go only on the two sides that touch the chosen
        // corner. Any other code leaves the default gravity and zero margins.
        switch (position) {
        case 1:
            params.gravity = 51;
            params.setMargins(horizontalOffset, verticalOffset, 0, 0);
            break;
        case 2:
            params.gravity = 53;
            params.setMargins(0, verticalOffset, horizontalOffset, 0);
            break;
        case 3:
            params.gravity = 83;
            params.setMargins(horizontalOffset, 0, 0, verticalOffset);
            break;
        case 4:
            params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            params.setMargins(0, 0, this.horizontalOffset, this.verticalOffset);
            break;
        case 5:
            params.gravity = 17;
            params.setMargins(0, 0, 0, 0);
        default:
            break;
        }
        // FrameLayout params match the wrapper frame built in the constructor.
        setLayoutParams(params);
        setVisibility(View.VISIBLE);
        this.visible = true;
    }

    public final void hide() {
        setVisibility(View.GONE);
        this.visible = false;
    }

    /**
     * Position code as in show(); it takes effect on the next show().
     */
    public void setBadgePosition(final int position) {
        this.position = position;
    }

    /**
     * These values are used as pixels, unlike the dip-converted defaults, and take effect on the
     * next show().
     */
    public void setBadgeMargin(final int horizontal, final int vertical) {
        this.horizontalOffset = horizontal;
        this.verticalOffset = vertical;
    }

    /**
     * resetPosition
     */
    public final void resetPosition() {
        this.position = 2;
    }

    /* (non-Javadoc)
     * @see android.view.View#isShown()
     */
    @Override
    public boolean isShown() {
        // Reflects only the calls to show() and hide(), not whether the parents are visible as
        // View.isShown() checks.
        return this.visible;
    }
}
