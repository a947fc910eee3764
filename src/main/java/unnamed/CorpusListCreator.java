package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.unicom.android.game.remoting.api.model.list.CorpusList;

import java.util.ArrayList;
import java.util.List;

/** Reads a CorpusList in the order its writeToParcel writes: id and title per item, item count, hasMore. */
public final class CorpusListCreator implements Parcelable.Creator<CorpusList> {
    @Override
    public CorpusList createFromParcel(Parcel source) {
        int count = source.readInt();
        List<PageItem> items = new ArrayList<PageItem>(count);
        for (int i = 0; i < count; i++) {
            int id = source.readInt();
            items.add(new PageItem(id, source.readString()));
        }
        int itemCount = source.readInt();
        return new CorpusList(items, itemCount, source.readInt() == 1, (byte) 0);
    }

    @Override
    public CorpusList[] newArray(int size) {
        return new CorpusList[size];
    }
}
