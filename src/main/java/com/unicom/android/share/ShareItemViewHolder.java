/*
 * Caches one share row's label and icon views so getView skips repeated lookups.
 */
package com.unicom.android.share;

import android.widget.ImageView;
import android.widget.TextView;

class ShareItemViewHolder {
	TextView label;
	ImageView icon;
}
