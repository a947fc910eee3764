/*
 * No-op PageScrollListener, so subclasses override only the callbacks they need.
 */
package unnamed;

public class PageChangeListenerBase implements PageScrollListener {

    public PageChangeListenerBase() {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
    }
}
