/*
 * ItemBase plus an id, a name and a kind; GroupInfo lists these.
 */
package unnamed;

public final class ExtendedItem extends ItemBase {
    public long itemId;
    public String itemName;
    public int kind;
}
