package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.unicom.android.game.remoting.api.model.list.CommentList;

import java.util.ArrayList;
import java.util.List;

/** Reads a CommentList in the order its writeToParcel writes: page tokens, page start, hasMore. */
public final class CommentListCreator implements Parcelable.Creator<CommentList> {
    @Override
    public CommentList createFromParcel(Parcel source) {
        int count = source.readInt();
        List<PageToken> tokens = new ArrayList<PageToken>(count);
        for (int i = 0; i < count; i++) {
            int position = source.readInt();
            tokens.add(new PageToken(position, source.readString()));
        }
        int pageStart = source.readInt();
        return new CommentList(tokens, pageStart, source.readInt() == 1, (byte) 0);
    }

    @Override
    public CommentList[] newArray(int size) {
        return new CommentList[size];
    }
}
