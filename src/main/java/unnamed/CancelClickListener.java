package unnamed;

import android.app.Activity;
import android.view.View;

import com.unicom.android.game.cropimage.CropImage;

public final class CancelClickListener implements View.OnClickListener {
    final CropImage cropImage;

    public CancelClickListener(CropImage cropImage) {
        this.cropImage = cropImage;
    }

    @Override
    public final void onClick(final View v) {
        // The result is set before finish so the caller receives RESULT_CANCELED.
        cropImage.setResult(Activity.RESULT_CANCELED);
        cropImage.finish();
    }
}
