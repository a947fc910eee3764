/*
 * Pages are Fragments that subclasses build through createFragment. instantiateItem and
 * destroyItem queue add, attach and detach steps on one shared FragmentTransaction. finishUpdate
 * commits and runs that transaction at the end of each pager update. Fragments are tagged by
 * container id and position, so a detached fragment is found and reattached rather than rebuilt.
 * setPrimaryItem passes true to a and b on the new current page and false on the one it replaces.
 */
package unnamed;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

public abstract class TabFragmentPagerAdapter extends PagerAdapter {

    private final FragmentManager fragmentManager;

    private FragmentTransaction transaction = null;
    private Fragment currentPrimary =  null;

    public TabFragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    private static String makeFragmentTag(int id, long index) {
        // Container id 7 and position 2 give "android:switcher:7:2", one tag per position per
        // container.
        return "android:switcher:" + id + ":" + index;
    }

    public abstract Fragment createFragment(int position);

    @Override
    public final Object instantiateItem(final ViewGroup container, int position) {
        // Opened lazily and shared by all instantiateItem and destroyItem calls until finishUpdate
        // commits it.
        if(transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        long itemId = (long) position;
        String name = makeFragmentTag(container.getId(), itemId);
        Fragment fragment = fragmentManager.findFragmentByTag(name);
        if(fragment != null) {
            transaction.attach(fragment);
        } else {
            fragment = createFragment(position);
            transaction.add(container.getId(), fragment, makeFragmentTag(container.getId(), itemId));
        }
        // Any page that is not the current primary, a reattached one included, gets false for a
        // and b.
        if(fragment != currentPrimary) {
            fragment.a(false);
            fragment.b(false);
        }
        return fragment;
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        if(transaction != null) {
            // The commit may run even after the host's state is saved; running pending
            // transactions at once gives added fragments their views before isViewFromObject
            // checks them.
            transaction.commitAllowingStateLoss();
            transaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if(transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        // Detach keeps the fragment in the manager under its tag, so instantiateItem can reattach
        // it later.
        transaction.detach((Fragment) object);
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if(fragment != currentPrimary) {
            if(currentPrimary != null) {
                currentPrimary.a(false);
                currentPrimary.b(false);
            }
            if(fragment != null) {
                fragment.a(true);
                fragment.b(true);
            }
            currentPrimary = fragment;
        }
    }

    @Override
    public final boolean isViewFromObject(View arg0, Object arg1) {
        return ((Fragment) arg1).getView() == arg0;
    }
}
