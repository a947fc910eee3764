package com.solnevex.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled sine wave across the bottom half of the view that drifts sideways while started. Two
 * of them with phases 0 and 1 make the VPN page's water.
 */
public class WaveView extends View {

	private static final long FRAME_MS = 40;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path path = new Path();
	private float phase;
	private boolean running;

	private final Runnable step = new Runnable() {
		@Override
		public void run() {
			if (running) {
				phase += 0.15f;
				invalidate();
				postDelayed(this, FRAME_MS);
			}
		}
	};

	public WaveView(Context context) {
		super(context);
	}

	public WaveView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Which wave this is: each one starts half a wave further on. */
	public void setWave(int index) {
		phase = (float) (index * Math.PI);
	}

	public void setPaintColor(int color) {
		paint.setColor(color);
		invalidate();
	}

	public void startWave() {
		if (!running) {
			running = true;
			post(step);
		}
	}

	public void stopWave() {
		running = false;
		removeCallbacks(step);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth();
		int h = getHeight();
		if (w == 0 || h == 0) {
			return;
		}
		float amplitude = h / 16f;
		float level = h / 2f;
		path.reset();
		path.moveTo(0, h);
		for (int x = 0; x <= w; x += 4) {
			path.lineTo(x, (float) (level + amplitude * Math.sin(2 * Math.PI * x / w + phase)));
		}
		path.lineTo(w, h);
		path.close();
		canvas.drawPath(path, paint);
	}
}
