/*
 * Fills a card layout with a title, an optional date range, a thumbnail image and a status icon,
 * in one of three ways: from a subject card, from a banner that carries a period, or from a bare
 * title and image URL. onFinishInflate looks up the child views once, so every bind method must
 * run after the layout has been inflated. The bind methods share those views, and each one sets
 * only the views it touches, so a reused card keeps, for example, the status icon or title color
 * left by its previous bind.
 */
package com.unicom.android.game.play.layout;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.layout.DocImageView;

import java.util.Date;

import unnamed.NavigationManager;
import unnamed.Banner;
import unnamed.ImageLoader;
import unnamed.SubjectCardClickListener;
import unnamed.SubjectCardInfo;

/**
 * 主题卡片view
 */
public class SubjectCardViewSingle extends IdentifiableRelativeLayout {

	public SubjectCardViewSingle(Context context) {
		this(context, null);
	}

	public SubjectCardViewSingle(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * These child views are found by id in onFinishInflate and stay null until then.
	 */
	protected TextView titleView;

	protected TextView dateView;

	protected PlayCardThumbnail thumbnailView;

	protected ImageView statusIcon;
	
	/**
	 * Hides the date, then sets the title and image. It picks a status icon from card.type and
	 * makes the whole card clickable through a SubjectCardClickListener built from this view, the
	 * callback and the card.
	 */
	public final void bindCard(SubjectCardInfo card, NavigationManager callback,
			ImageLoader imageLoader) {
		final Resources res = getResources();
		// date
		dateView.setVisibility(View.GONE);
		titleView.setText(card.title);
		titleView.setTextColor(res.getColor(R.color.subject_list_title));
		// image
		DocImageView imageView = (DocImageView) thumbnailView.getImage();
		// The image is capped at 704 by 296 before the URL is handed to the loader.
		imageView.setMaxWidth(704);
		imageView.setMaxHeight(296);
		imageView.setImage(card.imageUrl, imageLoader);
		// status icon
		switch (card.type) {
		case 1:
			statusIcon.setImageResource(R.drawable.ic_new);
			statusIcon.setVisibility(View.VISIBLE);
			break;
		case 2:
			statusIcon.setImageResource(R.drawable.ic_update);
			statusIcon.setVisibility(View.VISIBLE);
			break;
		case 3:
			statusIcon.setImageResource(R.drawable.ic_hot);
			statusIcon.setVisibility(View.VISIBLE);
			break;
		case 4:
			statusIcon.setImageResource(R.drawable.ic_gift);
			statusIcon.setVisibility(View.VISIBLE);
			break;
		case 5:
			statusIcon.setImageResource(R.drawable.ic_top);
			statusIcon.setVisibility(View.VISIBLE);
			break;
		case 6:
			statusIcon.setImageResource(R.drawable.ic_event);
			statusIcon.setVisibility(View.VISIBLE);
			break;
		default:
			statusIcon.setVisibility(View.GONE);
			break;
		}
		// click callback
		setOnClickListener(new SubjectCardClickListener(this, callback, card));
	}

	/**
	 * Unlike bindCard, this sets no click listener on the card and leaves the status icon as it
	 * was. The image view's own bind receives the page, position, banner and callback, along with
	 * the same 704 by 296 size.
	 */
	public final void bindPeriodCard(String page, int position, Banner banner,
			NavigationManager callback, ImageLoader imageLoader) {
		final Resources res = getResources();
		// title
		titleView.setText(banner.card.title);
		titleView.setTextColor(res.getColor(R.color.subject_period_title));
		// period
		CharSequence start = DateFormat.format("MM.dd", new Date(banner.card.startTime));
		CharSequence end = DateFormat.format("MM.dd", new Date(banner.card.endTime));
		StringBuilder sb = new StringBuilder();
		sb.append(start).append('-').append(end);
		dateView.setVisibility(View.VISIBLE);
		dateView.setText(String.format(res.getString(R.string.play_subject_period_date), sb.toString()));
		// image
		DocImageView imageView = (DocImageView) thumbnailView.getImage();
		imageView.bind(page, position, banner, imageLoader, callback, 704, 296);
	}

	/**
	 * Sets no text color, click listener or status icon, so those keep whatever an earlier bind
	 * gave them.
	 */
	public final void bindTitleImage(String title, String url, ImageLoader imageLoader) {
		// date
		dateView.setVisibility(View.GONE);
		titleView.setText(title);
		// image
		DocImageView imageView = (DocImageView) thumbnailView.getImage();
		imageView.setMaxWidth(704);
		imageView.setMaxHeight(296);
	    imageView.setImage(url, imageLoader);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		titleView = (TextView) findViewById(R.id.play_home_subject_list_title);
		dateView = (TextView) findViewById(R.id.play_home_subject_list_date);
		statusIcon = (ImageView) findViewById(R.id.item_top_1);
		thumbnailView = (PlayCardThumbnail) findViewById(R.id.play_home_subject_list_thumbnail);
	}

}
