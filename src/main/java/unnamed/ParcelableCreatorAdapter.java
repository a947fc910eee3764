/*
 * Adapts a ParcelableHelper to Android's Parcelable.ClassLoaderCreator. Both createFromParcel
 * forms call the helper's create, with the one-argument form passing a null class loader; newArray
 * is delegated unchanged.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreatorAdapter<T> implements Parcelable.ClassLoaderCreator<T> {

    private final ParcelableHelper<T> delegate;

    public ParcelableCreatorAdapter(ParcelableHelper<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final T createFromParcel(Parcel in) {
        return this.delegate.create(in, null);
    }

    @Override
    public final T[] newArray(int size) {
        return this.delegate.newArray(size);
    }

    @Override
    public final T createFromParcel(Parcel in, ClassLoader loader) {
        return this.delegate.create(in, loader);
    }
}
