package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.unicom.android.game.protos.Browse;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a Browse in the order Browse.writeToParcel writes it.
 */
public final class BrowseCreator implements Parcelable.Creator<Browse> {

	@Override
	public Browse createFromParcel(Parcel in) {
		int code = in.readInt();
		String title = in.readString();
		String summary = in.readString();
		int size = in.readInt();
		List<BrowseItem> items = new ArrayList<BrowseItem>(size);
		for (int i = 0; i < size; i++) {
			items.add(new BrowseItem(in.readInt(), in.readString()));
		}
		return new Browse(code, title, summary, items);
	}

	@Override
	public Browse[] newArray(int size) {
		return new Browse[size];
	}
}
