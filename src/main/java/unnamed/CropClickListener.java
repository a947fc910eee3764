package unnamed;

import android.view.View;

import com.unicom.android.game.cropimage.CropImage;

public final class CropClickListener implements View.OnClickListener {
    final CropImage cropImage;

    public CropClickListener(CropImage cropImage) {
        this.cropImage = cropImage;
    }

    @Override
    public final void onClick(View view) {
        // Cropping and saving are handled entirely by CropImage.
        CropImage.cropAndSave(cropImage);
    }
}
