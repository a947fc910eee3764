package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.unicom.android.game.packagemanager.GamePackageInfo;

/**
 * Reads a GamePackageInfo in the order GamePackageInfo.writeToParcel writes it.
 */
public final class GamePackageInfoCreator implements Parcelable.Creator<GamePackageInfo> {

	@Override
	public GamePackageInfo createFromParcel(Parcel in) {
		GamePackageInfo info = new GamePackageInfo();
		info.installState = in.readInt();
		info.flags = in.readInt();
		info.packageName = in.readString();
		return info;
	}

	@Override
	public GamePackageInfo[] newArray(int size) {
		return new GamePackageInfo[size];
	}
}
