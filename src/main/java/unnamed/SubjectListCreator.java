package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.unicom.android.game.remoting.api.model.list.SubjectList;

import java.util.ArrayList;
import java.util.List;

/** Reads a SubjectList in the order its writeToParcel writes: page tokens, page start, hasMore. */
public final class SubjectListCreator implements Parcelable.Creator<SubjectList> {
    @Override
    public SubjectList createFromParcel(Parcel source) {
        int count = source.readInt();
        List<PageToken> tokens = new ArrayList<PageToken>(count);
        for (int i = 0; i < count; i++) {
            int position = source.readInt();
            tokens.add(new PageToken(position, source.readString()));
        }
        int pageStart = source.readInt();
        return new SubjectList(tokens, pageStart, source.readInt() == 1, (byte) 0);
    }

    @Override
    public SubjectList[] newArray(int size) {
        return new SubjectList[size];
    }
}
