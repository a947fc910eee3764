/*
 * A small rounded text badge that configures itself entirely in its constructor. It sets bold
 * white 12sp text, horizontal padding and an 8 dp size, and rebuilds the fade-in and fade-out
 * animations. It then either wraps an anchor view in a FrameLayout with the badge on top or, with
 * no anchor, gives itself a rounded background and FrameLayout parameters placed by position and
 * offsets. isShown reports the internal shown flag, which only the no-anchor path sets to true.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.graphics.Color;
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

public class SmallBadgeView extends TextView {
    
    /**
     * Semi-transparent red in ARGB form, used as the fill of the default rounded background.
     */
    private static final int BADGE_COLOR = Color.parseColor("#CCFF0000");
    
    private Context context;
    
    private View anchorView;
    
    private ShapeDrawable backgroundShape; 
    
    private int position;
    private int badgeColor;
    
    private int offsetX;
    private int offsetY;
    
    /**
     * Shared by every instance; each constructor call replaces both with fresh 200 ms alpha
     * animations.
     */
    private static Animation showAnimation = null;
    private static Animation hideAnimation = null;
    private int flags;
    
    /**
     * Returned by isShown in place of the view-tree visibility check; it becomes true once the
     * badge has its layout parameters and is visible.
     */
    private boolean shown;

    public SmallBadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }
    
    public SmallBadgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        
        this.anchorView = null;
        this.flags = 0;
        // position: 1 top-left, 2 top-right, 3 bottom-left, 4 bottom-right, 5 center
        this.position = 2;
        // Both offsets are 0 dp, so the margins set by the position switch are zero.
        offsetX = dpToPx(0);
        offsetY = offsetX;
        badgeColor = BADGE_COLOR;
        

        setTypeface(Typeface.DEFAULT_BOLD);
        int paddingPixels = dpToPx(6);
        setPadding(paddingPixels, 0, paddingPixels, 0);
        // At density 2.0 this is 16 px, and setWidth and setHeight fix the badge at that size; the
        // 6 dp padding becomes 12 px per side.
        int sizePixels = dpToPx(8);
        setWidth(sizePixels);
        setHeight(sizePixels);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        SmallBadgeView.showAnimation = new AlphaAnimation(0, 1);
        SmallBadgeView.showAnimation.setInterpolator(new DecelerateInterpolator());
        SmallBadgeView.showAnimation.setDuration(200);

        SmallBadgeView.hideAnimation = new AlphaAnimation(1, 0);
        SmallBadgeView.hideAnimation.setInterpolator(new AccelerateInterpolator());
        SmallBadgeView.hideAnimation.setDuration(200);
        
        shown = false;
        
        if (this.anchorView != null) {
            View target = this.anchorView;
            
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            ViewParent parent = target.getParent();
            FrameLayout container = new FrameLayout(context);
            
            // For a TabWidget the badge goes into a full-size container added to the first tab's
            // view, and that tab view becomes the anchor.
            if (target instanceof TabWidget) {
                target = ((TabWidget)target).getChildTabViewAt(0);
                this.anchorView = target;
                ((ViewGroup)target).addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                this.setVisibility(View.GONE);
                container.addView(this);
            } else {
                // Otherwise the anchor is swapped for a container at the same index with the same
                // layout parameters and re-added inside it. The hidden badge is added last so it
                // draws above the anchor.
                ViewGroup group = (ViewGroup) parent;
                
                int index = group.indexOfChild(target);
                group.removeView(target);
                group.addView(container, index, lp);
                container.addView(target);
                
                this.setVisibility(View.GONE);
                container.addView(this);
                
                group.invalidate();
            }
        } else {
            // A background from attributes or style is kept; the rounded shape is built, and then
            // reused, only when none exists.
            if (getBackground() == null) {
                if (this.backgroundShape == null) {
                    int r = dpToPx(8);
                    // The eight values are the x and y radius of each of the four corners, so
                    // every corner is rounded by 8 dp.
                    float[] outerR = new float[]{r, r, r, r, r, r, r, r};
                    RoundRectShape rr = new RoundRectShape(outerR, null, null);
                    ShapeDrawable drawable = new ShapeDrawable(rr);
                    drawable.getPaint().setColor(badgeColor);
                    this.backgroundShape = drawable;
                }
                setBackgroundDrawable(this.backgroundShape);
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            
            // Gravity pins the badge to a corner or the center, and the margins push it inward
            // from the pinned edges by the offsets. Any other position value keeps the default
            // gravity with no margins.
            switch (position)
            {
              case 1:
                lp.gravity = Gravity.LEFT | Gravity.TOP;
                lp.setMargins(offsetX, offsetY, 0, 0);
                break;
              case 2:
                lp.gravity = Gravity.RIGHT | Gravity.TOP;
                lp.setMargins(0, offsetY, offsetX, 0);
                break;
              case 3:
                lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
                lp.setMargins(offsetX, 0, 0, offsetY);
                break;
              case 4:
                lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                lp.setMargins(0, 0, offsetX, offsetY);
                break;
              case 5:
                lp.gravity = Gravity.CENTER;
                lp.setMargins(0, 0, 0, 0);
                break;
            }
            
            setLayoutParams(lp);
            setVisibility(View.VISIBLE);
            shown = true;
        }
    }

    @Override
    public boolean isShown() {
        return shown;
    }
    
    /**
     * applyDimension scales by display density and the cast truncates; for example, 6 dp at
     * density 1.5 gives 9 px, and 8 dp at 1.33 gives 10 px.
     */
    private int dpToPx (int dipValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, getResources().getDisplayMetrics()); 
    }
    
}
