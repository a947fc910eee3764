package unnamed;

/** An exchanged gift with the game its code is for. */
public class GiftRecord {
    public GiftItem gift;
    public AppInfo download;
}
