package com.unicom.android.game.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.unicom.android.game.R;

import unnamed.StyleableIds;

/**
 * 页面框架视图
 */
public class ContentFrame extends FrameLayout {    
    /** The inflater. */
    private final LayoutInflater inflater;

    /**
     * Instantiates a new content frame.
     *
     * @param context the context
     */
    public ContentFrame(Context context) {
        this(context, null, 0);
    }
    
    /**
     * Instantiates a new content frame.
     *
     * @param context the context
     * @param attributeSet the attribute set
     */
    public ContentFrame(final Context context, final AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
    
    /**
     * Instantiates a new content frame.
     *
     * @param context the context
     * @param attrs the attrs
     * @param defStyle the def style
     */
    public ContentFrame(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // Index 0 is the content layout and index 1 the id to give it. 0 means absent.
        TypedArray arr = context.obtainStyledAttributes(attrs, StyleableIds.stateAttrs);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        // The indicators are added first and hidden. Later children draw on top in a FrameLayout,
        // so the content is drawn above them.
        View loadingIndicatorView = inflater.inflate(R.layout.page_loading_indicator, this, false);
        loadingIndicatorView.setVisibility(View.GONE);
        addView(loadingIndicatorView);
        
        View errorIndicatorView = inflater.inflate(R.layout.page_error_indicator, this, false);
        errorIndicatorView.setVisibility(View.GONE);
        addView(errorIndicatorView);

        setContentLayout(inflater, arr.getResourceId(0, 0), arr.getResourceId(1, 0));
        // Recycled only after both ids have been read.
        arr.recycle();
    }

    /**
     * Gets the content view.
     *
     * @return the content view
     */
    public final ViewGroup getContentView() {
        return contentView;
    }

    /**
     * Sets the content layout.
     *
     * @param inflater the inflater
     * @param layoutId the layout id
     * @param contentId the content id
     */
    public final void setContentLayout(final LayoutInflater inflater, final int layoutId, final int contentId) {
        // Layout id 0 adds nothing and leaves contentView as it was. Each nonzero call adds a
        // further view without removing the previous one, and getContentView returns the latest.
        if (layoutId != 0) {
            // Inflated against this frame but not attached, so its XML layout params apply before
            // addView.
            contentView = ((ViewGroup) inflater.inflate(layoutId, this, false));
            if (contentId != 0) {
            	contentView.setId(contentId);
            }
            addView(contentView);
        }
    }

    /** The content view. */
    private ViewGroup contentView;
}
