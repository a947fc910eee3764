/*
 * Fills the game detail summary: server and support headers, support phone and group numbers from
 * preferences, screenshots, a description section that toggles when tapped, the provider name and
 * attribute tags. onFinishInflate finds the views in each section, and bind then fills them from
 * one GameInfo. The description and other-info sections each hold a view with the id
 * cluster_header, so those two headers are looked up inside their own containers.
 */
package com.unicom.android.gamedetail.views;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.game.R;
import com.unicom.android.layout.ScreenShotsLayout;
import com.unicom.android.model.GameAttribute;
import com.unicom.android.model.GameInfo;
import com.unicom.android.widget.FlowLayout;

import java.util.List;

public class SummaryBasicInfoView extends LinearLayout {

	/**
	 * Package-visible so other classes in this package can reach it; it starts with a Boolean true
	 * tag.
	 */
	ImageView foldButton;
	TextView descriptionText;
	private LinearLayout otherInfoLayout;
	private LinearLayout descLayout;
	private PlayCardClusterViewHeader serverHeader;
	private PlayCardClusterViewHeader serviceHeader;
	private PlayCardClusterViewHeader descHeader;
	private PlayCardClusterViewHeader otherInfoHeader;
	private TextView phoneText;
	private TextView qqText;
	private TextView spNameText;
	private ScreenShotsLayout screenshotsLayout;
	private FlowLayout attributesLayout;

	public SummaryBasicInfoView(Context context) {
		this(context, null);
	}

	public SummaryBasicInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Walks the list backwards and inserts each tag at index 0, so the tags end up in list order
	 * ahead of any earlier children: [A,B,C] gives [C], then [B,C], then [A,B,C]. An attribute
	 * with id 7 gets 2 as the style argument and all others get 1.
	 */
	private void addAttributes(GameInfo downloadItem) {
		List attributes = downloadItem.attributes;
		for (int i = attributes.size() - 1; i >= 0; --i) {
			GameAttribute attr = (GameAttribute) (attributes.get(i));
			attributesLayout.addView(FlowLayout.getTextView(getContext(), attr.attrName,
					(attr.attrId == 7) ? 2 : 1), 0);
		}

	}

	public void bind(final GameInfo downloadItem) {
		serverHeader.setTitle("开服时间轴", "");
		serviceHeader.setTitle("客服信息", "");
		// Both values are read from preferences and cast to String, and are shown after fixed
		// label text.
		String scPhone = (String) PrefKeys.csPhone.getValue();
		String scQQ = (String) PrefKeys.csQq.getValue();
		phoneText.setText("客服电话: " + scPhone);
		// LinkMovementMethod makes any links in the phone text tappable.
		phoneText.setMovementMethod(LinkMovementMethod.getInstance());
		qqText.setText("客服QQ群: " + scQQ);

		// With null pics the screenshots layout keeps whatever visibility the XML gives it.
		if (downloadItem.pics != null) {
			screenshotsLayout.setVisibility(View.VISIBLE);
			screenshotsLayout.setScreenshots(downloadItem.pics);
		}
		descHeader.setTitle("介绍", "");
		descriptionText.setText(downloadItem.description);
		// The listener gets both this view and the game, so the toggle can reach the description
		// text and fold button.
		descLayout.setOnClickListener(new SummaryToggleClickListener(this, downloadItem));
		otherInfoHeader.setTitle("其他信息", "");

		spNameText.setText(downloadItem.spName);
		// A null or empty attribute list hides the tag area with GONE instead of leaving an empty
		// gap.
		if (downloadItem.attributes != null && downloadItem.attributes.size() > 0) {

			addAttributes(downloadItem);

		} else {
			attributesLayout.setVisibility(View.GONE);
		}

	}

	@Override
	protected void onFinishInflate() {

		descriptionText = (TextView) findViewById(R.id.detail_description);
		foldButton = (ImageView) findViewById(R.id.fold_unfold_btn);
		descLayout = (LinearLayout) findViewById(R.id.detail_desc);
		otherInfoLayout = (LinearLayout) findViewById(R.id.detail_other_info);
		foldButton.setTag(true);
		screenshotsLayout = (ScreenShotsLayout) findViewById(R.id.screen_shots_layout);
		// Scoped lookups: both sections hold a view with the id cluster_header, so a lookup on the
		// whole view could return the wrong header.
		descHeader = (PlayCardClusterViewHeader) descLayout.findViewById(R.id.cluster_header);
		otherInfoHeader = (PlayCardClusterViewHeader) otherInfoLayout.findViewById(R.id.cluster_header);
		serverHeader = (PlayCardClusterViewHeader) findViewById(R.id.server_header);
		serviceHeader = (PlayCardClusterViewHeader) findViewById(R.id.service_header);
		phoneText = (TextView) findViewById(R.id.service_phone);
		qqText = (TextView) findViewById(R.id.service_qq);
		spNameText = (TextView) otherInfoLayout.findViewById(R.id.sp_name);
		attributesLayout = (FlowLayout) findViewById(R.id.flow_layout_attributes);

	}
}
