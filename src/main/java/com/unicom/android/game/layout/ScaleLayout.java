/*
 * A FrameLayout that locks its measured size to a ratio. The three-argument constructor reads the
 * mode, divisor, multiplier and padding flag from the ScaleLayout styleable. onMeasure first
 * measures normally, then derives one side from the other and measures again with both sides
 * exact, so children are laid out in the final box.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.unicom.android.game.R;

public class ScaleLayout
    extends FrameLayout
{    
    protected int _scaleMode=0;
    protected int _scaleDivisor=1;
    protected int _scaleMultiplier=1;
    protected boolean _includePadding;
    
    int widthSpec;
    int heightSpec;
    
    private void resetDefaults() {
        widthSpec=0;
        heightSpec=0;
        _scaleMode=0;
        _scaleDivisor=1;
        _scaleMultiplier=1;
        _includePadding=false;
    }

    public ScaleLayout(Context context) {
        super(context);
        resetDefaults();
    }

    public ScaleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        resetDefaults();
        TypedArray a=context.obtainStyledAttributes(attrs, R.styleable.ScaleLayout, defStyle, 0);
        // attribute indices: 0 scale mode, 1 divisor, 2 multiplier, 3 include padding
        _scaleMode=a.getInteger(0, 0);
        requestLayout();
        invalidate();
        int divisor=a.getInteger(1, 1);
        // Zero or negative values fall back to 1, which keeps the divisions in onMeasure from
        // dividing by zero.
        _scaleDivisor=divisor<=0 ? 1 : divisor;
        requestLayout();
        invalidate();
        int multiplier=a.getInteger(2, 1);
        _scaleMultiplier=multiplier<=0 ? 1 : multiplier;
        requestLayout();
        invalidate();
        // Only the integer 1 turns padding inclusion on; any other value leaves it off.
        _includePadding=a.getInteger(3, 0)==1;
        requestLayout();
        invalidate();
        a.recycle();
        
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        widthSpec=widthMeasureSpec;
        heightSpec=heightMeasureSpec;
        
        // This first pass supplies the measured width or height that is kept as the fixed side
        // below.
        super.onMeasure(widthSpec, heightSpec);

        int paddingx=_includePadding ? this.getPaddingLeft()+this.getPaddingRight() : 0;
        int paddingy=_includePadding ? this.getPaddingTop()+this.getPaddingBottom() : 0;
        int newWidth;
        int newHeight;
        // scale mode 0 derives the height from the width, any other mode the width from the height
        if (_scaleMode==0) {
            newWidth=getMeasuredWidth();
            // Padding is removed before scaling and added back after. With width 300, left and
            // right padding 10 each, top and bottom padding 5 each, multiplier 3 and divisor 4,
            // the height is 10 + 280*3/4 = 220; integer division truncates any fraction.
            newHeight=paddingy+(newWidth-paddingx)*_scaleMultiplier/_scaleDivisor;
        }
        else {
            newHeight=getMeasuredHeight();
            // This is the inverse ratio: height 220 with the same padding and factors gives a
            // width of 20 + 210*4/3 = 300.
            newWidth=paddingx+(newHeight-paddingy)*_scaleDivisor/_scaleMultiplier;
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY));
    }

}
