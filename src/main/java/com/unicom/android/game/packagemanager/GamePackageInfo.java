/*
 * A Parcelable record of an installed package's name, version, APK path, size, modification time
 * and state.
 */
package com.unicom.android.game.packagemanager;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.GamePackageInfoCreator;

public class GamePackageInfo implements Parcelable {

    public String packageName;
    public String versionName;
    public int versionCode;
    public String apkPath = null;
    public long dataSize = 0;
    public long lastModified = 0;
    
    public boolean system;
    /**
     * Defaults to -1, and none of the constructors change it.
     */
    public int flags = -1;

    public int installState;

    public GamePackageInfo() {}
    
    public GamePackageInfo(String name, String versionName, int versionCode, String apkPath, boolean system) {
        this.packageName = name;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.apkPath = apkPath;
        this.system = system;
    }

    /**
     * Adds the data size and modification time, which the public constructor leaves at 0.
     */
    GamePackageInfo(String name, String versionName, int versionCode, String apkPath, long dataSize, long lastModified, boolean system) {
        this(name, versionName, versionCode, apkPath, system);
        this.lastModified = lastModified;
        this.dataSize = dataSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }
    
    public static final Parcelable.Creator<GamePackageInfo> CREATOR = new GamePackageInfoCreator();
    
    @Override
    public void writeToParcel(Parcel p, int parcelableFlags) {
        // Only installState, flags and packageName are written, in this order. The CREATOR has to
        // read them back in the same order, and the other fields are not carried across the
        // parcel.
        p.writeInt(installState);
        p.writeInt(flags);        
        p.writeString(packageName);
    }
}
