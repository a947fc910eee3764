package unnamed;

/** A gift's condition (type 1) or exchange count (type 2); with two values the first is struck out. */
public class GiftRequirement {
    public int type;
    public Integer[] values = new Integer[0];
    public String unit;
}
