/*
 * Draws tab indicators over the child tab views: a colored underline under the selected tab, a
 * thin bottom line across the full width, and a short vertical hairline at the left edge of each
 * tab after the first. Callers move the underline with setSelectedPosition, or with
 * setPositionAndOffset for partial moves between two tabs. Both store state that onDraw reads and
 * then invalidate. The underline color comes only from setSelectedColor; the other colors and all
 * sizes are read from resources once, at construction.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.unicom.android.game.R;

/**
 * Tab strip that draws the selected-tab underline, a bottom line and separators between the tabs.
 */
public class PlayTabStrip extends LinearLayout  {

  private final int fullUnderlineHeight;
  private final int selectedUnderlineHeight;
  private final int separatorHeight;

  private final Paint bottomPaint;
  private final Paint selectedPaint;
  private final Paint separatorPaint;

  private int selectedPosition;
  /**
   * Fraction of the way from selectedPosition toward the next tab; 0 places the underline exactly
   * under selectedPosition.
   */
  private float positionOffset;

  public PlayTabStrip(Context context) {
    this(context, null);
  }

  public PlayTabStrip(Context context, AttributeSet attrs) {
    super(context, attrs);
    // A LinearLayout without a background skips onDraw unless this is cleared, and none of the
    // lines would be drawn.
    setWillNotDraw(false);

    Resources res = context.getResources();
    fullUnderlineHeight = res.getDimensionPixelSize(R.dimen.play_tab_strip_full_underline_height);
    bottomPaint = new Paint();
    bottomPaint.setColor(res.getColor(R.color.play_tab_strip_bottom));

    selectedUnderlineHeight = res.getDimensionPixelSize(R.dimen.play_tab_strip_selected_underline_height);
    // No color is set here, so the underline keeps Paint's default black until setSelectedColor is
    // called.
    selectedPaint = new Paint();

    separatorPaint = new Paint();
    separatorPaint.setColor(res.getColor(R.color.play_tab_strip_side));
    separatorPaint.setStrokeWidth(res.getDimensionPixelSize(R.dimen.hairline_separator_thickness));
    separatorHeight = res.getDimensionPixelSize(R.dimen.play_tab_strip_vertical_separator);
  }

  final void setSelectedPosition(int position) {
    selectedPosition = position;
    positionOffset = 0;
    invalidate();
  }

  final void setPositionAndOffset(int position, float offset) {
    selectedPosition = position;
    positionOffset = offset;
    invalidate();
  }

  public final void setSelectedColor(int color) {
    selectedPaint.setColor(color);
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    int height = getHeight();
    int childCount = getChildCount();

    if (childCount > 0) {
      // selectedPosition is not range-checked, so it must index an existing child whenever there
      // are children.
      View selectedTitle = getChildAt(selectedPosition);
      int selectedLeft = selectedTitle.getLeft();
      int selectedRight = selectedTitle.getRight();

      // Interpolation happens only when a next tab exists; on the last tab any offset is ignored.
      if (positionOffset > 0 && selectedPosition < (getChildCount() - 1)) {
        View nextTitle = getChildAt(selectedPosition + 1);
        int nextLeft = nextTitle.getLeft();
        int nextRight = nextTitle.getRight();

        // Example: the selected tab spans 0–100, the next spans 100–220, and the offset is 0.25.
        // Then left = 0.25*100 + 0.75*0 = 25 and right = 0.25*220 + 0.75*100 = 130. The int cast
        // truncates.
        selectedLeft = (int) (positionOffset * nextLeft + (1.0f - positionOffset) * selectedLeft);
        selectedRight = (int) (positionOffset * nextRight + (1.0f - positionOffset) * selectedRight);
      }
      canvas.drawRect(selectedLeft, height - selectedUnderlineHeight, selectedRight, height, selectedPaint);
    }

    // Thin underline along the entire bottom edge
    canvas.drawRect(0, height - fullUnderlineHeight, getWidth(), height, bottomPaint);

    // Vertical separators between the titles
    for (int i = 1; i < childCount; i++) {
      View child = getChildAt(i);
      int paddingTop = child.getPaddingTop();
      int paddingBottom = child.getPaddingBottom();
      // Centers the line in the child's padded content area, measured from the strip's top.
      // Example: height 48, padding 8 and 8, separatorHeight 20 gives 8 + 32/2 - 10 = 14, so the
      // line runs from 14 to 34.
      int separatorTop = paddingTop + (child.getHeight() - paddingTop - paddingBottom) / 2 - separatorHeight / 2;
      canvas.drawLine(child.getLeft(), separatorTop, child.getLeft(), separatorTop + separatorHeight, separatorPaint);
    }
  }
}
