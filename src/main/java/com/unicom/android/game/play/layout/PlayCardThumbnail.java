/*
 * Sizes the icon child to exactly the width and height the parent offers, then places it at the
 * top-left corner of this view group. The child is looked up in onFinishInflate, so measure and
 * layout depend on inflation having finished first.
 */
package com.unicom.android.game.play.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.unicom.android.game.R;

public class PlayCardThumbnail extends ViewGroup {
    private final int maxWidth;
    private final int maxHeight;
    private ImageView image;

    public PlayCardThumbnail(Context context) {
        this(context, null);
    }

    public PlayCardThumbnail(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PlayCardThumbnail);
        // Reads the first two styled attributes by index as pixel sizes. Each falls back to 0 when
        // the attribute is absent.
        maxWidth = array.getDimensionPixelSize(0, 0);
        maxHeight = array.getDimensionPixelSize(1, 0);
        array.recycle();
    }

    public final ImageView getImage() {
        return image;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The image stays null until inflation finishes. getImage, onMeasure and onLayout all read
        // it afterwards.
        image = (ImageView) findViewById(R.id.icon);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The bounds passed in are ignored, so the child always starts at this view's own origin.
        image.layout(0, 0, image.getMeasuredWidth() + 0, image.getMeasuredHeight() + 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int maxImageWidth = Math.max(0, widthSize);
        int maxImageHeight = Math.max(0, heightSize);

        // The spec mode is ignored and the size is forced as EXACTLY. For example, an AT_MOST
        // width of 120px makes both the image and this view 120px wide.
        image.measure(MeasureSpec.makeMeasureSpec(maxImageWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(maxImageHeight, MeasureSpec.EXACTLY));
        setMeasuredDimension(widthSize, heightSize);
    }

}
