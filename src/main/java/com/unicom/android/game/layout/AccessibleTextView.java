package com.unicom.android.game.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

/**
 * 可供用户访问的TextView
 */
public class AccessibleTextView extends TextView {
    /**
     * Instantiates a new accessible text view.
     *
     * @param context the context
     */
    public AccessibleTextView(final Context context) {
        super(context);
    }

    /**
     * Instantiates a new accessible text view.
     *
     * @param context the context
     * @param attrs the attrs
     */
    public AccessibleTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Instantiates a new accessible text view.
     *
     * @param context the context
     * @param attrs the attrs
     * @param defStyle the def style
     */
    public AccessibleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /* (non-Javadoc)
	 * @see android.view.View#dispatchPopulateAccessibilityEvent(android.view.accessibility.AccessibilityEvent)
	 */
	@Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
	    // Views that are not shown add nothing to the event.
	    if (isShown()) {
	        CharSequence descTextSequence = getText();
	        if (TextUtils.isEmpty(descTextSequence)) {
	            // Falls back to the hint when there is no text.
	            descTextSequence = getHint();
            }
	        if (!TextUtils.isEmpty(descTextSequence)) {
	            // Very long text is cut: anything over 500 characters is reduced to its first 501.
	            if (descTextSequence.length() > 500) {
	            	descTextSequence = descTextSequence.subSequence(0, 501);
                }
                String descTextString = descTextSequence.toString();
                // Spoken text is always lowercased.
                descTextString = descTextString.toLowerCase();
                event.getText().add(descTextString);
            }
        }
	    // Returns false so the event is not marked complete, and other views may still add their
	    // text.
	    return false;
    }
}
