/*
 * Mutable data holder with public fields only and no behavior; its ads list of AdResource stays
 * null until assigned.
 */
package unnamed;

import com.unicom.android.game.resource.model.AdResource;

import java.util.ArrayList;

public final class AdGroup {
    public long groupId;
    public String groupName;
    public int status;
    public long updateTime;
    public long expireTime;
    public int count;
    public int groupType;
    public ArrayList<AdResource> ads;
}
