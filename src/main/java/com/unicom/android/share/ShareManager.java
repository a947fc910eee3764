/*
 * Shares one item to WeChat, Weibo or other apps through a dialog. init must run first, since it
 * stores the activity and registers both SDK clients that every later call uses. setShareParams
 * stores the title, description, link and image address, then starts loading the image. The load's
 * listener saves the image to an app file, sets imageUri and calls showShareDialog. The dialog's
 * clicks call the share methods, which read the stored fields and decode the saved image again for
 * thumbnails. Weibo results come back through handleWeiboIntent into onResponse.
 */
package com.unicom.android.share;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.Toast;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unicom.android.network.BitmapLoader;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@SuppressLint("ValidFragment")
public class ShareManager implements IWeiboHandler.Response {

	private static final String APP_KEY = "YOUR_WEIBO_APP_KEY";
	private static final String USE_CHANNEL_SINA_WEIBO = "&channel=sina_weibo";
	private static final String USE_CHANNEL_WEIXIN = "&channel=weixin";
	private static final String SHARED_FILE_NAME = "shared.jpg";
	private static final String SHARE_DIALOG = "share_dialog";
	private static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
	private static final String WEIBO_TAG = "Weibo";
	private static final String WEIXIN_TAG = "weibo";
	private static final String TAG_IMAGE = "Image";

	/**
	 * Upper limit in bytes on the thumbnail's pixel data when decodeBitmap is called with flag 0.
	 */
	private static final int THUMB_SIZE = 40960;
	private static final double THUMB_SCALE = 1.2;
	/**
	 * Passed as both the width and the height to the image loader.
	 */
	private static final int THUMB_DRAW_SIZE = 128;

	private IWeiboShareAPI weiboApi;
	IWXAPI wxApi;

	// use it to interact with ShareDialogFragment
	FragmentActivity activity;
	private String title;
	private String description;
	private String url;
	private String imageUrl;

	// the locally saved image we want to share
	Uri imageUri;

	/**
	 * Kept so that showShareDialog reuses one fragment across repeated image loads.
	 */
	private ShareDialogFragment shareDialog;

	/**
	 * Passed to decodeBitmap for Weibo images and thumbnails; only 0 runs the size-limiting loop,
	 * so with the default 1 the image is sent one pixel smaller per side.
	 */
	public static int compressFlag = 1;

	public ShareManager() {
	}

	/**
	 * Returns a copy of the saved image one pixel smaller per side. With flag 0 it rescales from
	 * the original instead, starting at full size and dividing both sides by 1.2 after each pass,
	 * until rowBytes times height is at most 40960. For example, 128x128 at 4 bytes per pixel
	 * gives 65536 bytes, then 106x106 gives 44944, then 88x88 gives 30976, which is kept. The
	 * original is recycled, so only the returned bitmap stays usable.
	 */
	@TargetApi(19)
	private Bitmap decodeBitmap(int get_sina_weixin_flag) {
		Log.d("getDecodedBitmap", (imageUri == null) ? "null" : imageUri.getPath());
		Bitmap origin = BitmapFactory.decodeFile(imageUri.getPath());
		int width = origin.getWidth();
		int height = origin.getHeight();
		Bitmap result = Bitmap.createScaledBitmap(origin, width - 1, height - 1, true);
		// a flag of 0 shrinks the bitmap until it fits the thumbnail byte limit
		if (get_sina_weixin_flag == 0) {
			int size = result.getRowBytes() * result.getHeight();
			while (size > THUMB_SIZE) {
				result = Bitmap.createScaledBitmap(origin, width, height, true);
				size = result.getRowBytes() * result.getHeight();
				width = (int) (width / THUMB_SCALE);
				height = (int) (height / THUMB_SCALE);
			}
		}
		origin.recycle();
		Log.d("decodeBitmap", imageUri.getPath() + (result == null));
		return result;
	}

	/**
	 * Builds a transaction id that changes every millisecond; a null prefix gives the bare
	 * timestamp.
	 */
	private String appendTimestamp(String prefix) {
		if (prefix == null) {
			return String.valueOf(System.currentTimeMillis());
		} else {
			return prefix + System.currentTimeMillis();
		}
	}

	/**
	 * Writes the bitmap as a quality-100 JPEG to the app file that BitmapResponseListener turns
	 * into imageUri. World-readable mode lets other apps open the file. Failures to flush or close
	 * are only printed.
	 */
	@SuppressLint("WorldReadableFiles")
	@SuppressWarnings("deprecation")
	void saveBitmapToPublicFile(Bitmap bmp) {
		Log.d(TAG_IMAGE, "copyBitmapToPublicly");
		FileOutputStream fos;
		try {
			fos = activity.openFileOutput(SHARED_FILE_NAME, Context.MODE_WORLD_READABLE);
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			try {
				fos.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (FileNotFoundException e1) {
			// the image is simply not saved
		}
	}

	/**
	 * Sends a single-object message that holds the webpage object when hasWebpage is set, with the
	 * current time in milliseconds as the transaction id.
	 */
	private void sendLegacyMessage(boolean hasText, boolean hasImage, boolean hasWebpage,
			boolean hasMusic, boolean hasVoice) {
		WeiboMessage message = new WeiboMessage();
		if (hasWebpage) {
			message.mediaObject = buildWebpageObject();
		}

		SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.message = message;
		weiboApi.sendRequest(request);
	}

	/**
	 * Reuses one fragment. The added check stops it from being shown twice when the image
	 * loads again.
	 */
	final void showShareDialog() {
		if (shareDialog == null) {
			Log.d("mShareDialogFragment", "new");
			shareDialog = new ShareDialogFragment(this);
		}
		if (!shareDialog.isAdded()) {
			Log.d("mShareDialogFragment", "show");
			shareDialog.show(activity.getSupportFragmentManager(), SHARE_DIALOG);
			// Runs the show transaction at once, so isAdded is already true if the image loads
			// again.
			activity.getSupportFragmentManager().executePendingTransactions();
		}
	}

	/**
	 * Scene 0 sends to a WeChat chat and scene 1 to Moments, as chosen by the dialog position.
	 */
	final void shareWebpageToWeixin(int scene) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url + USE_CHANNEL_WEIXIN;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		msg.description = description;
		// Flag 0 keeps the thumbnail within the byte limit; the bitmap is recycled once it has
		// been encoded to PNG.
		Bitmap bmp = decodeBitmap(0);
		msg.thumbData = BitmapUtils.toPngBytes(bmp, true);

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = appendTimestamp("webpage");
		req.message = msg;
		req.scene = scene;
		wxApi.sendReq(req);
	}

	/**
	 * Builds a multi-object message in which each of the text, image and webpage flags adds that
	 * object.
	 */
	private void sendWeiboMessage(boolean hasText, boolean hasImage, boolean hasWebpage,
			boolean hasMusic, boolean hasVoice, boolean hasVideo) {
		WeiboMultiMessage message = new WeiboMultiMessage();
		if (hasText) {
			message.textObject = buildTextObject();
		}
		if (hasImage) {
			ImageObject imageObject = new ImageObject();
			imageObject.setImageObject(decodeBitmap(compressFlag));
			message.imageObject = imageObject;
		}
		if (hasWebpage) {
			message.mediaObject = buildWebpageObject();
		}

		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = message;
		weiboApi.sendRequest(request);
	}

	private TextObject buildTextObject() {
		TextObject textObject = new TextObject();
		textObject.title = title;
		textObject.text = description;
		return textObject;
	}

	/**
	 * Each call makes a new GUID and decodes the image again, so a message that carries both an
	 * image and a webpage decodes the file twice.
	 */
	private WebpageObject buildWebpageObject() {
		WebpageObject webpageObject = new WebpageObject();
		webpageObject.identify = Utility.generateGUID();
		webpageObject.title = title;
		webpageObject.description = description;
		Bitmap bmp = decodeBitmap(compressFlag);
		webpageObject.setThumbImage(bmp);
		webpageObject.actionUrl = url + USE_CHANNEL_SINA_WEIBO;
		webpageObject.defaultText = "Webpage 默认文案";
		return webpageObject;
	}

	/**
	 * Shares plain text to any app that handles ACTION_SEND, with the title as subject and the
	 * description and link on separate lines as body; no image is attached.
	 */
	final void shareToOtherApps() {
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, description + "\n" + url);
		activity.startActivity(intent);
	}

	public void loadShareImage() {
		// load the image, then save it and show the share dialog
		BitmapLoader bitmapLoader = new BitmapLoader();
		// Failures go to ErrorResponseListener, which ignores them, so a failed load shows no
		// dialog.
		bitmapLoader.loadBitmap(activity, imageUrl, new BitmapResponseListener(this),
				THUMB_DRAW_SIZE, THUMB_DRAW_SIZE, new ErrorResponseListener(this));
	}

	/**
	 * Passes the intent that Weibo returns to the SDK, which reports the result to onResponse.
	 */
	public void handleWeiboIntent(Intent intent) {
		weiboApi.handleWeiboResponse(intent, this);
	}

	public void init(FragmentActivity activity) {
		this.activity = activity;
		weiboApi = WeiboShareSDK.createWeiboAPI(activity, APP_KEY, false);
		weiboApi.registerApp();
		wxApi = WXAPIFactory.createWXAPI(activity, WEIXIN_APP_ID, false);
		wxApi.registerApp(WEIXIN_APP_ID);
	}

	@Override
	public void onResponse(BaseResponse response) {
		Log.d(WEIBO_TAG, "onResponse");
		// Only codes 0, 1 and 2 get a log line of their own; any other code is logged only by the
		// line above.
		switch (response.errCode) {
		case 0:
			Log.d(WEIBO_TAG, "ERR_OK");
			break;
		case 1:
			Log.d(WEIXIN_TAG, "CANCEL");
			break;
		case 2:
			Log.d(WEIXIN_TAG, "FAIL");
			break;
		}
	}

	/**
	 * Each call replaces all four fields and starts a new image load, which ends by showing the
	 * dialog again.
	 */
	public void setShareParams(String title, String description, String url, String imageUrl) {
		this.title = title;
		this.description = description;
		this.url = url;
		this.imageUrl = imageUrl;
		Log.d("initShareParams", this.title + "\n" + this.description + "\n" + this.url + "\n"
				+ this.imageUrl);
		loadShareImage();
	}

	public void shareContent(boolean hasText, boolean hasImage, boolean hasWebpage,
			boolean hasMusic, boolean hasVoice, boolean hasVideo) {
		// The checks run in order: the app is installed, SDK sharing is supported, then a client
		// API level of 10351 or more picks the multi-object message, and a lower level picks the
		// single-object one.
		if (!weiboApi.isWeiboAppInstalled()) {
			Toast.makeText(activity, "抱歉，您没有安装微博客户端，不支持分享到微博", Toast.LENGTH_SHORT).show();
		} else if (!weiboApi.isWeiboAppSupportAPI()) {
			Toast.makeText(activity, "微博客户端不支持 SDK 分享或微博客户端未安装或微博客户端是非官方版本。",
					Toast.LENGTH_SHORT).show();
		} else if (weiboApi.getWeiboAppSupportAPI() >= 10351) {
			sendWeiboMessage(hasText, hasImage, hasWebpage, hasMusic, hasVoice, hasVideo);
		} else {
			sendLegacyMessage(hasText, hasImage, hasWebpage, hasMusic, hasVoice);
		}
	}

}
