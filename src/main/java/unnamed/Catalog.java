/*
 * Data holder pairing an items list and a groups list, both null until set.
 */
package unnamed;

import java.util.ArrayList;

public final class Catalog {
    public ArrayList<ItemBase> items ;
    public ArrayList<GroupInfo> groups ;
}
