package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.unicom.android.game.auth.AccountResult;

/**
 * Reads an AccountResult in the order AccountResult.writeToParcel writes it.
 */
public final class AccountResultCreator implements Parcelable.Creator<AccountResult> {

	@Override
	public AccountResult createFromParcel(Parcel in) {
		AccountResult result = new AccountResult();
		result.resultCode = in.readInt();
		boolean[] success = new boolean[1];
		in.readBooleanArray(success);
		result.success = success[0];
		result.errorCode = in.readString();
		result.title = in.readString();
		result.message = in.readString();
		result.subtitle = in.readString();
		return result;
	}

	@Override
	public AccountResult[] newArray(int size) {
		return new AccountResult[size];
	}
}
