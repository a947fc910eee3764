/*
 * Activity that loads an image from a path given in the intent extras, shows it in a
 * CropImageView, and runs PrepareCropTask in the background. cropAndSave copies the highlighted
 * rectangle from the source bitmap, optionally masks it to a circle and resizes it to outputX by
 * outputY. It then either returns the bitmap inline as the activity result or hands it to
 * SaveBitmapTask. saveOutput compresses the result to the save URI, then either sets a result
 * (edit mode) or sends an upload broadcast, and finishes. onPause cancels tracked decoding threads
 * through BitmapManager.
 */
package com.unicom.android.game.cropimage;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.unicom.android.game.R;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import unnamed.CancelClickListener;
import unnamed.CropClickListener;
import unnamed.CropUtils;
import unnamed.FaceDetectTask;
import unnamed.ImageSource;
import unnamed.PrepareCropTask;
import unnamed.SaveBitmapTask;
import unnamed.ThreadSet;

/**
 * The activity can crop specific region of interest from an image.
 */
@SuppressLint("NewApi")
public class CropImage extends MonitoredActivity {

	// These are various options can be specified in the intent.
	private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
	private Bitmap sourceBitmap;
	public HighlightView cropView;
	private Uri saveUri = null;
	private boolean circleCrop = false;
	private final Handler handler = new Handler();
	private int aspectX;
	private int aspectY;

	// Output image size
	private int outputX;
	private int outputY;
	private boolean scale;
	private boolean scaleUp = true;
	private boolean ready = true;
	private boolean editMode;
	private ContentResolver contentResolver;
	private CropImageView imageView;
	private final ThreadSet decodingThreads = new ThreadSet();
	public Runnable cropRunnable = new FaceDetectTask(this);
	public boolean saving;

	boolean cropping;
	
	/**
	 * Returns -1 if querying external storage throws. Otherwise it returns available bytes divided
	 * by 400000, truncated: for example, 2,000,000 free bytes gives 5. onCreate reads -1 and
	 * values up to 0 differently.
	 */
	private static int getFreeSpace() {
		int SLEEP_TIME = -1;
		try {
			String root_sd = Environment.getExternalStorageDirectory().toString();
			StatFs sfs = new StatFs(root_sd);
			SLEEP_TIME = (int) ((float) sfs.getAvailableBlocks() * sfs.getBlockSize() / 400000f);
		} catch (Exception e) {
		}
		return SLEEP_TIME;
	}

	private String sourcePath;
	private String saveFilePath;

	/**
	 * Returns null if decoding fails or throws, and onCreate then finishes the activity.
	 */
	private static Bitmap loadBitmap(String path) {
		pathToUri(path);
		try {
			return BitmapFactory.decodeFile(path);
		} catch (Exception e) {
			Log.e("CropImage", "file " + path + " not found");
		}
		return null;
	}

	/**
	 * Returns null if building the URI throws, for example on a null path. saveOutput then writes
	 * nothing.
	 */
	private static Uri pathToUri(String path) {
		Uri uri = null;
		try {
			uri = Uri.fromFile(new File(path));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return uri;
	}

	public static int getAspectX(CropImage image) {
		return image.aspectX;
	}

	public static Bitmap sourceBitmap(CropImage image) {
		return image.sourceBitmap;
	}

	public static Handler getHandler(CropImage image) {
		return image.handler;
	}

	public static CropImageView getImageView(CropImage image) {
		return image.imageView;
	}

	public static ImageSource getImageSource() {
		return null;
	}

	public static void cropAndSave(CropImage image) {
		Matrix matrix = null;
		// The cropping flag makes repeated calls do nothing once a crop has started. A highlight
		// view must exist.
		if (!image.cropping && image.cropView != null) {
			image.cropping = true;
			Rect cropRect = image.cropView.getCropRect();
			int width = cropRect.width();
			int height = cropRect.height();
			Bitmap croppedImage = Bitmap.createBitmap(width, height,
					image.circleCrop ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(croppedImage);
			Rect dstRect = new Rect(0, 0, width, height);
			canvas.drawBitmap(image.sourceBitmap, cropRect, dstRect, null);
			if (image.circleCrop) {
				// Clear everything outside the inscribed circle
				Canvas circleCanvas = new Canvas(croppedImage);
				Path path = new Path();
				// The radius is half the width, which equals half the height when the crop is
				// square. circleCrop defaults the aspect to 1:1.
				path.addCircle(width / 2.0F, height / 2.0F, width / 2.0F, Path.Direction.CW);
				// The DIFFERENCE clip restricts drawing to outside the circle, and CLEAR then
				// zeroes those pixels.
				circleCanvas.clipPath(path, Region.Op.DIFFERENCE);
				circleCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
			}
			// A missing outputX or outputY extra reads as 0, which keeps the crop at its own size.
			if (image.outputX != 0 && image.outputY != 0) {
				if (image.scale) {
					// Scale the crop to cover the output size, then center-cut it
					Matrix scaler = new Matrix();
					int targetWidth = image.outputX;
					int targetHeight = image.outputY;
					boolean scaleUp = image.scaleUp;
					int deltaX = croppedImage.getWidth() - targetWidth;
					int deltaY = croppedImage.getHeight() - targetHeight;
					Bitmap transformed;
					// Upscaling is disabled and the crop is smaller on some side, so it is centred
					// on a target-sized canvas instead. Example: crop 100x300 into 200x200 gives
					// src (0,50,100,250) drawn at (50,0,150,200).
					if (!scaleUp && (deltaX < 0 || deltaY < 0)) {
						transformed = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
						Canvas transformedCanvas = new Canvas(transformed);
						int left = Math.max(0, deltaX / 2);
						int top = Math.max(0, deltaY / 2);
						Rect src = new Rect(left, top, Math.min(targetWidth, croppedImage.getWidth()) + left,
								Math.min(targetHeight, croppedImage.getHeight()) + top);
						int insetX = (targetWidth - src.width()) / 2;
						int insetY = (targetHeight - src.height()) / 2;
						transformedCanvas.drawBitmap(croppedImage, src,
								new Rect(insetX, insetY, targetWidth - insetX, targetHeight - insetY), null);
					} else {
						float bitmapWidth = croppedImage.getWidth();
						float bitmapHeight = croppedImage.getHeight();
						// A crop wider than the target is scaled by height, so the width overflows
						// and is cut evenly. Example: 400x200 into 100x100 gives ratio 0.5, a
						// 200x100 bitmap, and a cut starting at x=50.
						if (bitmapWidth / bitmapHeight > (float) targetWidth / targetHeight) {
							float ratio = targetHeight / bitmapHeight;
							// A ratio from 0.9 to 1.0 skips scaling. The bitmap is then already at
							// least target size along the fitted side.
							if (ratio < 0.9F || ratio > 1.0F) {
								scaler.setScale(ratio, ratio);
								matrix = scaler;
							}
						} else {
							float ratio = targetWidth / bitmapWidth;
							if (ratio < 0.9F || ratio > 1.0F) {
								scaler.setScale(ratio, ratio);
								matrix = scaler;
							}
						}
						Bitmap scaled;
						if (matrix != null) {
							scaled = Bitmap.createBitmap(croppedImage, 0, 0, croppedImage.getWidth(),
									croppedImage.getHeight(), matrix, true);
						} else {
							scaled = croppedImage;
						}
						// Half of any overflow is skipped on each axis, so the cut is centred.
						int offsetX = Math.max(0, scaled.getWidth() - targetWidth);
						int offsetY = Math.max(0, scaled.getHeight() - targetHeight);
						transformed = Bitmap.createBitmap(scaled, offsetX / 2, offsetY / 2, targetWidth, targetHeight);
						// Recycles the intermediate scaled copy, but only when it is a separate
						// bitmap from the crop.
						if (scaled != croppedImage) {
							scaled.recycle();
						}
					}
					if (croppedImage != transformed) {
						croppedImage.recycle();
						croppedImage = transformed;
					} else {
						croppedImage = transformed;
					}
				} else {
					// Copy the centre of the crop area into an output-sized bitmap
					Bitmap output = Bitmap.createBitmap(image.outputX, image.outputY, Bitmap.Config.RGB_565);
					Canvas outputCanvas = new Canvas(output);
					Rect srcRect = image.cropView.getCropRect();
					Rect outRect = new Rect(0, 0, image.outputX, image.outputY);
					int dx = (srcRect.width() - outRect.width()) / 2;
					int dy = (srcRect.height() - outRect.height()) / 2;
					srcRect.inset(Math.max(0, dx), Math.max(0, dy));
					outRect.inset(Math.max(0, -dx), Math.max(0, -dy));
					outputCanvas.drawBitmap(image.sourceBitmap, srcRect, outRect, null);
					croppedImage.recycle();
					croppedImage = output;
				}
			}
			Bundle extras = image.getIntent().getExtras();
			// A "data" parcelable or a true return-data extra returns the bitmap in the result
			// intent with code -1 (RESULT_OK). Otherwise it is saved in the background.
			if (extras != null && (extras.getParcelable("data") != null || extras.getBoolean("return-data"))) {
				Bundle bundle = new Bundle();
				bundle.putParcelable("data", croppedImage);
				image.setResult(-1, new Intent().setAction("inline-data").putExtras(bundle));
				image.finish();
			} else {
				CropUtils.runInBackground(image, new SaveBitmapTask(image, croppedImage), image.handler);
			}
		}
	}

	public static void setSourceBitmap(CropImage image, Bitmap sourceBitmap) {
		image.sourceBitmap = sourceBitmap;
	}

	public static boolean isCircleCrop(CropImage image) {
		return image.circleCrop;
	}

	public static int getAspectY(CropImage image) {
		return image.aspectY;
	}

	/**
	 * Compresses at quality 75. On IOException it recycles, finishes and sets no result. The
	 * finally block closes the stream on every path.
	 */
	public static void saveOutput(CropImage image, Bitmap bitmap) {
		if (image.saveUri != null) {
			OutputStream stream = null;
			try {
				stream = image.contentResolver.openOutputStream(image.saveUri);
				// A null stream writes nothing, but the result or broadcast below still happens.
				if (stream != null) {
					bitmap.compress(image.compressFormat, 75, stream);
				}
			} catch (IOException e) {
				Log.e("CropImage", "Cannot open file: " + image.saveUri, e);
				bitmap.recycle();
				image.finish();
				return;
			} finally {
				CropUtils.closeSilently(stream);
			}
			// Edit mode returns an intent whose action is the URI string. Otherwise an upload
			// broadcast carries the path and request code.
			if (image.editMode) {
				Bundle bundle = new Bundle();
				image.setResult(-1, new Intent(image.saveUri.toString()).putExtras(bundle));
			} else {
				Intent intent = new Intent("action_upload_image");
				intent.putExtra("path", image.saveUri.toString());
				intent.putExtra("request_code", 10003);
				image.sendBroadcast(intent);
			}
		} else {
			Log.e("CropImage", "neni definovana adresa pro ulozeni");
		}
		// Every path recycles the bitmap and finishes the activity, so the caller must not reuse
		// it.
		bitmap.recycle();
		image.finish();
	}

	public static boolean isReady(CropImage image) {
		return image.ready;
	}
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		contentResolver = getContentResolver();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.cropimage);
		editMode = getIntent().getBooleanExtra("edit", false);

		imageView = (CropImageView) findViewById(R.id.image);

		// Forces software rendering for the image view on API 11 and above, where layer types
		// exist.
		if (Integer.parseInt(Build.VERSION.SDK) >= 11)
			imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		int free_space = getFreeSpace();
		String error = null;
		// -1 means the storage query failed. Zero means less than one whole unit was free.
		if (free_space == -1) {
			String state = Environment.getExternalStorageState();
			if (state == Environment.MEDIA_CHECKING) {
				error = "Preparing card";
			} else {
				error = "No storage card";
			}
		} else if (free_space <= 0) {
			error = "Not enough space";
		}

		// The warning does not stop the activity, which continues loading.
		if (error != null) {
			Toast.makeText(this, error, 5000).show();
		}

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// Any string value enables the circle and a 1:1 default. aspectX and aspectY extras
			// read below override it.
			if (extras.getString("circleCrop") != null) {
				circleCrop = true;
				aspectX = 1;
				aspectY = 1;
			}
			sourcePath = extras.getString("image-path");
			saveFilePath = extras.getString("image-save-path");
			saveUri = pathToUri(saveFilePath);
			sourceBitmap = loadBitmap(sourcePath);

			aspectX = extras.getInt("aspectX", aspectX);
			aspectY = extras.getInt("aspectY", aspectY);
			outputX = extras.getInt("outputX");
			outputY = extras.getInt("outputY");
			// Both scaling flags default to true when absent.
			scale = extras.getBoolean("scale", true);
			scaleUp = extras.getBoolean("scaleUpIfNeeded", true);
		}
		// Finishes when there are no extras or the image could not be decoded.
		if (sourceBitmap == null) {
			Log.d("CropImage", "finish!!!");
			finish();
			return;
		}

		findViewById(R.id.discard).setOnClickListener(
				new CancelClickListener(this));
		findViewById(R.id.save)
				.setOnClickListener(new CropClickListener(this));

		if (isFinishing()) {
			return;
		}
		imageView.setBitmap(sourceBitmap);
		// Preparation runs in the background, using the activity's handler for follow-up work.
		CropUtils.runInBackground(this, new PrepareCropTask(this), handler);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Marks each tracked decoding thread as cancelled and wakes any that are waiting, so
		// decoding stops when the activity leaves the foreground.
		BitmapManager.getInstance().cancelAll(decodingThreads);
	}
}
