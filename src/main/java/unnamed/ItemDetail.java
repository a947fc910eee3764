package unnamed;

/** A battle hall item's detail label: its caption and its content. */
public class ItemDetail {
    public String label;
    public String content;
}
