package com.unicom.android.layout;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.unicom.android.actions.ActionDispatcher;
import com.unicom.android.game.R;
import com.unicom.android.model.BannerInfo;
import com.unicom.android.network.ImageViewLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Looping banner pager with one dot per banner. With more than one banner it turns to the next
 * one every 6 seconds. A tap reports the banner and opens its target through ActionDispatcher.
 */
public class LoopBannerViewer extends RelativeLayout {

	private static final long AUTO_SCROLL_DELAY = 6000L;
	/** At most this many banners are shown. */
	private static final int MAX_COUNT = 6;

	private final ViewPager pager;
	private final LinearLayout dots;
	private final Handler handler = new Handler();
	private final List<ViewGroup> parents = new ArrayList<ViewGroup>();
	private List<BannerInfo> banners = new ArrayList<BannerInfo>();
	private ImageViewLoader imageLoader;
	private String source;
	private int count;

	private final Runnable autoScroll = new Runnable() {
		@Override
		public void run() {
			pager.setCurrentItem(pager.getCurrentItem() + 1, true);
			handler.postDelayed(this, AUTO_SCROLL_DELAY);
		}
	};

	public LoopBannerViewer(Context context) {
		this(context, null);
	}

	public LoopBannerViewer(Context context, AttributeSet attrs) {
		super(context, attrs);
		pager = new ViewPager(context);
		pager.setId(R.id.loop_banner_pager);
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		dots = new LinearLayout(context);
		LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		dotsParams.addRule(ALIGN_PARENT_BOTTOM);
		dotsParams.addRule(CENTER_HORIZONTAL);
		int margin = (int) (6 * getResources().getDisplayMetrics().density);
		dotsParams.bottomMargin = margin;
		addView(dots, dotsParams);
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectDot(position % count);
			}
		});
	}

	public void setParentScrollView(ViewGroup parent) {
		if (parent != null && !parents.contains(parent)) {
			parents.add(parent);
		}
	}

	public void setBannerData(List banners, ImageViewLoader imageLoader, String source) {
		setData(banners, imageLoader, source);
	}

	public void setBanners(List banners, ImageViewLoader imageLoader, String source) {
		setData(banners, imageLoader, source);
	}

	/**
	 * Shows the banners (the first six); an empty list shows one placeholder page.
	 */
	public void setData(List banners, ImageViewLoader imageLoader, String source) {
		this.imageLoader = imageLoader;
		this.source = source;
		this.banners = new ArrayList<BannerInfo>();
		if (banners != null) {
			for (int i = 0; i < banners.size() && i < MAX_COUNT; i++) {
				this.banners.add((BannerInfo) banners.get(i));
			}
		}
		count = Math.max(1, this.banners.size());
		dots.removeAllViews();
		int size = (int) (7 * getResources().getDisplayMetrics().density);
		for (int i = 0; count > 1 && i < count; i++) {
			View dot = new View(getContext());
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
			lp.leftMargin = lp.rightMargin = size / 2;
			dots.addView(dot, lp);
		}
		pager.setAdapter(new BannerAdapter());
		// Starts on a multiple of count so that page % count is banner 0 and it can loop back.
		pager.setCurrentItem(count > 1 ? count * 100 : 0, false);
		selectDot(0);
		handler.removeCallbacks(autoScroll);
		if (count > 1) {
			handler.postDelayed(autoScroll, AUTO_SCROLL_DELAY);
		}
	}

	private void selectDot(int index) {
		for (int i = 0; i < dots.getChildCount(); i++) {
			dots.getChildAt(i).setBackgroundColor(getResources().getColor(
					i == index ? R.color.banner_dot_selected : R.color.banner_dot_normal));
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean touching = ev.getAction() != MotionEvent.ACTION_UP
				&& ev.getAction() != MotionEvent.ACTION_CANCEL;
		for (ViewGroup parent : parents) {
			parent.requestDisallowInterceptTouchEvent(touching);
		}
		if (touching) {
			handler.removeCallbacks(autoScroll);
		} else if (count > 1) {
			handler.removeCallbacks(autoScroll);
			handler.postDelayed(autoScroll, AUTO_SCROLL_DELAY);
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		handler.removeCallbacks(autoScroll);
		if (count > 1) {
			handler.postDelayed(autoScroll, AUTO_SCROLL_DELAY);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		handler.removeCallbacks(autoScroll);
		super.onDetachedFromWindow();
	}

	private class BannerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return count > 1 ? count * 1000 : count;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			final int index = position % count;
			ImageView image = new ImageView(getContext());
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			final BannerInfo info = banners.isEmpty() ? null : banners.get(index);
			if (info == null) {
				image.setImageResource(R.drawable.default_banner);
			} else {
				imageLoader.displayImage(getContext(), info.bannerUrl, image,
						R.drawable.default_banner, R.drawable.default_banner);
				image.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						ActionDispatcher.report(info, source, index);
						ActionDispatcher.dispatch(getContext(), info, source);
					}
				});
			}
			container.addView(image);
			return image;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
