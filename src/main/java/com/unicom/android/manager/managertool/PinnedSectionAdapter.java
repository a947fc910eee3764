/*
 * List adapter that also reports which item view types stay pinned.
 */
package com.unicom.android.manager.managertool;

import android.widget.ListAdapter;

public interface PinnedSectionAdapter extends ListAdapter {
	boolean isItemViewTypePinned(int viewType);
}
