/*
 * Carries the outcome of an account operation between activities as a Parcelable. The
 * four-argument constructor always builds a success and the five-argument one always builds a
 * failure with a subtitle. AuthResultActivity reads it from the "result" extra to fill its screen.
 */
package com.unicom.android.game.auth;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AccountResultCreator;

public class AccountResult implements Parcelable {
    public static final Parcelable.Creator<AccountResult> CREATOR = new AccountResultCreator();

    public String errorCode;
    public String message;
    public int resultCode;
    public boolean success;
    public String subtitle;
    public String title;

    public AccountResult() {
    }

    /**
     * The success variant: subtitle stays null, so the result screen falls back to its default
     * button text.
     */
    public AccountResult(int resultCode, String errorCode, String title, String message) {
        this.resultCode = resultCode;
        this.success = true;
        this.errorCode = errorCode;
        this.title = title;
        this.message = message;
    }

    /**
     * The failure variant: the subtitle becomes the action button's label on the result screen.
     */
    public AccountResult(int resultCode, String errorCode, String title, String message, String subtitle) {
        this.resultCode = resultCode;
        this.success = false;
        this.errorCode = errorCode;
        this.title = title;
        this.message = message;
        this.subtitle = subtitle;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.resultCode);
        // The flag goes out as a one-element boolean array between resultCode and the strings, so
        // a reader must take the fields in exactly this order.
        dest.writeBooleanArray(new boolean[]{
                this.success
        });
        dest.writeString(this.errorCode);
        dest.writeString(this.title);
        dest.writeString(this.message);
        dest.writeString(this.subtitle);
    }
}
