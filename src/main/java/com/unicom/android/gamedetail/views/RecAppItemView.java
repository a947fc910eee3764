/*
 * Shows one recommended app with its name, download count, intro and icon, plus a download button
 * whose state is synced for it. bind must run after onFinishInflate has found the child views and
 * the shared image loader, and each bind sets a new row click listener for the app.
 */
package com.unicom.android.gamedetail.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.game.R;
import com.unicom.android.gamedetail.RecAppListAdapter;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.model.GameInfo;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.widget.DownloadActionButton;

public class RecAppItemView extends LinearLayout {

	private ImageViewLoader imageLoader;
	private TextView nameText;
	private TextView sizeText;
	private TextView introText;
	private ImageView iconView;
	private DownloadActionButton downloadButton;
	private RecAppListAdapter downloadHelper;

	public RecAppItemView(Context context) {
		this(context, null);
	}

	public RecAppItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void bind(GameInfo app, int position, RecAppListAdapter helper) {
		downloadHelper = helper;
		nameText.setText(app.gameName);
		introText.setText(app.intro);
		sizeText.setText(app.downloadCountDisplay());
		imageLoader.displayImage(getContext(), app.iconUrl, iconView, R.drawable.default_icon_96, R.drawable.default_icon_96);
		// Writes the list position into the GameInfo object itself, so it is set before the
		// download button and click listener receive the app.
		app.listPosition = position;
		// The adapter is passed as the download helper together with the REC_APP_ITEM stats
		// constant.
		downloadButton.syncDownloadState(app, downloadHelper, StatConstants.REC_APP_ITEM);
		setOnClickListener(new AppItemClickListener(this, app, position));
	}

	@Override
	protected void onFinishInflate() {
		nameText = (TextView) findViewById(R.id.name);
		sizeText = (TextView) findViewById(R.id.size);
		introText = (TextView) findViewById(R.id.intro);
		downloadButton = (DownloadActionButton) findViewById(R.id.download_action_button);
		iconView = (ImageView) findViewById(R.id.iv);
		// The loader comes from the ApplicationTool singleton and is shared with other views.
		imageLoader = ApplicationTool.getInstance().getImageViewLoader();
	}

}
