/*
 * Full-screen guide dialog whose guideType chooses the picture shown and which tap closes it.
 * onCreate loads the layout, fills the two image views through initViews and attaches a
 * GuideDismissListener. A tap on the active image dismisses the dialog and calls the
 * RefreshListener with guideType. Back is swallowed, so only those taps close it.
 */
package com.solnevex.android.tool;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.unicom.android.game.R;

import java.io.IOException;
import java.io.InputStream;

public class GuideDialog extends Dialog implements View.OnClickListener {

	private ImageView stepImage;
	private ImageView guideImage;
	private int guideType;
	private RefreshListener listener;

	public GuideDialog(Context context) {
		super(context, R.style.Fullscreen);
		
	}

	/**
	 * listener must be non-null before any tap that calls refresh; the one-argument constructor
	 * leaves it null with guideType 0.
	 */
	public GuideDialog(Context context, int guideType, RefreshListener listener) {
		this(context);
		this.listener=listener;
		this.guideType = guideType;
	}

	/**
	 * 从Resources中加载图片
	 */
	public static Bitmap loadGuideBitmap(Context ctx, int resource) {
		// RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, halving the memory these
		// guide bitmaps take.
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		// 获取资源图片
		InputStream is = ctx.getResources().openRawResource(resource);
		try {
			return BitmapFactory.decodeStream(is, null, opt);
		} finally {
			try {
				// A close failure is ignored, so the decoded bitmap, or null, is still returned.
				is.close();
			} catch (IOException e) {
			}
		}
	}

	private void initViews() {
		
		// An OutOfMemoryError while decoding is swallowed, leaving the dialog up with whatever
		// images were set before it.
		try {
			stepImage = (ImageView) findViewById(R.id.img_step);
			stepImage.setOnClickListener(this);
			guideImage = (ImageView) findViewById(R.id.img_guide);
			guideImage.setOnClickListener(this);
			// Only type 0 sets the step image. Types 3 to 6 each load one drawable into
			// guideImage, and type 2 or any other value leaves both views empty.
			if (guideType == 0) {
				guideImage.setImageBitmap(loadGuideBitmap(getContext(),
							R.drawable.vpn_guid_one));
				stepImage.setImageResource(R.drawable.step_know);
			}
			else if (guideType == 2) {
				// 类型2不加载引导图
			} 
			else if (guideType == 3) {
				guideImage.setImageBitmap(loadGuideBitmap(getContext(),
						R.drawable.message_guid));
			} else if (guideType == 4) {
				guideImage.setImageBitmap(loadGuideBitmap(getContext(),
						R.drawable.message_control));

			} 
			else if (guideType == 5) {
				
			guideImage.setImageBitmap(loadGuideBitmap(getContext(),
					R.drawable.jiuyuanbao_guid));

			} 
			else if (guideType == 6) {
				
				guideImage.setImageBitmap(loadGuideBitmap(getContext(),
						R.drawable.guide_tuijianwangyou));

			} 
			
			
		} catch (OutOfMemoryError e) {

		}
	}

	@Override
	public void onClick(View v) {
		// Types 2 to 6 react only to the guide image, and each refreshes before dismissing; any
		// other type ignores this tap.
		if (v == guideImage) {
			if (guideType == 2) {
				listener.refresh(guideType);
				this.dismiss();
			} else if (guideType == 3) {
				listener.refresh(guideType);
				this.dismiss();
			} else if (guideType == 4) {
				listener.refresh(guideType);
				this.dismiss();
			}else if (guideType == 5) {
				listener.refresh(guideType);
				this.dismiss();
			}else if (guideType == 6) {
				listener.refresh(guideType);
				this.dismiss();
			}
		} else if (v == stepImage) {
			// Type 0 closes only from the step image and dismisses before refreshing, the reverse
			// order of the guide image branch.
			if (guideType == 0) {
				this.dismiss();
				listener.refresh(guideType);
			}
		}
	}
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.dialog_guid);
	        
	     initViews();
	     this.setOnDismissListener(new GuideDismissListener(this));   
}
	@Override
			public boolean onKeyDown(int keyCode, KeyEvent event) {
			   switch (keyCode) {
			   // Returning true consumes Back, so it never reaches the default handler that would
			   // cancel the dialog.
			   case KeyEvent.KEYCODE_BACK:
				   return true;
	     
			}
			return super.onKeyDown(keyCode,event);
}
	
}
