/*
 * Draws a row of circles, one per view in the attached ViewFlow or three when none is attached,
 * and paints one marker circle over them to show the position. The ViewFlow reports scrolling
 * through onScrolled and page changes through onSwitched. Without autoHide the marker slides with
 * the scroll offset; with autoHide it jumps to the current page index. When fadeDelay is positive,
 * those callbacks start or reset a FlowIndicatorTask, and the view is set to GONE when an
 * animation reporting to this listener ends. Sizes, colours and styles come from styled attributes
 * read by index.
 */
package com.unicom.android.widgetviewflow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import com.unicom.android.game.Styleable;

public class CircleFlowIndicator extends View implements Animation.AnimationListener, ViewFlowListener{
	private float radius = 4.0F;
	private float strokeRadius = 4.0F;
	private float fillRadius = 4.0F;
	/**
	 * Distance between circle centres; the attribute constructor sets it to twice the radius plus
	 * the gap attribute, so radius 4 with gap 4 gives 12.
	 */
	private float spacing = 4.0F;
	Animation fadeAnimation;
	/**
	 * Zero or less means startFadeTask does nothing.
	 */
	int fadeDelay = 0;
	private FlowIndicatorTask fadeTask;
	private final Paint strokePaint = new Paint(1);
	private final Paint fillPaint = new Paint(1);
	/**
	 * Horizontal scroll offset kept modulo the total width of all views, so it stays within one
	 * pass of the flow.
	 */
	private int scrollPosition = 0;
	private int currentPage = 0;
	private int childWidth = 0;
	private ViewFlow viewFlow;
	public Animation.AnimationListener animationListener = this;
	private boolean autoHide = false;

	public CircleFlowIndicator(Context context) {
		super(context);
		initPaints(Color.WHITE, Color.WHITE, 1, 0);
	}
	@SuppressLint("Recycle")
	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				Styleable.CircleFlowIndicator);
		int fillstype = typedArray.getInt(7, 1);
		int fillcolor = typedArray.getColor(0,
				Color.WHITE);
		int strokestyle = typedArray.getInt(6, 0);
		int strokecolor = typedArray.getColor(1,
				1157627903);
		this.fillRadius = this.strokeRadius = typedArray.getDimension(
				2, 4.0F);
		this.radius = this.fillRadius;
		this.spacing = (2.0F * this.fillRadius + typedArray.getDimension(
				3, 4.0F));
		this.fadeDelay = typedArray.getInt(5, 0);
		this.autoHide = typedArray.getBoolean(8,
				false);
		typedArray.recycle();
		initPaints(fillcolor, strokecolor, fillstype, strokestyle);
	}

	/**
	 * If the mode equals the first constant, the spec size is returned as is. Otherwise the width
	 * is padding plus one diameter plus (count - 1) spacings, capped at the spec size for the
	 * second constant. Example: 3 circles, radius 4, spacing 12 and no padding give 8 + 24 = 32.
	 */
	private int measureWidth(int widthMeasureSpec) {
		float paddingLeft = getPaddingLeft();
		float paddingRight = getPaddingRight();
		int mode = MeasureSpec.getMode(widthMeasureSpec);
		int result = MeasureSpec.getSize(widthMeasureSpec);
		if (mode == 1073741824)
			return result;
		int width = 3;
		if (this.viewFlow != null) {
			width = this.viewFlow.getViewsCount();
		}
		float xpadding = paddingLeft + paddingRight + 2.0F * this.radius;
		result = (int) (xpadding + (width - 1)
				* this.spacing);
		if (mode == -2147483648)
			result = Math.min(result, MeasureSpec.getSize(widthMeasureSpec));
		return result;
	}

	/**
	 * A new task is created only when none exists or the last one has stopped running; otherwise
	 * the running task's timer is reset, so repeated events push the fade back instead of stacking
	 * tasks.
	 */
	private void startFadeTask() {
		if (this.fadeDelay > 0) {
			if (fadeTask == null || !fadeTask.running) {
				this.fadeTask = new FlowIndicatorTask(this);
				this.fadeTask.execute(new Void[0]);
				return;
			}
			this.fadeTask.resetTimer();
			return;
		}
	}

	private int measureHeight(int heightMeasureSpec) {
		float paddingTop = getPaddingTop();
		float paddingBottom = getPaddingBottom();
		int mode = MeasureSpec.getMode(heightMeasureSpec);
		int result = MeasureSpec.getSize(heightMeasureSpec);
		if (mode == 1073741824)
			return result;
		// Padding plus one diameter plus one extra pixel; radius 4 with no padding gives 9.
		result = (int) (paddingTop + paddingBottom + 2.0F * this.radius + 1.0F);
		if (mode == -2147483648)
			result = Math.min(result, MeasureSpec.getSize(heightMeasureSpec));
		return result;
	}

	/**
	 * Stroke style 1 fills the background circles; any other value draws them as rings and
	 * subtracts half the stroke width from strokeRadius. A zero stroke width is treated as
	 * 1/density, one physical pixel. Fill style 0 draws the marker as a shrunken ring; any other
	 * value fills it.
	 */
	private void initPaints(int fillcolor, int strokecolor, int fillstyle, int strokestyle) {
		switch (strokestyle) {
		case 1:
			this.strokePaint.setStyle(Paint.Style.FILL);
			break;
		default:
			this.strokePaint.setStyle(Paint.Style.STROKE);
			float strokedgwidth = this.strokePaint.getStrokeWidth();
			if (strokedgwidth == 0.0F)
				strokedgwidth = 1.0F / getResources().getDisplayMetrics().density;
			this.strokeRadius -= strokedgwidth / 2.0F;
			break;
		}
		this.strokePaint.setColor(strokecolor);
		switch (fillstyle) {
		case 0:
			this.fillPaint.setStyle(Paint.Style.STROKE);
			float fillstokewidth = this.strokePaint.getStrokeWidth();
			if (fillstokewidth == 0.0F)
				fillstokewidth = 1.0F / getResources().getDisplayMetrics().density;
			this.fillRadius -= fillstokewidth / 2.0F;
			break;
		case 1:
			this.fillPaint.setStyle(Paint.Style.FILL);
			break;
		default:
			this.fillPaint.setStyle(Paint.Style.FILL);
		}
		this.fillPaint.setColor(fillcolor);
	}

	/**
	 * h is taken modulo childWidth times the view count, so child width 300 with 4 views turns
	 * 1350 into 150; a zero product skips the modulo. Only without autoHide does this reveal the
	 * view, restart the fade and redraw.
	 */
	@Override
	public void onScrolled(int h, int v, int oldh, int oldv) {
		this.scrollPosition = h;
		if (this.viewFlow.getChildWidth() * this.viewFlow.getViewsCount() != 0)
			this.scrollPosition = (this.scrollPosition % (this.viewFlow
					.getChildWidth() * this.viewFlow.getViewsCount()));
		this.childWidth = this.viewFlow.getChildWidth();
		if (!this.autoHide) {
			this.setVisibility(View.VISIBLE);
			this.startFadeTask();
			this.invalidate();
		}
	}

	/**
	 * The position is wrapped by the view count, so position 5 of 4 views marks page 1; only with
	 * autoHide does this trigger a reveal and redraw.
	 */
	@Override
	public void onSwitched(View currentView, int position) {
		this.currentPage = position;
		this.currentPage = (position % this.viewFlow.getViewsCount());
		if (this.autoHide) {
			this.setVisibility(View.VISIBLE);
			this.startFadeTask();
			this.invalidate();
		}
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		this.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = 3;

		if (this.viewFlow != null) {
			count = this.viewFlow.getViewsCount();
		}

		int xpad = getPaddingLeft();
		int ypad = getPaddingTop();
		for (int i = 0; i < count; i++) {
			float dx = xpad + this.radius + i * this.spacing + 0.0F;
			float dy = ypad + this.radius;
			canvas.drawCircle(dx, dy, this.strokeRadius, this.strokePaint);
		}
		float cx = 0.0F;

		if (this.autoHide) {
			cx = this.currentPage * this.spacing;
		} else {
			if (this.childWidth != 0)
				cx = this.scrollPosition * this.spacing / this.childWidth;
			else
				cx = 0.0F;
		}
		canvas.drawCircle(xpad + this.radius + cx + 0.0F, ypad + this.radius,
				this.fillRadius, this.fillPaint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(measureWidth(widthMeasureSpec),
				measureHeight(heightMeasureSpec));
	}

	public void setFillColor(int color) {
		this.fillPaint.setColor(color);
		invalidate();
	}

	public void setStrokeColor(int color) {
		this.strokePaint.setColor(color);
		invalidate();
	}

	@Override
	public void setViewFlow(ViewFlow viewFlow) {
		startFadeTask();
		this.viewFlow = viewFlow;
		this.childWidth = this.viewFlow.getChildWidth();
		invalidate();
	}

}
