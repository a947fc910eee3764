package unnamed;

import com.unicom.android.game.cropimage.CropImage;

/**
 * Off the main thread: finds the faces in the image, whose highlights are then posted to the
 * screen.
 */
public final class PrepareCropTask implements Runnable {

	private final CropImage cropImage;

	public PrepareCropTask(CropImage cropImage) {
		this.cropImage = cropImage;
	}

	@Override
	public void run() {
		cropImage.cropRunnable.run();
	}
}
