package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.unicom.android.game.adapters.ItemEntry;

/**
 * Reads an ItemEntry in the order ItemEntry.writeToParcel writes it.
 */
public final class ItemEntryCreator implements Parcelable.Creator<ItemEntry> {

	@Override
	public ItemEntry createFromParcel(Parcel in) {
		int position = in.readInt();
		int state = in.readInt();
		return new ItemEntry(position, state, in.readInt() == 1);
	}

	@Override
	public ItemEntry[] newArray(int size) {
		return new ItemEntry[size];
	}
}
