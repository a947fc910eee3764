/*
 * Lays out one, two or four banner images in a grid that spans the screen width with a 2.31:1
 * aspect ratio. The constructor measures the display, which requires the context to be an
 * Activity. setBanners stores the items, derives the column count and per-image size from the
 * requested rows and image count, and adds one clickable ImageView per image, loading each image's
 * URL. onLayout then places the children row by row with padding and makes each one visible.
 */
package com.unicom.android.game.layout;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.unicom.android.game.R;
import com.unicom.android.game.utils.ThumbnailUtils;

import java.util.ArrayList;

import unnamed.BannerRotateHandler;
import unnamed.ExtendedItem;
import unnamed.ImageLoader;
import unnamed.TopicBannerClickListener;

/**
 * @ClassName: TopicBannerLayout.java
 * @Package com.unicom.android.game.layout
 * 游戏专题，游戏详情界面，banner图片布局管理，支持一、二、四个bannner，不支持其他个数bannner
 *
 */
public class TopicBannerLayout extends ViewGroup {
	/**
	 * Number of supplied items; it may differ from imageCount.
	 */
	private int itemCount;
	private int index;
	private boolean loaded;
	private int screenWidth = 0;
	private int padding = 0;
	private int bannerHeight;
	private int imageCount;  // banner个数
	private int rowCount;
	private int itemWidth;
	private int itemHeight;
	private int columnCount;
	private ArrayList<ExtendedItem> items = null;
	private Context bannerContext;
	private ImageLoader imageLoader;
	private final long autoScrollDelay = 6000;
	private final float aspectRatio = 2.31f;
	private Handler autoScrollHandler = new BannerRotateHandler(this);

	// 最多显示的banner图片个数必须为1、2、4个中的一个
	public TopicBannerLayout(Context context, ImageLoader imageLoader) {
		super(context);
		this.bannerContext = context;
		this.imageLoader = imageLoader;
		padding = getResources().getDimensionPixelSize(R.dimen.banner_padding);
		DisplayMetrics metric = new DisplayMetrics();
		((Activity) bannerContext).getWindowManager().getDefaultDisplay()
				.getMetrics(metric);
		screenWidth = metric.widthPixels;
		// Example: a width of 1080 px gives 1080 / 2.31 = 467.5, truncated to 467.
		bannerHeight = (int) (metric.widthPixels / aspectRatio);
		setLayoutParams(new ViewGroup.LayoutParams(screenWidth, bannerHeight));
	}

	public static int getIndex(TopicBannerLayout layout) {
		return layout.index;
	}

	public static Context getBannerContext(TopicBannerLayout layout) {
		return layout.bannerContext;
	}

	public static ImageLoader getImageLoader(TopicBannerLayout layout) {
		return layout.imageLoader;
	}

	public static ArrayList getItems(TopicBannerLayout layout) {
		return layout.items;
	}

	public static void setIndex(TopicBannerLayout layout, int index) {
		layout.index = index;
	}

	public static int getImageCount(TopicBannerLayout layout) {
		return layout.imageCount;
	}

	public static int getItemCount(TopicBannerLayout layout) {
		return layout.itemCount;
	}

	public static int getItemWidth(TopicBannerLayout layout) {
		return layout.itemWidth;
	}

	public static int getItemHeight(TopicBannerLayout layout) {
		return layout.itemHeight;
	}

	// itemclick
	private OnClickListener itemClickListener = new TopicBannerClickListener(this);

	/**
	 * Views are built only for an image count of 1, 2 or 4 with at least one item; otherwise only
	 * the fields are updated. New children are added to any that already exist.
	 */
	public final void setBanners(ArrayList<ExtendedItem> items, int rowCount, int imageCount) {
		this.items = items;
		loaded = false;
		// items must be non-null, since size() is called on it directly.
		itemCount = this.items.size();
		// A row count of zero or less falls back to 1.
		if (rowCount > 0) {
			this.rowCount = rowCount;
		} else {
			this.rowCount = 1;
		}
		this.imageCount = imageCount;
		if ((this.imageCount == 1 || imageCount == 2 || imageCount == 4)
					&& this.itemCount > 0) {
			// 计算每一张图片大小，及bannner个数
			columnCount = this.imageCount / (this.rowCount);
			if (this.imageCount % this.rowCount != 0 ) {
				columnCount = columnCount + 1;
			}
			// Example: screen 1080, padding 5, 2 columns gives (1080 - 2*5*3) / 2 = 525. A
			// bannerHeight of 467 with 2 rows gives (467 - 20) / 2 = 223.
			itemWidth = (this.screenWidth - 2 * padding * (columnCount + 1))
					/ columnCount;
			itemHeight = (this.bannerHeight - 2 * padding * (this.rowCount))
					/ this.rowCount;

			// Runs imageCount times even when there are fewer items. Extra images get a null URL
			// and keep the default background.
			for (int i = 0; i < this.imageCount; i++) {
				ImageView image = new ImageView(this.bannerContext);
				image.setScaleType(ImageView.ScaleType.FIT_XY);
				// Hidden until onLayout positions it.
				image.setVisibility(GONE);
				// Each image's id equals its position, 0 to imageCount-1.
				image.setId(i);
				image.setOnClickListener(itemClickListener);
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
						itemWidth, itemHeight);
				String resourceUrl = null;
				if (i < itemCount) {
					ExtendedItem resource = this.items.get(i);
					resourceUrl = resource.itemName;
				}
				image.setBackgroundResource(R.drawable.banner_default);
				ThumbnailUtils.loadIntoView(resourceUrl, null, imageLoader, image, itemWidth, itemHeight, 10f, 10f);
				addView(image, params);
			}
			index = 0;
		}
	}

	@Override
	@SuppressLint("DrawAllocation")
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int x;
		int y;
		int q = 0;
		int curLeft = 0;

		for (int p = 0; p < rowCount; p++) {
			// Each row starts 2*padding from the left and advances itemWidth + 2*padding per
			// column.
			curLeft = 2 * padding;
			// Row tops step by itemHeight + 2*padding from an initial padding. With padding 5 and
			// itemHeight 223, row 0 starts at 5 and row 1 at 238.
			y = p * (itemHeight + 2 * padding) + padding;
			for (int m = 0; m < columnCount; m++) {
				x = curLeft;
				// Children are indexed row-major; a missing child ends the current row.
				q = m + p * columnCount;
				View view = getChildAt(q);
				if (view != null) {
					int right_x = x + itemWidth;
					int bottom_y = y + itemHeight;
					view.layout(x, y, right_x, bottom_y);
					view.setVisibility(VISIBLE);
					curLeft += itemWidth;
					curLeft += 2 * padding;
				} else {
					break;
				}
			}
		}
	}
}
