/*
 * A parcelable holder for an item's position, state code and expanded flag, written to a Parcel as
 * three ints.
 */
package com.unicom.android.game.adapters;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ItemEntryCreator;

public class ItemEntry implements Parcelable {
    /**
     * The reading side has to take position, state and the flag in the same order that
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<ItemEntry> CREATOR = new ItemEntryCreator();

    public final boolean expanded;
    /**
     * Every call to the one constructor replaces this -1 initializer.
     */
    public int state = -1;
    public final int position;

    public ItemEntry(int position, int state, boolean expanded) {
        this.position = position;
        this.state = state;
        this.expanded = expanded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(position);
        parcel.writeInt(state);

        // The boolean is stored as the int 1 or 0, so the reader turns it back by comparing with 1
        // or 0.
        if (expanded)
            parcel.writeInt(1);
        else
            parcel.writeInt(0);
    }
}
