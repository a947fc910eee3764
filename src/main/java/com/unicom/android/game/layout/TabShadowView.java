/*
 * A plain View that paints one drawable as a strip across its full width, anchored at the top and
 * as tall as the drawable's intrinsic height.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TabShadowView extends View {

    private Drawable shadowDrawable = null;
    
    public TabShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain View skips onDraw unless this flag is cleared.
        setWillNotDraw(false);
        // shadow drawable resource id
        shadowDrawable = context.getResources().getDrawable(2130837964);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(shadowDrawable != null){
            int shadowH = shadowDrawable.getIntrinsicHeight();
            shadowDrawable.setBounds(0, 0, getWidth(), shadowH);
            shadowDrawable.setAlpha(255);
            shadowDrawable.draw(canvas);
        }
    }
    
}
