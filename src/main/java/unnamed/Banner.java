package unnamed;

/**
 * One entry of a listing: an image with its click action, or a game card (app), a play game
 * (singleItem) or a subject period (card). alternate picks the thumbnail binding.
 */
public class Banner {
    public BannerAction action;
    public AppInfo app;
    public PlayGameInfo singleItem;
    public SubjectCardInfo card;
    public Info info;
    public Badge badge;
    public boolean alternate;

    public static class Info {
        /** 2 shows the app's detail row under the thumbnail. */
        public int kind;
    }

    public static class Badge {
        public int level;
    }
}
