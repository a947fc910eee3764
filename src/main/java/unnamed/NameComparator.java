package unnamed;

import com.unicom.android.game.battle.BattleHallList;

import java.util.Comparator;

/** Orders battle hall items by their game's name. */
public final class NameComparator implements Comparator<BattleHallItem> {
    public NameComparator(BattleHallList list, UserProfile userProfile) {
    }

    @Override
    public int compare(BattleHallItem a, BattleHallItem b) {
        String x = a.appInfo.appName == null ? "" : a.appInfo.appName;
        String y = b.appInfo.appName == null ? "" : b.appInfo.appName;
        return x.compareTo(y);
    }
}
