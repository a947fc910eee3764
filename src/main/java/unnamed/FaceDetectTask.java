package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.FaceDetector;

import com.unicom.android.game.cropimage.CropImage;

/**
 * Finds up to three faces in CropImage's source bitmap, then hands the result to FaceHighlightTask
 * through CropImage's handler.
 */
public final class FaceDetectTask implements java.lang.Runnable {
    int faceCount;
    Matrix imageMatrix;
    final CropImage cropImage;
    float scale;
    FaceDetector.Face[] faces;

    public FaceDetectTask(final CropImage cropImage) {
        this.cropImage = cropImage;
        scale = 1F;
        faces = new FaceDetector.Face[3];
    }

    @Override
    public final void run() {
        imageMatrix = CropImage.getImageView(cropImage).getImageMatrix();
        Bitmap faceBitmap;
        if (CropImage.sourceBitmap(cropImage) == null) {
            faceBitmap = null;
        } else {
            // Detect faces on a copy scaled down to at most 256 pixels wide
            if (CropImage.sourceBitmap(cropImage).getWidth() > 256) {
                // For example, a 1024-pixel-wide image gives a scale of 0.25.
                scale = (float) 256 / (float) CropImage.sourceBitmap(cropImage).getWidth();
            }
            final Matrix faceMatrix = new Matrix();
            faceMatrix.setScale(scale, scale);
            faceBitmap = Bitmap.createBitmap(CropImage.sourceBitmap(cropImage), 0, 0,
                    CropImage.sourceBitmap(cropImage).getWidth(),
                    CropImage.sourceBitmap(cropImage).getHeight(), faceMatrix, true);
        }
        // Inverted to map detected coordinates back to source pixels: 0.25 becomes 4. With no
        // bitmap, the scale stays 1.
        scale = 1F / scale;
        // If CropImage is not ready, faceCount stays 0 and the default crop box is used.
        if (faceBitmap != null && CropImage.isReady(cropImage)) {
            final FaceDetector detector = new FaceDetector(faceBitmap.getWidth(),
                    faceBitmap.getHeight(), faces.length);
            faceCount = detector.findFaces(faceBitmap, faces);
        }
        // With no scaling, createBitmap can return the source itself; recycling that would destroy
        // the image still being cropped.
        if (faceBitmap != null && faceBitmap != CropImage.sourceBitmap(cropImage)) {
            faceBitmap.recycle();
        }
        // Posted even when no faces are found, so a default box still appears.
        CropImage.getHandler(cropImage).post(new FaceHighlightTask(this));
    }
}
