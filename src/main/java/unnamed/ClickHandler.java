package unnamed;

/** Told of a battle hall item's action tap before the action runs. */
public interface ClickHandler {
    void onItemClick(AppInfo app);
}
