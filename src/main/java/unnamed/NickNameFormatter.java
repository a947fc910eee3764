package unnamed;

import android.text.TextUtils;

/**
 * A user without a nickname is shown under the default player name.
 */
public final class NickNameFormatter {

    static final String DEFAULT_NAME = "沃玩家";

    private NickNameFormatter() {
    }

    public static String format(String nickName) {
        return TextUtils.isEmpty(nickName) ? DEFAULT_NAME : nickName;
    }
}
