/*
 * Text row for one browse item. bind shows the item's title, gives the row whose id matches the
 * current option a different background, and routes clicks through BrowseItemClickListener.
 * dispatchClick forwards the item's id and title, together with the browse, to the navigation
 * manager.
 */
package com.unicom.android.game.play.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.unicom.android.game.protos.Browse;

import unnamed.NavigationManager;
import unnamed.BrowseItem;
import unnamed.BrowseItemClickListener;

public class BrowseTextView extends TextView {
    private final int padding;

    public BrowseTextView(Context context) {
        this(context, null);
    }

    public BrowseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        padding = context.getResources().getDimensionPixelSize(2131296307);
    }

    public static void dispatchClick(Browse browse, BrowseItem item,
                                     NavigationManager listener) {
        listener.onBrowseSelected(item.id, item.title, browse);
    }

    public final void bind(int currentOption, Browse browse, BrowseItem item,
                           NavigationManager listener) {
        setText(item.title);
        setOnClickListener(new BrowseItemClickListener(this, browse, item, listener));
        if (currentOption == item.id) {
            setBackgroundResource(2130837599);
        } else {
            setBackgroundResource(2130837597);
        }
        // Padding is reapplied after setBackgroundResource, because a background drawable can
        // replace the view's padding with its own.
        setPadding(0, padding, 0, padding);
    }
}
