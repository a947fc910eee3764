package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.unicom.android.game.battle.BattleHallList;

import java.util.ArrayList;
import java.util.List;

/** Reads a BattleHallList in the order its writeToParcel writes: page tokens, page start, hasMore. */
public final class BattleHallListCreator implements Parcelable.Creator<BattleHallList> {
    @Override
    public BattleHallList createFromParcel(Parcel source) {
        int count = source.readInt();
        List<PageToken> tokens = new ArrayList<PageToken>(count);
        for (int i = 0; i < count; i++) {
            int position = source.readInt();
            tokens.add(new PageToken(position, source.readString()));
        }
        int pageStart = source.readInt();
        return new BattleHallList(tokens, pageStart, source.readInt() == 1, (byte) 0);
    }

    @Override
    public BattleHallList[] newArray(int size) {
        return new BattleHallList[size];
    }
}
