/*
 * Recreates NavigationState objects from a Parcel by reading an int and then a string, so the
 * parcel must hold them in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.unicom.android.game.navigationmanager.NavigationState;

public final class NavigationStateCreator implements android.os.Parcelable.Creator  {

    @Override
    public Object createFromParcel(Parcel source) {
        return new NavigationState(source.readInt(), source.readString(), (byte) 0);
    }

    @Override
    public Object[] newArray(int size) {
        return new NavigationState[size];
    }

}
