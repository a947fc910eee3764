/*
 * Shows a horizontally scrolling row of tab titles that follows a ViewPager. onFinishInflate finds
 * the tab strip, and setViewPager fills it with one clickable text view per page title. As the
 * pager scrolls, onPageScrolled moves the strip's indicator and scrolls the row so the current tab
 * stays near the left edge, inset by titleOffset. onPageSelected marks a tab only when the pager
 * is idle. setViewPager must follow inflation and needs a pager that already has an adapter.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.unicom.android.game.R;

import unnamed.TabClickListener;
import unnamed.TabLayoutListener;
import unnamed.TabStateHolder;

public class PlayTabContainer
        extends HorizontalScrollView
        implements ViewPager.OnPageChangeListener {

    /**
     * Inset in pixels left before the current tab, read from a dimension resource.
     */
    private final int titleOffset;
    /**
     * Last scroll position applied, so repeated calls with the same target do not scroll again.
     */
    private int lastScrollX;
    private PlayTabStrip tabStrip;
    /**
     * Last state passed to onPageScrollStateChanged; 0 is ViewPager's idle state.
     */
    private int scrollState;
    private ViewPager viewPager;

    public PlayTabContainer(Context context) {
        this(context, null);
    }

    public PlayTabContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        titleOffset = context.getResources().getDimensionPixelSize(R.dimen.play_tab_strip_title_offset);
    }

    public static ViewPager getViewPager(PlayTabContainer container) {
        return container.viewPager;
    }

    public static PlayTabStrip getTabStrip(PlayTabContainer container) {
        return container.tabStrip;
    }

    public static TabStateHolder getDefaultTabs() {
        return null;
    }

    private void scrollToTabOffset(int pos, int offset) {
        // Returns early before setViewPager adds tabs, when getChildAt would return null.
        if (this.tabStrip.getChildCount() == 0) {
            return;
        }

        int tabPosition = this.tabStrip.getChildAt(pos).getLeft();
        int newPosition = offset + tabPosition;
        // Only the first tab at rest scrolls to its exact left edge, 0. With a tab left of 300, an
        // offset of 0 and a titleOffset of 40, the row scrolls to 260.
        if ((pos > 0) || (offset > 0)) {
            newPosition -= titleOffset;
        }
        if (newPosition != this.lastScrollX) {
            this.lastScrollX = newPosition;
            scrollTo(newPosition, 0);
        }
    }

    public static void scrollToTab(PlayTabContainer container, int position) {
        container.scrollToTabOffset(position, 0);
    }

    @Override
    public final void onPageSelected(int pos) {
        // Ignored while the user drags or the pager settles, because onPageScrolled already moves
        // the strip then.
        if (this.scrollState == 0) {
            this.tabStrip.setSelectedPosition(pos);
            scrollToTabOffset(pos, 0);
        }
    }

    @Override
    public final void onPageScrolled(int pos, float offset, int px) {
        if (this.tabStrip.getChildCount() == 0) {
            return;
        }

        tabStrip.setPositionAndOffset(pos, offset);
        View currentTab = tabStrip.getChildAt(pos);
        // Converts the scroll fraction into pixels of the current tab: a 120 px tab at offset 0.5
        // gives 60.
        int newPosition = (int) (currentTab.getWidth() * offset);
        scrollToTabOffset(pos, newPosition);
    }

    public final void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        PagerAdapter adapter = this.viewPager.getAdapter();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Each tab's listener holds its page index, and the layout listener is added after all
        // tabs exist.
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView v = (TextView) inflater.inflate(R.layout.play_tab_strip_text, this.tabStrip, false);
            v.setText(adapter.getPageTitle(i));
            v.setOnClickListener(new TabClickListener(this, i));
            this.tabStrip.addView(v);
        }
        this.tabStrip.getViewTreeObserver().addOnGlobalLayoutListener(new TabLayoutListener(this));
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        this.scrollState = state;
    }

    public final void selectTab(int pos) {
        // Only recolors the tab; it neither scrolls the row nor changes the pager page.
        this.tabStrip.setSelectedColor(pos);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tabStrip = ((PlayTabStrip) findViewById(R.id.pager_tab_strip));
    }
}
