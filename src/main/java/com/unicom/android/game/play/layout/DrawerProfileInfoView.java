/*
 * Drawer header for a signed-in user. onFinishInflate finds the avatar, text and progress views,
 * and bindProfile fills them from the server profile and the account session. setupAvatarClick
 * uses the inflated avatar, so it must run after inflation. The navigation listener set through
 * setListener is read back by the static getListener.
 */
package com.unicom.android.game.play.layout;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.play.image.FifcImageView;
import com.unicom.android.game.remoting.api.model.UserToc;
import com.teltavik.account.UserInfo;

import unnamed.NavigationManager;
import unnamed.DensityUtils2;
import unnamed.ImageLoader;
import unnamed.ProfileAvatarClickListener;

public class DrawerProfileInfoView extends FrameLayout {
	private FifcImageView avatarView;
	private TextView levelView;
	private TextView nameView;
	private TextView descriptionView;
	private TextView scoreView;
	private ProgressBar progressBar;
	private NavigationManager listener;

	public DrawerProfileInfoView(Context context) {
		this(context, null);
	}

	public DrawerProfileInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Clears the FrameLayout default of skipping onDraw, so this view draws itself.
		setWillNotDraw(false);
	}

	public final void setupAvatarClick(
			final PlayDrawerLayout drawerLayout) {
		avatarView.setOnClickListener(new ProfileAvatarClickListener(this,
				drawerLayout));
	}

	public final void bindProfile(UserToc profile,
			UserInfo usersession) {
		Resources res = getResources();
		ImageLoader imageCache = UnicomApp.getInstance().getImageLoader();
		// Cancels any earlier avatar request first, so a user without a portrait URL does not
		// receive another user's pending image.
		avatarView.clearImage();
		if (!TextUtils.isEmpty(usersession.getPortraitUrl())) {
			// The 88 dp bounds, converted to pixels, are set before load because FifcImageView
			// passes them on when it issues the request.
			avatarView.setMaxWidth(DensityUtils2.dpToPx(getContext(),
					88));
			avatarView.setMaxHeight(DensityUtils2.dpToPx(getContext(),
					88));
			avatarView.load(usersession.getPortraitUrl(), imageCache);
		}
		// Each text is a resource format string filled with one profile or session field.
		levelView.setText(String.format(res.getString(2131493232),
				profile.coins));
		nameView.setText(usersession.getNickname());
		descriptionView.setText(String.format(
				res.getString(2131493235), profile.flag));
		scoreView.setText(String.format(res.getString(2131493234),
				profile.rank));

		// The progress bar takes the profile's age field as its value and becomes visible only
		// once a profile is bound.
		progressBar.setProgress(profile.age);
		progressBar.setVisibility(View.VISIBLE);
	}

	public final void setListener(NavigationManager listener) {
		this.listener = listener;
	}

	/**
	 * Static access to the private listener for code outside the class.
	 */
	public static NavigationManager getListener(DrawerProfileInfoView v) {
		return v.listener;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		avatarView = (FifcImageView) findViewById(R.id.profile_avatar);
		levelView = (TextView) findViewById(R.id.level_value);
		nameView = (TextView) findViewById(R.id.account_name);
		descriptionView = (TextView) findViewById(R.id.description_pattern);
		scoreView = (TextView) findViewById(R.id.star_info);
		progressBar = (ProgressBar) findViewById(R.id.account_progress_bar);
	}
}
