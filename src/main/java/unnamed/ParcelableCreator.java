/*
 * Adapts a ParcelableHelper to Android's Parcelable.Creator, parsing each parcel with a null
 * second argument and delegating array creation.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator<T> implements Parcelable.Creator<T> {

    final ParcelableHelper<T> parser;

    public ParcelableCreator(ParcelableHelper<T> parser) {
        this.parser = parser;
    }

    @Override
    public final T createFromParcel(Parcel parcel) {
        return parser.parse(parcel, null);
    }

    @Override
    public final T[] newArray(int i) {
        return parser.newArray(i);
    }

}
