/*
 * Caches the views of one session row after the first inflation, so getView can rebind a recycled
 * row without searching its view tree again.
 */
package com.unicom.android.message.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.unicom.android.layout.BadgeView;
import com.unicom.android.widget.CircleImageView;

public class MessageItemViewHolder {  
    CircleImageView avatar;
    TextView name;
    TextView time;
    TextView talk;
     BadgeView unreadBadge;
    ProgressBar progress;
    ImageView failIcon;
    ImageView forbiddenIcon;
      
}
