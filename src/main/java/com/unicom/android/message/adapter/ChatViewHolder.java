/*
 * Holds the views of one chat row; only the right-side fields are set for sent rows and only the
 * left-side ones for received rows.
 */
package com.unicom.android.message.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.unicom.android.widget.CircleImageView;

public class ChatViewHolder {
	
	CircleImageView rightAvatar;
	TextView rightMessage;
	TextView rightTime;
	ImageView rightFailIcon;
	ProgressBar rightProgress;
	
	CircleImageView leftAvatar;
	TextView leftMessage;
	TextView leftTime;
}
