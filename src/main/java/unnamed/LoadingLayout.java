/*
 * Base view for a pull-to-refresh indicator: a header text, a sub-header text, a progress bar and
 * an image inside an inner frame. The constructor inflates the layout, sets the inner frame's
 * gravity and the labels, applies styling from the TypedArray and picks the image drawable. It
 * then tells the subclass through onLoadDrawable and finishes with reset. The container drives the
 * state methods pullToRefresh, releaseToRefresh, refreshing and reset, which swap the header label
 * and call the matching subclass hook. When the drawable is an AnimationDrawable, its frame
 * animation is started and stopped instead, and pull progress is not forwarded.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.pulltorefresh.PullToRefreshBase.Mode;
import com.unicom.android.game.pulltorefresh.PullToRefreshBase.Orientation;

@SuppressLint("ViewConstructor")
public abstract class LoadingLayout extends FrameLayout implements CharSequenceListener {

	static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

	protected final ImageView arrowImageView;
	protected final ProgressBar progressBar;

	private FrameLayout innerLayout;

	private final TextView headerText;
	private final TextView subHeaderText;

	protected final Mode mode;
	protected final Orientation orientation;

	private CharSequence pullLabel;
	private CharSequence refreshingLabel;
	private CharSequence releaseLabel;

	/**
	 * True when the chosen drawable is an AnimationDrawable. It decides whether refreshing, reset
	 * and setPullProgress use the frame animation or the subclass hooks.
	 */
	private boolean hasAnimation;

	public LoadingLayout(Context context, final Mode mode, final Orientation scrollDirection, TypedArray attrs) {
		super(context);
		this.mode = mode;
		orientation = scrollDirection;

		// Both branches inflate the same layout, so orientation only affects gravity and
		// getContentSize.
		switch (scrollDirection) {
			case HORIZONTAL:
				LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header_vertical, this);
				break;
			case VERTICAL:
			default:
				LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header_vertical, this);
				break;
		}

		innerLayout = (FrameLayout) findViewById(R.id.fl_inner);
		headerText = (TextView) innerLayout.findViewById(R.id.pull_to_refresh_text);
		progressBar = (ProgressBar) innerLayout.findViewById(R.id.pull_to_refresh_progress);
		subHeaderText = (TextView) innerLayout.findViewById(R.id.pull_to_refresh_sub_text);
		arrowImageView = (ImageView) innerLayout.findViewById(R.id.pull_to_refresh_image);

		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) innerLayout.getLayoutParams();

		// Both modes load the same three labels; only the inner frame's gravity differs.
		// PULL_FROM_END uses TOP when vertical and LEFT otherwise, while PULL_FROM_START and any
		// other mode use BOTTOM or RIGHT.
		switch (mode) {
			case PULL_FROM_END:
				lp.gravity = scrollDirection == Orientation.VERTICAL ? Gravity.TOP
						: Gravity.LEFT;

				// Load in labels
				pullLabel = context.getString(R.string.pull_to_refresh_pull_label);
				refreshingLabel = context.getString(R.string.pull_to_refresh_refreshing_label);
				releaseLabel = context.getString(R.string.pull_to_refresh_release_label);
				break;

			case PULL_FROM_START:
			default:
				lp.gravity = scrollDirection == Orientation.VERTICAL ? Gravity.BOTTOM : Gravity.RIGHT;

				// Load in labels
				pullLabel = context.getString(R.string.pull_to_refresh_pull_label);
				refreshingLabel = context.getString(R.string.pull_to_refresh_refreshing_label);
				releaseLabel = context.getString(R.string.pull_to_refresh_release_label);
				break;
		}

		if (attrs.hasValue(1)) {
			Drawable background = attrs.getDrawable(1);
			if (null != background) {
				// setBackground exists only from API 16, so older releases fall back to
				// setBackgroundDrawable.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					setBackground(background);
				} else {
					setBackgroundDrawable(background);
				}
			}
		}

		// Index 10 is applied to both texts first, so index 11, read afterwards, overrides the
		// sub-header alone. The colours at 2 and 3 below follow the same order.
		if (attrs.hasValue(10)) {
			TypedValue styleID = new TypedValue();
			attrs.getValue(10, styleID);
			if (null != headerText) {
				headerText.setTextAppearance(getContext(), styleID.data);
			}
			if (null != subHeaderText) {
				subHeaderText.setTextAppearance(getContext(), styleID.data);
			}
		}
		if (attrs.hasValue(11)) {
			TypedValue styleID = new TypedValue();
			attrs.getValue(11, styleID);
			if (null != subHeaderText) {
				subHeaderText.setTextAppearance(getContext(), styleID.data);
			}
		}

		// Text Color attrs!
		if (attrs.hasValue(2)) {
			ColorStateList colors = attrs.getColorStateList(2);
			if (null != colors) {
				if (null != headerText) {
					headerText.setTextColor(colors);
				}
				if (null != subHeaderText) {
					subHeaderText.setTextColor(colors);
				}
			}
		}
		if (attrs.hasValue(3)) {
			ColorStateList colors = attrs.getColorStateList(3);
			if (null != colors && null != subHeaderText) {
				subHeaderText.setTextColor(colors);
			}
		}

		// Try and get defined drawable from Attrs
		Drawable imageDrawable = null;
		if (attrs.hasValue(6)) {
			imageDrawable = attrs.getDrawable(6);
		}

		// Check Specific Drawable from Attrs, these overrite the generic
		// drawable attr above
		switch (mode) {
			case PULL_FROM_START:
			default:
				// The mode-specific index replaces the generic drawable from 6. When it is absent,
				// the fallback index is read and the deprecated attribute name is logged.
				if (attrs.hasValue(7)) {
					imageDrawable = attrs.getDrawable(7);
				} else if (attrs.hasValue(17)) {
					DeprecationLogger.logDeprecatedAttr("ptrDrawableTop", "ptrDrawableStart");
					imageDrawable = attrs.getDrawable(17);
				}
				break;

			case PULL_FROM_END:
				if (attrs.hasValue(8)) {
					imageDrawable = attrs.getDrawable(8);
				} else if (attrs.hasValue(18)) {
					DeprecationLogger.logDeprecatedAttr("ptrDrawableBottom", "ptrDrawableEnd");
					imageDrawable = attrs.getDrawable(18);
				}
				break;
		}
		// If we don't have a user defined drawable, load the default
		if (null == imageDrawable) {
			imageDrawable = context.getResources().getDrawable(R.drawable.default_ptr_rotate);
		}

		// Set Drawable
		arrowImageView.setImageDrawable(imageDrawable);
		// hasAnimation must be set before reset, which reads it. onLoadDrawable and reset both run
		// before the subclass constructor has assigned its own fields.
		hasAnimation = imageDrawable instanceof AnimationDrawable;
		onLoadDrawable(imageDrawable);
		reset();
	}

	/**
	 * Returns the width for horizontal scrolling and the height otherwise; the value is 0 until
	 * the frame has been laid out.
	 */
	public final int getContentSize() {
		switch (orientation) {
			case HORIZONTAL:
				return innerLayout.getWidth();

			case VERTICAL:
			default:
				return innerLayout.getHeight();
		}

	}

	/**
	 * Only VISIBLE views become INVISIBLE, which keeps their space, and a GONE sub-header stays
	 * GONE. showViews below reverses exactly this by turning INVISIBLE back to VISIBLE.
	 */
	public final void hideViews() {

		if (View.VISIBLE == headerText.getVisibility()) {
			headerText.setVisibility(View.INVISIBLE);
		}
		if (View.VISIBLE == progressBar.getVisibility()) {
			progressBar.setVisibility(View.INVISIBLE);
		}
		if (View.VISIBLE == arrowImageView.getVisibility()) {
			arrowImageView.setVisibility(View.INVISIBLE);
		}
		if (View.VISIBLE == subHeaderText.getVisibility()) {
			subHeaderText.setVisibility(View.INVISIBLE);
		}
	}

	public final void pullToRefresh() {

		if (null != headerText) {
			headerText.setText(pullLabel);
		}

		// Now call the callback
		onPullStart();
	}

	public final void refreshing() {
		if (null != headerText) {
			headerText.setText(refreshingLabel);
		}

		// The cast relies on the image still holding the drawable set in the constructor.
		if (hasAnimation) {
			((AnimationDrawable) arrowImageView.getDrawable()).start();
		} else {
			// It's not an AnimationDrawable, so let the subclass start its loading animation
			startLoading();
		}

		// The sub-header is GONE while refreshing; reset shows it again only if it has text.
		if (null != subHeaderText) {
			subHeaderText.setVisibility(View.GONE);
		}
	}

	public final void releaseToRefresh() {
		if (null != headerText) {
			headerText.setText(releaseLabel);
		}

		// Now call the callback
		onReleaseToRefresh();
	}

	/**
	 * Also called at the end of construction, so the hooks it calls must cope with subclass fields
	 * that are not yet set.
	 */
	public final void reset() {
		if (null != headerText) {
			headerText.setText(pullLabel);
		}

		arrowImageView.setVisibility(View.VISIBLE);

		if (hasAnimation) {
			((AnimationDrawable) arrowImageView.getDrawable()).stop();
		} else {
			// It's not an AnimationDrawable, so let the subclass reset its loading state
			onReset();
		}

		if (null != subHeaderText) {
			// An empty sub-header is GONE so it takes no space; one with text is shown.
			if (TextUtils.isEmpty(subHeaderText.getText())) {
				subHeaderText.setVisibility(View.GONE);
			} else {
				subHeaderText.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public final void appendText(CharSequence text) {
		// Empty text hides the sub-header. Otherwise only a GONE sub-header is made visible, so
		// one that hideViews made INVISIBLE stays hidden until showViews.
		if (null != subHeaderText) {
			if (TextUtils.isEmpty(text)) {
				subHeaderText.setVisibility(View.GONE);
			} else {
				subHeaderText.setText(text);

				// Only set it to Visible if we're GONE
				if (View.GONE == subHeaderText.getVisibility()) {
					subHeaderText.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * Needs layout params, so the view must already be in a parent, because getLayoutParams is
	 * null before then. requestLayout applies the new height.
	 */
	public final void setHeight(int height) {
		ViewGroup.LayoutParams lp = getLayoutParams();
		lp.height = height;
		requestLayout();
	}

	/**
	 * Pull progress reaches onPull only when no frame animation is in use.
	 */
	public final void setPullProgress(float scaleOfLayout) {
		if (!hasAnimation) {
			onPull(scaleOfLayout);
		}
	}

	public final void setWidth(int width) {
		ViewGroup.LayoutParams lp = getLayoutParams();
		lp.width = width;
		requestLayout();
	}

	public final void showViews() {

		if (View.INVISIBLE == headerText.getVisibility()) {
			headerText.setVisibility(View.VISIBLE);
		}
		if (View.INVISIBLE == progressBar.getVisibility()) {
			progressBar.setVisibility(View.VISIBLE);
		}
		if (View.INVISIBLE == arrowImageView.getVisibility()) {
			arrowImageView.setVisibility(View.VISIBLE);
		}
		if (View.INVISIBLE == subHeaderText.getVisibility()) {
			subHeaderText.setVisibility(View.VISIBLE);
		}
	}

	protected abstract void onLoadDrawable(Drawable imageDrawable);

	protected abstract void onPull(float scaleOfLayout);

	protected abstract void onPullStart();

	protected abstract void onReleaseToRefresh();

	protected abstract void onReset();

	protected abstract void startLoading();

}
