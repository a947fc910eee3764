/*
 * Loading layout whose arrow image points along the pull direction and flips 180 degrees once
 * release-to-refresh is reached. It flips back if a new pull starts, and gives way to the progress
 * bar while loading. Both flips are 150 ms linear rotations about the arrow's center, built once
 * in the constructor, and onPull does nothing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.unicom.android.game.pulltorefresh.PullToRefreshBase.Mode;
import com.unicom.android.game.pulltorefresh.PullToRefreshBase.Orientation;

/**
 * {@link LoadingLayout} variant that applied rotate animation upon load.</p>
 *
 */
@SuppressLint("ViewConstructor")
public final class RotateLoadingLayout extends LoadingLayout {

	/**
	 * Rotation started when release to refresh is reached.
	 */
	private final Animation pullAnimation;

	/**
	 * Rotation back, started when a pull starts while the pull animation
	 * is still set on the arrow.
	 */
	private final Animation releaseAnimation;

  public RotateLoadingLayout(Context context, Mode mode,
                             Orientation scrollDirection, TypedArray attrs){

    super(context, mode, scrollDirection, attrs);

    int rotateAngle;

    // PULL_FROM_START flips to -180 degrees, and any other mode flips to +180.
    if(mode == Mode.PULL_FROM_START){

      rotateAngle = -180;

    }else{

      rotateAngle = 180;

    }

    this.pullAnimation = new RotateAnimation(0, rotateAngle,
        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
        0.5f);

    this.pullAnimation.setInterpolator(LINEAR_INTERPOLATOR);
    this.pullAnimation.setDuration(150);
    // Fill-after keeps the arrow at its end angle until the animation is cleared or replaced.
    this.pullAnimation.setFillAfter(true);

    this.releaseAnimation = new RotateAnimation(rotateAngle, 0,
        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
        0.5f);

    this.releaseAnimation.setInterpolator(LINEAR_INTERPOLATOR);
    this.releaseAnimation.setDuration(150);
    this.releaseAnimation.setFillAfter(true);

	}

	@Override
	protected final void onPull(float scaleOfLayout) {

	}

	@Override
	protected final void startLoading() {

    // Clearing drops any flip, so the arrow returns to its base angle.
    this.arrowImageView.clearAnimation();
    this.arrowImageView.setVisibility(View.INVISIBLE);
    this.progressBar.setVisibility(View.VISIBLE);

	}

	@Override
	protected final void onPullStart() {

    // The arrow holds the pull animation only if onReleaseToRefresh ran and neither startLoading
    // nor onReset has cleared it since.
    if (this.pullAnimation == this.arrowImageView.getAnimation()) {

      this.arrowImageView.startAnimation(this.releaseAnimation);
    }
	}

	@Override
	protected final void onReleaseToRefresh() {

    this.arrowImageView.startAnimation(this.pullAnimation);
	}

	@Override
	protected final void onReset() {

    this.arrowImageView.clearAnimation();
    this.progressBar.setVisibility(View.GONE);
    this.arrowImageView.setVisibility(View.VISIBLE);
	}

	@Override
	protected final void onLoadDrawable(Drawable imageDrawable) {

		// A null drawable leaves the arrow's size and matrix unchanged.
		if (null != imageDrawable) {

			final int dHeight = imageDrawable.getIntrinsicHeight();
			final int dWidth = imageDrawable.getIntrinsicWidth();

			/**
			 * Make the ImageView square, sized to the larger side of the drawable.
			 */
			ViewGroup.LayoutParams lp = this.arrowImageView
					.getLayoutParams();
			// Example: a 20 by 30 drawable gives a 30 by 30 box.
			lp.width = lp.height = Math.max(dHeight, dWidth);
      this.arrowImageView.requestLayout();

			// Center and rotate the drawable with an image matrix.
      this.arrowImageView.setScaleType(ImageView.ScaleType.MATRIX);
			Matrix matrix = new Matrix();
			// Centers the drawable: 20 by 30 in a 30 by 30 box shifts it 5 across and 0 down.
			matrix.postTranslate((lp.width - dWidth) / 2f,
					((lp.height - dHeight) / 2f));
			float rotateAngel = 0;

			// Vertical PULL_FROM_START keeps 0 degrees and horizontal uses 270. PULL_FROM_END uses
			// 90 horizontally and 180 vertically, and other modes keep 0.
			switch (this.mode) {
				case PULL_FROM_START:

					if(this.orientation == Orientation.HORIZONTAL){

						rotateAngel = 270;

					}
					break;
				case PULL_FROM_END:

				 if(this.orientation == Orientation.HORIZONTAL){

					 rotateAngel = 90;
				 }else{

					 rotateAngel = 180;
				 }

					break;
				default:
					break;
			}
			// Rotating about the box center after centering turns the image in place.
			matrix.postRotate(rotateAngel, lp.width / 2f, lp.height / 2f);
			this.arrowImageView.setImageMatrix(matrix);
		}
	}
}
