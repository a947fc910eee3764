/*
 * Dialog that lets the user replace their avatar by taking a photo or picking one from the
 * gallery. Both paths write to one fixed file in the external cache directory. A camera result
 * (request code 12345) is passed on to the crop activity. A crop or gallery result (request code
 * 12346) is read back from that file and uploaded through the silent account API, and the upload
 * listener closes the dialog on success. Intents start only when the context is an Activity, and
 * that Activity must forward its results to onActivityResult.
 */
package com.unicom.android.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.Toast;

import com.unicom.android.game.R;
import com.unicom.android.layout.PageStateContainer;
import com.teltavik.account.AccountSilentAPI;
import com.teltavik.account.UnipayAccountPlatform;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class AvatarPhotoDialog extends Dialog implements View.OnClickListener {

	PageStateContainer stateContainer;

	DialogCallback callback;

	Context context;

	private Button takeImageButton;

	private Button takeButton;

	private Button myPhotoButton;

	private Button cancelButton;

	public AvatarPhotoDialog(Context context, DialogCallback callback) {
		super(context, R.style.MyDialog);
		this.context = context;
		this.callback = callback;
	}

	/**
	 * Fades the view in from transparent while it moves horizontally from xFrom to xTo pixels
	 * relative to its layout position. Both animations share the duration and an accelerating
	 * interpolator.
	 */
	private void slideView(View view, int durationMillis, int xFrom, int xTo) {
		AnimationSet set = new AnimationSet(true);
		Animation animation = null;
		set.setInterpolator(new AccelerateInterpolator());
		view.setVisibility(View.VISIBLE);

		AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
		alphaAnimation.setDuration(durationMillis);
		animation = new TranslateAnimation(xFrom, xTo, 0, 0);
		animation.setDuration(durationMillis);

		set.addAnimation(alphaAnimation);
		set.addAnimation(animation);

		// 动画结束时清除view上的动画
		set.setAnimationListener(new ClearAnimationListener(this, view));
		view.startAnimation(set);
	}

	private void bindViews() {
		takeImageButton = (Button) findViewById(R.id.btn_take_image);
		takeImageButton.setOnClickListener(this);

		takeButton = (Button) findViewById(R.id.btn_take);
		takeButton.setOnClickListener(this);

		myPhotoButton = (Button) findViewById(R.id.btn_myphoto);
		myPhotoButton.setOnClickListener(this);

		cancelButton = (Button) findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(this);

		stateContainer = (PageStateContainer) findViewById(R.id.page_state_container);
	}

	/**
	 * A cancelled shot does nothing. RESULT_OK relies on the camera having already written the
	 * photo to the temp URI given as EXTRA_OUTPUT, then crops that file in place. Any other code
	 * shows a failure toast.
	 */
	private void onCameraResult(int requestCode, int resultCode, Intent data) {

		switch (resultCode) {
		case Activity.RESULT_CANCELED:
			break;

		case Activity.RESULT_OK:

			cropImage();
			break;

		default:
			Toast.makeText(context, "拍照失败", Toast.LENGTH_SHORT).show();
			break;
		}
	}

	private void openCamera() {
		Uri imageUri = getTempUri();

		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

		if (context instanceof Activity) {
			((Activity) context).startActivityForResult(intent, 12345);
		}

	}

	/**
	 * onActivityResult showed loading before this call, so every branch that does not upload hides
	 * it here. On upload, PortraitUploadListener hides it instead.
	 */
	private void onCropResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_CANCELED) {
			stateContainer.hideLoading();
		} else {
			Uri imageUri = getTempUri();
			if (imageUri != null) {
				uploadImage();
			} else {
				stateContainer.hideLoading();
				Toast.makeText(context, "截取失败", Toast.LENGTH_SHORT).show();
			}

		}
	}

	/**
	 * Asks the gallery for a 1:1 crop scaled to 200x200 and saved as JPEG at the temp URI. It
	 * reuses request code 12346, so its result goes through onCropResult just like a camera crop.
	 */
	private void pickImage() {
		Uri imageUri = getTempUri();

		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");

		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1); // 裁剪框比例
		intent.putExtra("aspectY", 1);
		intent.putExtra("scale", true);
		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 200);
		intent.putExtra("noFaceDetection", true); // 取消人脸识别
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

		if (context instanceof Activity) {
			((Activity) context).startActivityForResult(intent, 12346);
		}
	}

	/**
	 * The temp URI is both the input data and EXTRA_OUTPUT, so the camera photo is cropped and
	 * overwritten in place with the same 200x200 square settings.
	 */
	private void cropImage() {

		Uri imageUri = getTempUri();

		Intent i = new Intent("com.android.camera.action.CROP");
		i.setDataAndType(imageUri, "image/*");
		i.putExtra("crop", "true");
		i.putExtra("aspectX", 1);
		i.putExtra("aspectY", 1);
		i.putExtra("outputX", 200);
		i.putExtra("outputY", 200);
		i.putExtra("scale", true);

		i.putExtra("scaleUpIfNeeded", true);// 黑边
		i.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

		i.putExtra("return-data", false);
		i.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		i.putExtra("noFaceDetection", true); // no face detection
		if (context instanceof Activity) {
			((Activity) context).startActivityForResult(i, 12346);
		}
	}

	/**
	 * Reads the whole file into memory in 1024-byte chunks. For example, a 5000-byte file takes
	 * five reads (4 x 1024 + 904) before read returns -1. A missing, unreadable or empty file
	 * hides loading, shows a toast and skips the upload.
	 */
	private void uploadImage() {
		byte[] data = null;
		Uri imageUri = getTempUri();
		try {
			InputStream is = context.getContentResolver().openInputStream(
					imageUri);
			try {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				byte[] raw = new byte[1024];
				int read = 0;
				while ((read = is.read(raw)) >= 0) {
					baos.write(raw, 0, read);
				}
				baos.flush();
				data = baos.toByteArray();
			} finally {
				is.close();
			}
		} catch (FileNotFoundException e) {
			stateContainer.hideLoading();
			Toast.makeText(context, "找不到文件", Toast.LENGTH_SHORT).show();
			return;
		} catch (IOException e) {
			stateContainer.hideLoading();

			Toast.makeText(context, "文件读取失败", Toast.LENGTH_SHORT).show();
			return;
		}

		if (data == null || data.length <= 0) {
			stateContainer.hideLoading();
			Toast.makeText(context, "文件读取失败", Toast.LENGTH_SHORT).show();
			return;
		}

		AccountSilentAPI accountapi = UnipayAccountPlatform.getSilentAPI();
		accountapi.uploadPortrait(data, new PortraitUploadListener(this));
	}

	private Uri getTempUri() {
		File cacheDir = context.getExternalCacheDir();
		// Every call gives the same file, so capture, crop and upload all share it and each new
		// photo overwrites the last one.
		File tempFile = new File(cacheDir + "/tmp_avator.jpg");
		Uri uri = Uri.fromFile(tempFile);
		return uri;
	}

	/**
	 * Fades out the take-image button and slides the other two in from offsets based on current
	 * left edges. For example, with lefts 0, 200 and 400, myPhoto starts at -400 and take starts
	 * at 200. This must run after layout, because getLeft is 0 before it.
	 */
	void animateButtons() {

		int p1 = takeImageButton.getLeft();
		int p2 = takeButton.getLeft();
		int p3 = myPhotoButton.getLeft();

		FadeUtils.fadeOut(takeImageButton, 900);
		slideView(myPhotoButton, 900, p1 - p3, 0);
		slideView(takeButton, 900, p2 - p1, 0);
	}

	/**
	 * Code 12346 shows loading before handling the result, covering both crop and gallery returns.
	 * Any other request code is ignored.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 12345) {
			onCameraResult(requestCode, resultCode, data);
		} else if (requestCode == 12346) {
			stateContainer.showLoading();
			onCropResult(requestCode, resultCode, data);
		} else if (context instanceof Activity) {

		}

	}

	@Override
	public void onClick(View v) {

		if (v == takeImageButton) {
			animateButtons();
		}

		if (v == cancelButton) {
			callback.onComplete();
			this.dismiss();
		}

		if (v == takeButton) {
			openCamera();
		}

		if (v == myPhotoButton) {
			pickImage();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_dialog_layout);

		bindViews();

	}

}
