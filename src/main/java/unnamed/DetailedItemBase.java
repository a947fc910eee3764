/*
 * Base data holder of public fields with no behavior; ItemCollection extends it with an AppInfo
 * list.
 */
package unnamed;

public class DetailedItemBase {
    public int category;
    public String title;
    public int index;
    public String subtitle;
    public String description;
    public long timestamp;
    public long size;
    public int rank;
    public int score;
    public int count;
    public long expireTime;
    public String tag;
    public int level;
}
