/*
 * Relative layout that lets its children fill accessibility events as usual, then empties the
 * event's text, so descendant text is not announced.
 */
package com.unicom.android.game.play.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.widget.RelativeLayout;

public class AccessibleRelativeLayout extends RelativeLayout {
    public AccessibleRelativeLayout(Context context) {
        super(context);
    }

    public AccessibleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AccessibleRelativeLayout(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        boolean handle = super.dispatchPopulateAccessibilityEvent(event);
        // Clearing after the super call keeps its return value but discards all text the children
        // added.
        event.getText().clear();
        return handle;
    }
}
