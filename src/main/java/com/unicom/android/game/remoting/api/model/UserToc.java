/*
 * Parcelable user profile made of public fields; writeToParcel flattens it into a Parcel, and
 * UserTocCreator is the CREATOR that rebuilds it.
 */
package com.unicom.android.game.remoting.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.UserTocCreator;

public class UserToc implements Parcelable {
    public int score;
    public String nickname;
    public String avatarUrl;
    public String signature;
    public String region;
    public String birthday;
    public String email;
    public String phone;
    public String address;
    public String company;
    public String website;
    public String hobby;
    public int rank;
    public int coins;
    public int age;
    /**
     * Starts as "0" rather than null, and remark below starts empty, so both are written as
     * non-null strings unless reassigned.
     */
    public String flag="0";
    public int vipLevel;
    public String remark="";

    public static final Parcelable.Creator<UserToc> CREATOR = new UserTocCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickname);
        dest.writeString(avatarUrl);
        dest.writeString(signature);
        dest.writeInt(score);
        dest.writeString(region);
        dest.writeString(birthday);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(address);
        dest.writeString(company);
        dest.writeString(website);
        dest.writeString(hobby);
        dest.writeInt(rank);
        dest.writeInt(coins);
        dest.writeString(flag);
        dest.writeInt(age);
        dest.writeInt(vipLevel);
        dest.writeString(remark);
    }
}
