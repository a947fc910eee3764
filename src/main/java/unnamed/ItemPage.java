/*
 * One response page: ItemBase fields plus an AppInfo list that starts empty.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemPage extends ItemBase {
    public ArrayList<AppInfo> items = new ArrayList<AppInfo>();
}
