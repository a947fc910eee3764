package unnamed;

/**
 * Hears the pages of a CustomViewAbove: 0 and 2 are the menus, 1 the content.
 */
public interface PageScrollListener {

	void onPageSelected(int position);

	void onPageScrollStateChanged(int state);
}
