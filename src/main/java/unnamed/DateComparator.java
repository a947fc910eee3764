package unnamed;

import com.unicom.android.game.battle.BattleHallList;

import java.util.Comparator;

/** Orders battle hall items by their game's date (yyyy-MM-dd text), latest first. */
public final class DateComparator implements Comparator<BattleHallItem> {
    public DateComparator(BattleHallList list, UserProfile userProfile) {
    }

    @Override
    public int compare(BattleHallItem a, BattleHallItem b) {
        String x = a.appInfo.appDate == null ? "" : a.appInfo.appDate;
        String y = b.appInfo.appDate == null ? "" : b.appInfo.appDate;
        return y.compareTo(x);
    }
}
