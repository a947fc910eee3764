/*
 * Backs a view pager with a fixed array of fragments and titles page i with titles[i]. The page
 * count comes from the fragment array alone.
 */
package unnamed;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

/**
 * 
 * 渡されたフラグメント配列とタイトル配列でタブを構成するアダプター
 *
 */
public final class FragmentTabAdapter extends FragmentPagerAdapter
{
    private final Fragment[] fragments;
    private final String[] titles;

    public FragmentTabAdapter(Fragment[] f, String[] t, FragmentManager mgr)
    {
    	super(mgr);
    	fragments = f;
        titles = t;
        
    }

    @Override
    public final int getCount()
    {
        return fragments.length;
    }

	@Override
	public final Fragment getItem(int position) {
		return fragments[position];
	}

    @Override
    public final CharSequence getPageTitle(int position)
    {
        // The titles array needs an entry for every fragment index; a shorter array throws
        // ArrayIndexOutOfBoundsException here.
        return titles[position];
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object obj)
    {
        // Only delegates, so the base class's detach handling of the fragment still applies.
        super.destroyItem(container, position, obj);
    }
}
