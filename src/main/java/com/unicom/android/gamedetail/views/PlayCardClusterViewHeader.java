/*
 * Draws a section header with an optional icon, a main title, an optional HTML secondary title,
 * and an optional "more" button. The child views are found in onFinishInflate, so setTitle and
 * setHeaderData work only on a header inflated from XML. Each call sets every part again, hiding
 * any part whose text or URL is empty.
 */
package com.unicom.android.gamedetail.views;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.network.ImageViewLoader;

public class PlayCardClusterViewHeader extends RelativeLayout {

	/**
	 * Each header creates its own loader instead of using the shared one from ApplicationTool.
	 */
	private ImageViewLoader imageLoader = new ImageViewLoader();
	private ImageView clusterImage;
	private View titleView;
	private TextView mainTitle;
	private TextView secondaryTitle;
	private TextView moreButton;

	public PlayCardClusterViewHeader(Context context) {
		this(context, null);
	}

	public PlayCardClusterViewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTitle(String title, String secondary) {
		// Passing null for the more listener also clears any listener an earlier call set on the
		// more button.
		setHeaderData(null, title, secondary, null, null);
	}

	public void setHeaderData(String iconUrl, String mainTitleText, String secondaryText, String moreText, OnClickListener moreClickListener) {
		// A null or empty URL hides the icon with GONE, so the titles take its space.
		if (!TextUtils.isEmpty(iconUrl)) {
			imageLoader.displayImage(getContext(), iconUrl, clusterImage, 0, 0);
			clusterImage.setVisibility(View.VISIBLE);
		} else {
			clusterImage.setVisibility(View.GONE);
		}

		mainTitle.setText(mainTitleText);
		// A TextView must be selected before a marquee ellipsize will scroll.
		mainTitle.setSelected(true);
		if (TextUtils.isEmpty(secondaryText)) {
			secondaryTitle.setVisibility(View.GONE);
		} else {
			// The secondary text is parsed as HTML, so markup in it is rendered and not shown as
			// raw tags.
			secondaryTitle.setText(Html.fromHtml(secondaryText));
			secondaryTitle.setVisibility(View.VISIBLE);
		}

		if (TextUtils.isEmpty(moreText)) {
			moreButton.setVisibility(View.GONE);
		} else {
			moreButton.setText(moreText);
			moreButton.setVisibility(View.VISIBLE);
		}
		// Runs even when the button is hidden, so a null listener removes the old one.
		moreButton.setOnClickListener(moreClickListener);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		clusterImage = (ImageView) findViewById(R.id.cluster_image);

		// The two title views are looked up inside the cluster_title container, not the whole
		// header.
		titleView = findViewById(R.id.cluster_title);
		mainTitle = (TextView) titleView.findViewById(R.id.header_title_main);
		secondaryTitle = (TextView) titleView.findViewById(R.id.header_title_secondary);
		moreButton = (TextView) findViewById(R.id.header_more);
	}

}
