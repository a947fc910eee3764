/*
 * Three-tab pager whose pages are built on demand from three loaders: events, games and comments.
 * The constructor makes one TabInfo per tab and loads the three titles from string resources, and
 * getCount and getPageTitle read those titles. instantiateItem builds the TabContent for the tab
 * index, restores its saved Bundle and adds its view to the container. destroyItem removes the
 * view, stores the page's saved state in its TabInfo and releases the page.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.android.game.R;

import java.util.ArrayList;
import java.util.List;

public final class TabbedPagerAdapter extends PagerAdapter {
   private final Context context;
   private final TopEventsLoader wallSource;
   private final TopGamesLoader playSource;
   private final TopCommentsLoader commentSource;
   private final NavigationManager dataSource;
   private final ImageLoader imageLoader;
   private final LayoutInflater inflater;
   private final int pageCount;
   /**
    * Read only when the comments tab is built, so it takes effect only if set before that page is
    * instantiated.
    */
   public boolean hasLoaded = false;
   List<TabInfo> tabs;
   private final List<String> tabTitles;

   public TabbedPagerAdapter(Context context, LayoutInflater inflater, TopEventsLoader wallSource, TopGamesLoader playSource, TopCommentsLoader commentSource, NavigationManager dataSource, ImageLoader imageLoader, int pageCount) {
      this.context = context;
      this.wallSource = wallSource;
      this.playSource = playSource;
      this.commentSource = commentSource;
      this.pageCount = pageCount;
      this.tabs = new ArrayList();
      this.inflater = inflater;
      this.dataSource = dataSource;
      this.imageLoader = imageLoader;
      this.tabs.add(new TabInfo(this, 0));
      this.tabs.add(new TabInfo(this, 1));
      this.tabs.add(new TabInfo(this, 2));
      List tabTitles = new ArrayList();
      tabTitles.add(this.context.getString(R.string.tabbed_top_wall));
      tabTitles.add(this.context.getString(R.string.tabbed_wo_play));
      tabTitles.add(this.context.getString(R.string.tabbed_top_comments));
      this.tabTitles = tabTitles;
   }

   public final int getCount() {
      return this.tabTitles.size();
   }

   public final CharSequence getPageTitle(int position) {
      return (CharSequence)this.tabTitles.get(position);
   }

   public final Object instantiateItem(ViewGroup container, int position) {
      TabContent tab = null;
      TabInfo info = this.tabs.get(position);
      // tabIndex equals the position, since tabs are added as 0, 1 and 2 in order; position 2, for
      // example, builds CommunityListTab on commentSource.
      switch(info.tabIndex) {
         case 0:
            tab = new UserEventsTab(this.context, this.dataSource, this.imageLoader, this.inflater, this.wallSource);
            break;
         case 1:
            tab = new CommunityTabContent(this.context, this.dataSource, this.imageLoader, this.inflater, this.playSource);
            break;
         case 2:
            tab = new CommunityListTab(this.context, this.dataSource, this.imageLoader, this.inflater, this.commentSource, this.hasLoaded);
      }

      // On first display info.state is still null; after a destroyItem it holds the saved Bundle.
      tab.restoreState(info.state);
      info.view = tab;
      container.addView(tab.getView());
      return tab;
   }

   /**
    * Does nothing: pages are added to and removed from the container directly, with no transaction
    * to commit.
    */
   public final void finishUpdate(ViewGroup container) {}

   public final void destroyItem(ViewGroup container, int pos, Object object) {
      TabContent tabContent = (TabContent)object;
      ((ViewPager)container).removeView(tabContent.getView());
      TabInfo tabInfo = this.tabs.get(pos);
      // Saving into tabInfo before release lets the next instantiateItem for pos restore the page.
      Bundle bar = tabInfo.view.saveState();
      tabInfo.state = bar;
      tabInfo.view = null;
      tabContent.release();
   }

   public final boolean isViewFromObject(View view, Object object) {
      // A key matches only if it is a TabContent whose own view is the given view.
      return object instanceof TabContent && ((TabContent)object).getView() == view;
   }
}
