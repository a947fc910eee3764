package unnamed;

/** A VIP monthly order; prices are in cents. */
public class VipOrder {
    public String title;
    public int price;
    public int discount;
    public String productId;
    public String serviceId;
}
