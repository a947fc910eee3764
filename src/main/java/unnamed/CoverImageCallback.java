/*
 * Receives a loaded cover bitmap and stores it on a CoverBaseActivity. Only when that stored
 * bitmap is non-null and the activity is started does it show the bitmap in the cover image with a
 * fade-in animation.
 */
package unnamed;

import com.unicom.android.game.activities.CoverBaseActivity;

public final class CoverImageCallback implements BitmapTarget {
    final CoverBaseActivity activity;

    public CoverImageCallback(CoverBaseActivity coverBaseActivity) {
        this.activity = coverBaseActivity;
    }

    @Override
    public final void onBitmapLoaded(ImageLoadResult imageLoadResult) {
        CoverBaseActivity.setCoverBitmap(this.activity, imageLoadResult.bitmap);
        if (CoverBaseActivity.getCoverBitmap(this.activity) != null && CoverBaseActivity.isStarted(this.activity)) {
            this.activity.coverImage.setImageBitmap(CoverBaseActivity.getCoverBitmap(this.activity));
            this.activity.coverImage.startAnimation(CoverBaseActivity.getFadeInAnimation(this.activity));
        }
    }
}
