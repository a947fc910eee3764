package unnamed;

/** Told that the set of play tabs changed. */
public interface TabsChangeListener {
    void onTabsChanged(int resId);
}
