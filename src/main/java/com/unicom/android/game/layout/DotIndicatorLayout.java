/*
 * Row of dot images: setCount adds one dot per item, and setSelectedPosition moves the highlight
 * from the previous dot to the new one.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.unicom.android.game.R;

public class DotIndicatorLayout extends LinearLayout {

    /**
     * 上下文对象
     */
    private Context context;

    /**
     * 指示器图片数量
     */
    private int count = 0;

    /**
     * 当前高亮显示的图片索引
     */
    private int currentIndex = 0;

    /**
     * 指示器高亮状态图片资源ID
     */
    private int highlightResId;

    /**
     * 指示器正常状态图片资源ID
     */
    private int normalResId;
    
    private ImageView[] indicators;

    /**
     * @param context 上下文对象
     */
    public DotIndicatorLayout(Context context) {
        this(context, null);
    }
    
    public DotIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public final void setCount(int count) {
        if (count > 0) {
            this.highlightResId = R.drawable.banner_indicator_highlight;
            this.normalResId = R.drawable.banner_indicator;
            this.count = count;
            
            indicators = new ImageView[count];
            for (int i = 0; i < count; i++) {
                indicators[i] = new ImageView(context);
                indicators[i].setImageResource(R.drawable.banner_indicator);
                addView(indicators[i]);
            }
        }
    }

    public final void setSelectedPosition(int index) {
        // setCount must have run with a positive count first, because with count 0 this modulo
        // divides by zero. Indices wrap: count 3 and index 7 select dot 1. A negative index gives
        // a negative remainder and fails on the array.
        index = index % count;
        // The old dot is reset before the new one is lit, so a repeated index stays highlighted.
        indicators[currentIndex].setImageResource(normalResId);
        indicators[index].setImageResource(highlightResId);
        currentIndex = index;
    }
    
}
