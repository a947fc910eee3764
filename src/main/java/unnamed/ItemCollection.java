/*
 * DetailedItemBase plus an AppInfo list that starts empty rather than null.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemCollection extends DetailedItemBase {
    public ArrayList<AppInfo> items = new ArrayList<AppInfo>();
}
