package unnamed;

/** Told to bind the battle hall list again after an item's action ran. */
public interface BindCallback {
    void onRebind();
}
