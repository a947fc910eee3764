/*
 * Data holder for a group and its ExtendedItem list, which stays null until assigned.
 */
package unnamed;

import java.util.ArrayList;

public final class GroupInfo {
    public long groupId;
    public String groupName;
    public int status;
    public long updateTime;
    public int count;
    public int groupType;
    public ArrayList<ExtendedItem> items;
}
