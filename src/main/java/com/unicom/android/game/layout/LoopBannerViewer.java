/*
 * A looping banner carousel. setData stores the title, banners, image loader and navigation
 * callback, finds the ViewFlow and dot indicator, and installs an adapter and a page-change
 * listener that read this view's state back through the static accessors. When more than one page
 * is shown, setData starts auto-scrolling through the handler. Window attach and detach restart
 * and stop that scrolling, and the viewFlow's autoScrolling flag skips a start while one is
 * already marked running.
 */
package com.unicom.android.game.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.unicom.android.widgetviewflow.ViewFlow;

import java.util.ArrayList;
import java.util.List;

import unnamed.Banner;
import unnamed.ImageLoader;
import unnamed.AutoScrollHandler;
import unnamed.LoopBannerPageChangeListener;
import unnamed.BannerPagerAdapter;
import unnamed.NavigationManager;

public class LoopBannerViewer extends RelativeLayout {
	/**
	 * Delay in milliseconds before auto-scrolling resumes after the view is attached to a window.
	 */
	private final long autoScrollDelay = 6000L;
	private Context appContext;
	@SuppressLint({"HandlerLeak"})
	private Handler handler = new AutoScrollHandler(this);
	/**
	 * Page count used for the dots and the starting selection, kept within 1 to 6.
	 */
	private int currentCount;

	public DotIndicatorLayout dotIndicator;

	public ViewFlow viewFlow;

	private String sectionTitle;

	private List<Banner> bannerList;

	public ImageLoader imageLoader;
	private NavigationManager listener;

	public LoopBannerViewer(Context paramContext) {
		this(paramContext, null, 0);
	}

	public LoopBannerViewer(Context paramContext, AttributeSet paramAttributeSet) {
		this(paramContext, paramAttributeSet, 0);
	}

	public LoopBannerViewer(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
	{
		super(paramContext, paramAttributeSet, paramInt);
		this.appContext = paramContext;
	}

	// accessors for the handler, adapter and listener classes of this view
	public static int getBannerCount(LoopBannerViewer paramViewer) {
		return paramViewer.currentCount;
	}

	public static Context getHostContext(LoopBannerViewer paramViewer) {
		return paramViewer.appContext;
	}

	public static String getSectionTitle(LoopBannerViewer paramViewer) {
		return paramViewer.sectionTitle;
	}

	public static List getBanners(LoopBannerViewer paramViewer) {
		return paramViewer.bannerList;
	}

	public static NavigationManager getListener(LoopBannerViewer paramViewer) {
		return paramViewer.listener;
	}

	public final void attachToListView(ListView paramListView)
	{
		if ((this.viewFlow == null) || (this.viewFlow == null)) {
			return;
		}

		this.viewFlow.attachListView(paramListView, this.handler);
	}

	public final void setData(String paramString, List<Banner> paramList, ImageLoader paramImageLoader, NavigationManager paramFragmentActionViewModel) {
		this.sectionTitle = paramString;
		this.bannerList = paramList;
		this.listener = paramFragmentActionViewModel;
		this.viewFlow = ((ViewFlow)findViewById(2131427796));
		this.dotIndicator = ((DotIndicatorLayout)findViewById(2131427438));
		this.imageLoader = paramImageLoader;

		// an empty list still gets one placeholder page
		if ((this.bannerList == null) || (this.bannerList.size() == 0)) {
			// The placeholder is a null entry, so the adapter receives a null banner in this case.
			this.bannerList = new ArrayList();
			this.bannerList.add(null);
		}


		this.viewFlow.setAdapter(new BannerPagerAdapter(this));

		// The count is capped: 10 banners give 6, 3 give 3, and 0 or 1 give 1.
		if (this.bannerList.size() > 6)
			this.currentCount = 6;
		else if (this.bannerList.size() <= 1) {
			this.currentCount = 1;
		}
		else {
			this.currentCount = this.bannerList.size();
		}

		// Dots and auto-scroll apply only with more than one page; a single page hides the
		// indicator.
		if (this.currentCount > 1) {
			this.dotIndicator.setCount(this.currentCount);
			this.dotIndicator.setSelectedPosition(0);
			this.dotIndicator.setVisibility(View.VISIBLE);
			if (handler != null && this.currentCount > 1 && this.viewFlow != null && !this.viewFlow.autoScrolling)
			{
				this.viewFlow.autoScrolling = true;
				// setData sends the first scroll message at once, while onAttachedToWindow waits
				// autoScrollDelay.
				this.handler.sendEmptyMessage(0);
			}
		} else {
			this.currentCount = 1;
			this.dotIndicator.setVisibility(View.GONE);
		}
		// The start index is a multiple of the page count and far from 0, which leaves room to
		// scroll backwards; with 3 pages it is 300.
		this.viewFlow.setSelection(this.currentCount
				* 100);
		this.viewFlow.setOnViewSwitchListener(new LoopBannerPageChangeListener(this));
	}

	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		if (this.handler != null && this.currentCount > 1 && this.viewFlow != null && !this.viewFlow.autoScrolling)
		{
			this.viewFlow.autoScrolling = true;
			this.handler.sendEmptyMessageDelayed(0, this.autoScrollDelay);
		}
	}

	protected void onDetachedFromWindow()
	{
		// Detaching drops every pending handler message and clears the flag, so a later attach can
		// start scrolling again.
		if (this.handler != null && this.currentCount > 1 && this.viewFlow != null)
		{
			this.viewFlow.autoScrolling = false;
			this.handler.removeCallbacksAndMessages(null);
		}
		super.onDetachedFromWindow();
	}
}
