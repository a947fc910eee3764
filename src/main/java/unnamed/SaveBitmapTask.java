package unnamed;

import android.graphics.Bitmap;

import com.unicom.android.game.cropimage.CropImage;

/**
 * Off the main thread: writes the cropped bitmap to the screen's save address.
 */
public final class SaveBitmapTask implements Runnable {

	private final CropImage cropImage;
	private final Bitmap bitmap;

	public SaveBitmapTask(CropImage cropImage, Bitmap bitmap) {
		this.cropImage = cropImage;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		CropImage.saveOutput(cropImage, bitmap);
	}
}
