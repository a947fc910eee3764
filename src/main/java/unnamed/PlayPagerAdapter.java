package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.unicom.android.game.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

/** One page per play tab, titled by the tab; remembers the page shown. */
public final class PlayPagerAdapter extends PagerAdapter {
    private final MainActivity activity;
    private final List<Object> tabs;
    private int currentPage;

    public PlayPagerAdapter(MainActivity activity, LayoutInflater inflater, NavigationManager navigator,
            List<?> tabs) {
        this.activity = activity;
        this.tabs = tabs == null ? new ArrayList<Object>() : new ArrayList<Object>(tabs);
    }

    public final void setCurrentPage(int page) {
        currentPage = page;
    }

    public final CharSequence getTabName(int position) {
        return String.valueOf(tabs.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getTabName(position);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(activity);
        page.setText(getTabName(position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
