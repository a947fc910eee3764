/*
 * The summary block of an app details page, filled by bind from an AppInfo. It shows category
 * tags, a service notice whose action link depends on the notice type, feature tags, and the
 * description, and it hides each section that has no data. The description is toggled through the
 * expand row's listener. The static accessors give that listener the expand icon and the summary
 * text. Views are looked up in onFinishInflate, so bind works only after inflation.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.play.layout.FlowLayout;

import java.util.List;

import unnamed.AppInfo;
import unnamed.NoticeInfo;
import unnamed.NoticeDetailListener;
import unnamed.NoticeLinkListener;
import unnamed.NoticeActionListener;
import unnamed.ExpandClickListener;
import unnamed.NavigationManager;

public class DetailsSummary extends LinearLayout {
	public DetailsSummary(Context context) {
		this(context, null);
	}

	public DetailsSummary(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// accessors

	public static ImageView getExpandIcon(DetailsSummary summary) {
		return summary.expandIcon;
	}

	public static TextView getSummaryText(DetailsSummary summary) {
		return summary.summaryText;
	}

	// public

	public final void bind(AppInfo info, NavigationManager callback) {
		// The action section is hidden only when both the categories and the notice are missing.
		if ((info.categories == null || info.categories.size() <= 0) && info.notice == null) {
			actionSection.setVisibility(GONE);
		}
		if (info.categories != null && info.categories.size() > 0) {
			List<String> tags = info.categories;
			// Walking backward and inserting each tag at index 0 keeps the list order and places
			// the tags before any existing children. For [a, b, c], c goes in first, then b, then
			// a, giving a, b, c.
			for (int i = tags.size() - 1; i >= 0; i--) {
				String tag = tags.get(i);
				int style;
				// A tag equal to the hot string gets style 2; every other tag gets style 1.
				if (tag.equals(getContext().getString(R.string.s_hot))) {
					style = 2;
				} else {
					style = 1;
				}
				// The flows are never cleared, so each bind call adds to any tags already present.
				tagFlow.addView(FlowLayout.createStyledTextView(getContext(), tag, style), 0);
			}
		} else {
			tagFlow.setVisibility(GONE);
		}

		if (info.notice == null) {
			serviceRow.setVisibility(GONE);
		} else {
			NoticeInfo noticeInfo = info.notice;
			// Types 1, 2 and 3 each set their own label, color and listener. Type 0 or any other
			// value leaves the action text as it was inflated.
			if (noticeInfo != null && noticeInfo.type != 0) {
				if (1 == noticeInfo.type) {
					actionText.setText(R.string.s_connect_ing);
					actionText.setTextColor(getResources().getColor(R.color.btnText_spurple));
					actionText.setOnClickListener(new NoticeDetailListener(this, callback));
				} else if (2 == noticeInfo.type) {
					actionText.setText(R.string.s_down1);
					actionText.setTextColor(getResources().getColor(R.color.btnText_sgreen));
					actionText.setOnClickListener(new NoticeLinkListener(this, noticeInfo));
				} else if (3 == noticeInfo.type) {
					actionText.setText(R.string.s_down1);
					actionText.setTextColor(getResources().getColor(R.color.btnText_spink));
					actionText.setOnClickListener(new NoticeActionListener(this, noticeInfo));
				}
			}
			// The notice text is set for every notice, whatever its type.
			noticeText.setText(info.notice.text);
			// setFlags replaces the paint's whole flag set, so the action text is drawn with only
			// the underline flag.
			actionText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		}

		if (info.features != null && info.features.size() > 0) {
			List<String> features = info.features;
			for (int i = features.size() - 1; i >= 0; i--) {
				String feature = features.get(i);
				// Feature tags use style 3 and the same reverse-insert order as the category tags.
				featureFlow.addView(FlowLayout.createStyledTextView(getContext(), feature, 3), 0);
			}
		} else {
			featureContainer.setVisibility(GONE);
		}

		summaryText.setText(info.description);
		// The expand listener receives this view and the AppInfo and uses the static accessors to
		// change the icon and text.
		expandRow.setOnClickListener(new ExpandClickListener(this, info));
	}

	// start View

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		actionText = (TextView) findViewById(R.id.dsx_notice_icon_action);
		noticeText = (TextView) findViewById(R.id.dsx_notice_line);
		summaryText = (TextView) findViewById(R.id.dsx_summary);
		expandIcon = (ImageView) findViewById(R.id.dsx_btnExpand);
		expandRow = (RelativeLayout) findViewById(R.id.dsx_expand);
		serviceRow = (RelativeLayout) findViewById(R.id.dsx_service_notice_line);
		// The expand icon starts with a Boolean TRUE tag, set before any bind.
		expandIcon.setTag(Boolean.TRUE);
		tagFlow = (FlowLayout) findViewById(R.id.ptdu_flow_tag);
		featureFlow = (FlowLayout) findViewById(R.id.ptdu_flow_feature);
		featureContainer = (LinearLayout) findViewById(R.id.ptdu_section_feature);
		actionSection = (LinearLayout) findViewById(R.id.ptdu_section_action);
	}

	// end View

	private TextView actionText, noticeText;
	private TextView summaryText;
	private ImageView expandIcon;
	private RelativeLayout expandRow, serviceRow;
	private FlowLayout tagFlow, featureFlow;
	private LinearLayout actionSection, featureContainer;
}
