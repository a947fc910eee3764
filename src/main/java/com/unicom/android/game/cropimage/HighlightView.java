package com.unicom.android.game.cropimage;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.View;

/**
 * The crop box over the image: kept in image coordinates, drawn in view coordinates through the
 * image matrix. Dragging inside moves it; dragging an edge resizes it.
 */
public class HighlightView {

	public static final int GROW_NONE = 1;
	public static final int GROW_LEFT_EDGE = 2;
	public static final int GROW_RIGHT_EDGE = 4;
	public static final int GROW_TOP_EDGE = 8;
	public static final int GROW_BOTTOM_EDGE = 16;
	public static final int MOVE = 32;

	/** How near, in pixels, a touch must be to an edge to grab it. */
	private static final float HYSTERESIS = 20f;

	private final View context;
	public boolean isFocused;
	Rect drawRect;
	private RectF imageRect;
	RectF cropRect;
	Matrix matrix;
	private boolean maintainAspectRatio;
	private float initialAspectRatio;
	private boolean circle;
	private final Paint focusPaint = new Paint();
	private final Paint noFocusPaint = new Paint();
	private final Paint outlinePaint = new Paint();

	public HighlightView(View context) {
		this.context = context;
	}

	public void setup(Matrix m, Rect imageRect, RectF cropRect, boolean circle, boolean maintainAspectRatio) {
		this.matrix = new Matrix(m);
		this.cropRect = cropRect;
		this.imageRect = new RectF(imageRect);
		this.maintainAspectRatio = circle || maintainAspectRatio;
		this.circle = circle;
		this.initialAspectRatio = cropRect.width() / cropRect.height();
		drawRect = computeLayout();
		focusPaint.setARGB(125, 50, 50, 50);
		noFocusPaint.setARGB(60, 50, 50, 50);
		outlinePaint.setStrokeWidth(3f);
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setAntiAlias(true);
		outlinePaint.setColor(Color.rgb(255, 136, 0));
	}

	/** The box in image pixels. */
	public Rect getCropRect() {
		return new Rect((int) cropRect.left, (int) cropRect.top, (int) cropRect.right, (int) cropRect.bottom);
	}

	private Rect computeLayout() {
		RectF r = new RectF(cropRect);
		matrix.mapRect(r);
		return new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
	}

	/** Darkens the image outside the box and outlines the box. */
	public void draw(Canvas canvas) {
		canvas.save();
		Path path = new Path();
		if (circle) {
			path.addCircle(drawRect.exactCenterX(), drawRect.exactCenterY(), drawRect.width() / 2f, Path.Direction.CW);
		} else {
			path.addRect(new RectF(drawRect), Path.Direction.CW);
		}
		Rect viewRect = new Rect();
		context.getDrawingRect(viewRect);
		canvas.clipPath(path, Region.Op.DIFFERENCE);
		canvas.drawRect(viewRect, isFocused ? focusPaint : noFocusPaint);
		canvas.restore();
		canvas.drawPath(path, outlinePaint);
	}

	/** Which edges, or the inside, a touch at view point (x, y) takes hold of. */
	public int getHit(float x, float y) {
		Rect r = computeLayout();
		boolean verticalCheck = y >= r.top - HYSTERESIS && y < r.bottom + HYSTERESIS;
		boolean horizCheck = x >= r.left - HYSTERESIS && x < r.right + HYSTERESIS;
		int retval = 0;
		if (Math.abs(r.left - x) < HYSTERESIS && verticalCheck) {
			retval |= GROW_LEFT_EDGE;
		}
		if (Math.abs(r.right - x) < HYSTERESIS && verticalCheck) {
			retval |= GROW_RIGHT_EDGE;
		}
		if (Math.abs(r.top - y) < HYSTERESIS && horizCheck) {
			retval |= GROW_TOP_EDGE;
		}
		if (Math.abs(r.bottom - y) < HYSTERESIS && horizCheck) {
			retval |= GROW_BOTTOM_EDGE;
		}
		if (retval == 0 && r.contains((int) x, (int) y)) {
			retval = MOVE;
		}
		return retval == 0 ? GROW_NONE : retval;
	}

	/** Moves or resizes the box by a drag of (dx, dy) view pixels on what getHit returned. */
	public void handleMotion(int edge, float dx, float dy) {
		Rect r = computeLayout();
		if (edge == GROW_NONE || r.width() == 0 || r.height() == 0) {
			return;
		}
		float toImageX = cropRect.width() / r.width();
		float toImageY = cropRect.height() / r.height();
		if (edge == MOVE) {
			moveBy(dx * toImageX, dy * toImageY);
			return;
		}
		if (((GROW_LEFT_EDGE | GROW_RIGHT_EDGE) & edge) == 0) {
			dx = 0;
		}
		if (((GROW_TOP_EDGE | GROW_BOTTOM_EDGE) & edge) == 0) {
			dy = 0;
		}
		float xDelta = dx * toImageX * ((edge & GROW_LEFT_EDGE) != 0 ? -1 : 1);
		float yDelta = dy * toImageY * ((edge & GROW_TOP_EDGE) != 0 ? -1 : 1);
		growBy(xDelta, yDelta);
	}

	void moveBy(float dx, float dy) {
		cropRect.offset(dx, dy);
		cropRect.offset(Math.max(0, imageRect.left - cropRect.left), Math.max(0, imageRect.top - cropRect.top));
		cropRect.offset(Math.min(0, imageRect.right - cropRect.right), Math.min(0, imageRect.bottom - cropRect.bottom));
		drawRect = computeLayout();
		context.invalidate();
	}

	/** Grows the box by dx on each side horizontally and dy vertically, at least 25 pixels wide. */
	void growBy(float dx, float dy) {
		if (maintainAspectRatio) {
			if (dx != 0) {
				dy = dx / initialAspectRatio;
			} else if (dy != 0) {
				dx = dy * initialAspectRatio;
			}
		}
		RectF r = new RectF(cropRect);
		if (dx > 0 && r.width() + 2 * dx > imageRect.width()) {
			dx = (imageRect.width() - r.width()) / 2;
			if (maintainAspectRatio) {
				dy = dx / initialAspectRatio;
			}
		}
		if (dy > 0 && r.height() + 2 * dy > imageRect.height()) {
			dy = (imageRect.height() - r.height()) / 2;
			if (maintainAspectRatio) {
				dx = dy * initialAspectRatio;
			}
		}
		r.inset(-dx, -dy);
		float minWidth = 25f;
		if (r.width() < minWidth || r.height() < minWidth / (maintainAspectRatio ? initialAspectRatio : 1f)) {
			return;
		}
		if (r.left < imageRect.left) {
			r.offset(imageRect.left - r.left, 0);
		} else if (r.right > imageRect.right) {
			r.offset(-(r.right - imageRect.right), 0);
		}
		if (r.top < imageRect.top) {
			r.offset(0, imageRect.top - r.top);
		} else if (r.bottom > imageRect.bottom) {
			r.offset(0, -(r.bottom - imageRect.bottom));
		}
		cropRect.set(r);
		drawRect = computeLayout();
		context.invalidate();
	}
}
