package unnamed;

/** A game's notice: type 0 none, 1 detail, 2 link, 3 action; text and url go with it. */
public class NoticeInfo {
    public int type;
    public String text;
    public String url;
}
