package unnamed;

/** The head of the VIP order page: its cover, header title and product name. */
public class VipOrderHeadInfo {
    public String coverUrl;
    public String title;
    public String name;
    public String linkUrl;
}
