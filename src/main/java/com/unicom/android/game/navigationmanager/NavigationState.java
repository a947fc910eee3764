/*
 * Parcelable pair of a navigation id and a string token. The public id-only constructor gives each
 * instance a random token. writeToParcel writes the id and then the token, so any reader must take
 * them back in that order.
 */
package com.unicom.android.game.navigationmanager;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Random;

import unnamed.NavigationStateCreator;

public class NavigationState implements Parcelable {

	static public final Parcelable.Creator<NavigationState> CREATOR = new NavigationStateCreator();
	public final int id;
	public final String token;

	public NavigationState(int id) {
		// The token is a new Random's signed int in decimal, so it may begin with a minus sign.
		this(id, Integer.toString(new Random().nextInt()));
	}

	private NavigationState(int id, String token) {
		this.id = id;
		this.token = token;
	}

	// Forwards to the private constructor; the extra byte is unused.
	public NavigationState(int id, String token, byte ignored) {
		this(id, token);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(token);
	}
}
