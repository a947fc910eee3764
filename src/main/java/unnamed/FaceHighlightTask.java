package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.FaceDetector;
import android.widget.Toast;

import com.unicom.android.game.cropimage.CropImage;
import com.unicom.android.game.cropimage.HighlightView;

/**
 * Adds one highlight per detected face, or a centered default box when there are none, then
 * focuses it if it is the only one.
 */
final class FaceHighlightTask implements Runnable {
    final FaceDetectTask task;

    FaceHighlightTask(FaceDetectTask faceDetectTask) {
        this.task = faceDetectTask;
    }

    @Override
    public final void run() {
        // The saving flag is set whenever more than one face was found.
        task.cropImage.saving = task.faceCount > 1;

        if (task.faceCount > 0) {
            for (int i = 0; i < task.faceCount; i++) {
                final FaceDetectTask task = this.task;
                final FaceDetector.Face face = this.task.faces[i];
                final PointF midPoint = new PointF();
                // Half-size of the box is twice the eye distance in source pixels: eyes 20 apart
                // at scale 4 give r = 160.
                final int r = ((int) (face.eyesDistance() * task.scale)) << 1;
                face.getMidPoint(midPoint);
                midPoint.x *= task.scale;
                midPoint.y *= task.scale;
                final int midX = (int) midPoint.x;
                final int midY = (int) midPoint.y;
                final HighlightView hv = new HighlightView(CropImage.getImageView(task.cropImage));
                final int width = CropImage.sourceBitmap(task.cropImage).getWidth();
                final int height = CropImage.sourceBitmap(task.cropImage).getHeight();
                final Rect imageRect = new Rect(0, 0, width, height);
                final RectF faceRect = new RectF(midX, midY, midX, midY);
                // A negative inset grows the point into a square of side 2r around the face
                // midpoint.
                faceRect.inset(-r, -r);
                // Each clamp shrinks all four sides equally, keeping the box centered on the face;
                // a left edge at -30 moves every side in by 30.
                if (faceRect.left < 0) {
                    faceRect.inset(-faceRect.left, -faceRect.left);
                }
                if (faceRect.top < 0) {
                    faceRect.inset(-faceRect.top, -faceRect.top);
                }
                if (faceRect.right > imageRect.right) {
                    faceRect.inset(faceRect.right - imageRect.right, faceRect.right - imageRect.right);
                }
                if (faceRect.bottom > imageRect.bottom) {
                    faceRect.inset(faceRect.bottom - imageRect.bottom,
                            faceRect.bottom - imageRect.bottom);
                }
                hv.setup(task.imageMatrix, imageRect, faceRect, CropImage.isCircleCrop(task.cropImage),
                        CropImage.getAspectX(task.cropImage) != 0
                                && CropImage.getAspectY(task.cropImage) != 0);
                CropImage.getImageView(task.cropImage).add(hv);
            }
        } else {
            final FaceDetectTask task = this.task;
            final HighlightView hv = new HighlightView(CropImage.getImageView(task.cropImage));
            final int width = CropImage.sourceBitmap(task.cropImage).getWidth();
            final int height = CropImage.sourceBitmap(task.cropImage).getHeight();
            final Rect imageRect = new Rect(0, 0, width, height);
            // The default box is 4/5 of the shorter side: a 1000x600 image gives 480.
            final int cropWidth = (Math.min(width, height) << 2) / 5;
            final int cropHeight = cropWidth;
            int x, y, w, h;
            if (CropImage.getAspectX(task.cropImage) != 0 && CropImage.getAspectY(task.cropImage) != 0) {
                // With an aspect set, the longer aspect side keeps 480 and the other shrinks: 16:9
                // gives 480x270.
                if (CropImage.getAspectX(task.cropImage) > CropImage.getAspectY(task.cropImage)) {
                    x = cropWidth;
                    y = cropWidth * CropImage.getAspectY(task.cropImage) / CropImage.getAspectX(task.cropImage);
                } else {
                    y = cropWidth;
                    x = cropWidth * CropImage.getAspectX(task.cropImage) / CropImage.getAspectY(task.cropImage);
                }
            } else {
                x = cropWidth;
                y = cropHeight;
            }
            // Centers the box: (1000 - 480) / 2 = 260 from the left.
            w = (width - x) / 2;
            h = (height - y) / 2;
            final RectF cropRect = new RectF(w, h, w + x, h + y);
            hv.setup(task.imageMatrix, imageRect, cropRect, CropImage.isCircleCrop(task.cropImage),
                    CropImage.getAspectX(task.cropImage) != 0 && CropImage.getAspectY(task.cropImage) != 0);
            CropImage.getImageView(task.cropImage).add(hv);
        }
        CropImage.getImageView(task.cropImage).invalidate();

        // Only a lone highlight is focused automatically; with several, none is focused here.
        if (CropImage.getImageView(task.cropImage).highlightViews.size() == 1) {
            task.cropImage.cropView = CropImage.getImageView(task.cropImage).highlightViews.get(0);
            task.cropImage.cropView.isFocused = true;
        }

        if (task.faceCount > 1) {
            // Shown only when more than one face was found.
            Toast.makeText(task.cropImage, "Multi face crop help", Toast.LENGTH_SHORT).show();
        }
    }
}
