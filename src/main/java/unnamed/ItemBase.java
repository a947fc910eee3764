/*
 * Base data holder of public fields; ExtendedItem and ItemPage extend it with their own ids or
 * lists.
 */
package unnamed;

public class ItemBase {
    public long startTime;
    public long endTime;
    public String label;
    public int flags;
    public String url;
    public String iconUrl;
    public int weight;
    public long createTime;
    public int category;
    public int priority;
    public int extra;
}
