/*
 * Draws the first line of the asset about.txt with a two-character full-width indent, wrapped into
 * as many lines as the view's width needs. The constructor prepares a 15 dp grey, anti-aliased
 * paint. onDraw rereads the asset on each draw, splits the text by measuring character ranges, and
 * draws each piece at x = 5, moving down by the font's line height plus leading.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class UniAboutTextView extends View {
	private Paint textPaint;
	
	public UniAboutTextView(Context context) {
		this(context, null);
	}

	public UniAboutTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public UniAboutTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		// 初始化画笔(可以设置样式、颜色、宽度)
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(0xff828282);
		textPaint.setStyle(Paint.Style.STROKE);
		Context mContext = this.getContext();
		// 设置画笔文字大小(传入的单位是dp)
		textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, (null == mContext ? Resources.getSystem() : mContext.getResources()).getDisplayMetrics()));
		
	}
	
	/**
	 * 读取关于文本的第一行
	 * @param filePath assets中的文件路径
	 * @return 带首行缩进的文本
	 */
	private String readAboutText(String filePath) {
		StringBuilder sb = new StringBuilder();
		// Two full-width spaces form the first-line indent.
		sb.append("　　");
		BufferedReader in;
		AssetManager am = getResources().getAssets();
		InputStream is = null;
		try {
			is = am.open(filePath);
			InputStreamReader isr = new InputStreamReader(is, "UTF-8");
			in = new BufferedReader(isr);
			// Only the first line is kept. If the open or read fails, the result is just the
			// indent. If the file is empty, StringBuilder appends the text "null".
			sb.append(in.readLine());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closing the underlying stream is enough; the reader objects wrap it.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		return sb.toString();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 透明背景
		canvas.drawColor(0x000000);
		
		// 取得字体度量信息
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		// 每行的间隔
		float interval = fm.descent - fm.ascent;
		// 要绘制的字符串
		String text = readAboutText("about.txt");
		/**=========================单行换行算法=========================*/
		int lineWidth = getWidth();
		String[] showText = null;
		int n = text.length();
		// If the whole text fits the view's width, it is drawn as a single line.
		float realWidth = textPaint.measureText(text);
		if (realWidth <= lineWidth) {
			// 一行就可以显示完全
			showText = new String[1];
			showText[0] = text;
		} else {
			// 行偏移量
			int rOffset = 0;
			// 字符开始偏移量
			int rStart = 0;
			// 除去第一行首字符缩进问题
			float rWidth = lineWidth - textPaint.measureText("　");
			// 计算大概要分多少行
			showText = new String[(int)Math.ceil(realWidth/rWidth)];
			// 当前行的结束位置（不含）
			int i = 1;
			// Each line's available width is the view width minus one full-width space, and the
			// array size is the rounded-up ratio of text width to that width.
			while (rStart < n) {
				// measureText covers characters rStart to i-1. The cut includes the character that
				// made the range too wide. Example: with rWidth 100 and 30 px characters, i = 4
				// measures 120, so characters 0 to 3 form the line.
				if (textPaint.measureText(text, rStart, i) > rWidth) {
					// 当测量宽度大于行显示宽度，换行
					showText[rOffset++] = (String)text.subSequence(rStart, i);
					rStart = i;
				}
				// At the end of the text the remaining characters become the last line.
				if (i == n) {
					// 已经到文本结尾
					showText[rOffset] = (String)text.subSequence(rStart, i);
					break;
				}
				i++;
			}
		}
		/**=======================单行换行算法结束=======================*/
		
		float offsetY = interval;
		// 开始按行绘制文本
		int len = showText.length;
		for (int i = 0; i < len; i++) {
			// The array is sized by estimate, so unused trailing slots stay null and stop the
			// drawing.
			if (null == showText[i]) {
				break;
			}
			// The y value is a baseline. The first one sits one line height (descent minus ascent)
			// below the top.
			canvas.drawText(showText[i], 5, offsetY, textPaint);
			offsetY += interval+fm.leading;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Uses default View measuring, so the height comes from the layout params rather than from
		// the wrapped text.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
