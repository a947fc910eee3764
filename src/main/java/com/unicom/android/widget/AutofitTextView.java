package com.unicom.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.unicom.android.game.Styleable;

/**
 * A one-line TextView that shrinks its text, from maxTextSize down to minTextSize in steps of
 * precision, until the text fits its width.
 */
public class AutofitTextView extends TextView {

	private float minTextSize;
	private float maxTextSize;
	private float precision;
	private boolean sizeToFit;

	public AutofitTextView(Context context) {
		this(context, null);
	}

	public AutofitTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AutofitTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		float scaled = context.getResources().getDisplayMetrics().scaledDensity;
		TypedArray a = context.obtainStyledAttributes(attrs, Styleable.AutofitTextView, defStyle, 0);
		minTextSize = a.getDimension(Styleable.AutofitTextView_minTextSize, 8 * scaled);
		precision = a.getFloat(Styleable.AutofitTextView_precision, 0.5f);
		sizeToFit = a.getBoolean(Styleable.AutofitTextView_sizeToFit, true);
		a.recycle();
		maxTextSize = getTextSize();
		setSingleLine(true);
	}

	/**
	 * The largest size in sp the text may take.
	 */
	public void setMaxTextSize(float size) {
		maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
				getResources().getDisplayMetrics());
		refitText();
	}

	private void refitText() {
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		if (!sizeToFit || width <= 0 || getText() == null) {
			return;
		}
		TextPaint paint = new TextPaint(getPaint());
		float size = maxTextSize;
		paint.setTextSize(size);
		while (size - precision > minTextSize && paint.measureText(getText().toString()) > width) {
			size -= precision;
			paint.setTextSize(size);
		}
		setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int before, int after) {
		super.onTextChanged(text, start, before, after);
		refitText();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w != oldw) {
			refitText();
		}
	}
}
