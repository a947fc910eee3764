/*
 * Loading indicator that turns its image through the image matrix while the user pulls and, once
 * refreshing, spins it with an endless rotate animation. Reset clears both.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.unicom.android.game.pulltorefresh.PullToRefreshBase.Mode;
import com.unicom.android.game.pulltorefresh.PullToRefreshBase.Orientation;

public final class RotateLoadingLayout2 extends LoadingLayout {

	private final Animation rotateAnimation;
	private final Matrix matrix;

	private final boolean rotateOnPull;

	private float pivotX;
	private float pivotY;

	public RotateLoadingLayout2(Context context, final Mode mode, final Orientation scrollDirection, TypedArray attrs) {
		super(context, mode, scrollDirection, attrs);

		rotateOnPull = attrs.getBoolean(15, true);

		arrowImageView.setScaleType(ImageView.ScaleType.MATRIX);
		matrix = new Matrix();
		arrowImageView.setImageMatrix(matrix);

		// Two full turns about the image centre every 1200 ms, restarting forever at a constant
		// rate.
		rotateAnimation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setInterpolator(LINEAR_INTERPOLATOR);
		rotateAnimation.setDuration(1200);
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setRepeatMode(Animation.RESTART);
	}

	@Override
	public void onLoadDrawable(Drawable imageDrawable) {

		if (null != imageDrawable) {
			// The pivot is half the intrinsic size, rounded, so a 45-pixel-wide drawable gives 23.
			// The pivot fields have no initializers, so values set here during the super
			// constructor are kept.
			pivotX = Math.round(imageDrawable.getIntrinsicWidth() / 2f);
			pivotY = Math.round(imageDrawable.getIntrinsicHeight() / 2f);
		}
	}

	@Override
	protected void onPull(float scaleOfLayout) {
		float angle;
		// With rotateOnPull, the angle is 90 degrees per full scale, so 0.5 gives 45. Otherwise it
		// stays 0 up to scale 0.5, then rises to 180 at scale 1, so 0.75 gives 90.
		if (rotateOnPull) {
			angle = 90f * scaleOfLayout;
		} else {
			angle = Math.max(0f, Math.min(180f, 360f * scaleOfLayout - 180f));
		}
		matrix.setRotate(angle, pivotX, pivotY);
		arrowImageView.setImageMatrix(matrix);
	}

	@Override
	protected void onPullStart() {
	}

	@Override
	protected void onReleaseToRefresh() {
	}

	@Override
	protected void onReset() {
		arrowImageView.clearAnimation();
		// matrix is still null when reset runs from the super constructor, before this class
		// assigns it.
		if (null != matrix) {
			// Reset Matrix for drawable
			matrix.reset();
			arrowImageView.setImageMatrix(matrix);
		}
	}

	@Override
	protected void startLoading() {
		arrowImageView.startAnimation(rotateAnimation);
	}
}
