/*
 * A row for a downloaded package entry. onFinishInflate finds the icon, name, version, size and
 * action views. bind fills them from a DownloadInfo and sets an action click listener built from
 * this view, the entry and the caller's listener.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.game.utils.ThumbnailUtils;

import unnamed.ItemActionListener;
import unnamed.DownloadInfo;
import unnamed.ImageLoader;
import unnamed.ApkManageClickListener;
import android.view.View;

public class MyAppsApkManageView extends RelativeLayout {
	protected TextView actionView;
	protected ImageView iconView;
	protected TextView nameView;
	protected TextView versionView;
	protected TextView sizeView;

	public MyAppsApkManageView(Context context) {
		this(context, null);
	}

	public MyAppsApkManageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void bind(DownloadInfo entry, ImageLoader imageLoader, ItemActionListener actionListener)
	{
		ThumbnailUtils.loadTypedIcon(entry.iconUrl, imageLoader, this.iconView, ThumbnailUtils.ImageType.APPICON);
		this.nameView.setText(entry.appName);
		// Selecting the name is what lets a marquee-ellipsized TextView scroll a long name.
		this.nameView.setSelected(true);
		// An empty or null version name hides the version line; otherwise "1.2" shows as "V 1.2".
		if (!TextUtils.isEmpty(entry.versionName)) {
			this.versionView.setText("V " + entry.versionName);
			this.versionView.setVisibility(View.VISIBLE);
		} else {
			this.versionView.setVisibility(View.GONE);
		}

		// With no progress the size text is cleared.
		if (entry.progress != null) {
			// total is treated as a byte count, and Formatter renders it in kB or MB form for the
			// current context.
			this.sizeView.setText(Formatter.formatFileSize(getContext(), entry.progress.total));
		} else {
			this.sizeView.setText("");
		}

		this.actionView.setOnClickListener(new ApkManageClickListener(this, entry, actionListener));
	}

	protected void onFinishInflate()
	{
		super.onFinishInflate();
		this.iconView = ((ImageView)findViewById(2131427511));
		this.nameView = ((TextView)findViewById(2131427508));
		this.versionView = ((TextView)findViewById(2131427500));
		this.sizeView = ((TextView)findViewById(2131427506));
		this.actionView = ((TextView)findViewById(2131427485));
	}
}
