/*
 * Parcelable record of one installed package: label, version, APK size, update time and whether it
 * can be launched. PackageInfoCache fills these records, but only flag, status and label travel
 * through a Parcel.
 */
package com.unicom.android.packagemanager;

import android.os.Parcel;
import android.os.Parcelable;

public class GamePackageInfo implements Parcelable {
    public int flag;
    public String label;
    public String packageName;
    public int status;
    public int versionCode;
    public String versionName;
    public long lastUpdateTime;
    public long size;
    public boolean launchable;

    /**
     * status starts at -1 in every constructor.
     */
    public GamePackageInfo(){
        status = -1;
    }

    GamePackageInfo(String label, String packageName, int versionCode, String versionName, boolean launchable){
        this.label = label;
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.versionName = versionName;
        status = -1;
        this.launchable = launchable;
    }
    
    GamePackageInfo(String label, String packageName, int versionCode, String versionName, long createTime, long size, boolean launchable){
        this(label,packageName,versionCode,versionName,launchable);
        this.size=size;
        lastUpdateTime=createTime;
    }
   
    public int describeContents(){
        return 0;
    }
    
    /**
     * Writes flag, status and label in that order, and GamePackageInfoCreator.readFromParcel reads
     * them back in the same order, so the two must change together. Every other field is lost
     * across a Parcel.
     */
    public void writeToParcel(Parcel parcel, int flags){
        parcel.writeInt(flag);
        parcel.writeInt(status);
        parcel.writeString(label);
    }
    
    public static final Parcelable.Creator CREATOR = new GamePackageInfoCreator();
}
