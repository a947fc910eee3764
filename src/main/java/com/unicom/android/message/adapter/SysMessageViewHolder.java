/*
 * Holds one system-message row's views; text fields are set for types 11 and 13, banner fields for
 * 12, and the badge for both.
 */
package com.unicom.android.message.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.layout.BadgeView;

public class SysMessageViewHolder {  
    
	TextView textTitle;
	TextView textTime;
	TextView textDesc;
	
	TextView bannerTitle;
	TextView bannerTime;
	TextView bannerDesc;
	ImageView bannerImage;
	
	BadgeView unreadBadge;
      
}
