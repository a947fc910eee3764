package unnamed;

/** What a banner's tap opens: type selects the page, targetId or linkUrl says which. */
public class BannerAction {
    public int type;
    public String targetId;
    public String linkUrl;
    public String imageUrl;
}
