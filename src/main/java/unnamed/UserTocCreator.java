package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.unicom.android.game.remoting.api.model.UserToc;

/**
 * Reads a UserToc in the order UserToc.writeToParcel writes it.
 */
public final class UserTocCreator implements Parcelable.Creator<UserToc> {

	@Override
	public UserToc createFromParcel(Parcel in) {
		UserToc toc = new UserToc();
		toc.nickname = in.readString();
		toc.avatarUrl = in.readString();
		toc.signature = in.readString();
		toc.score = in.readInt();
		toc.region = in.readString();
		toc.birthday = in.readString();
		toc.email = in.readString();
		toc.phone = in.readString();
		toc.address = in.readString();
		toc.company = in.readString();
		toc.website = in.readString();
		toc.hobby = in.readString();
		toc.rank = in.readInt();
		toc.coins = in.readInt();
		toc.flag = in.readString();
		toc.age = in.readInt();
		toc.vipLevel = in.readInt();
		toc.remark = in.readString();
		return toc;
	}

	@Override
	public UserToc[] newArray(int size) {
		return new UserToc[size];
	}
}
