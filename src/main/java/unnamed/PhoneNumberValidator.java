package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks of the form fields: a mobile number is 11 digits starting with 1; a free text (mood) has
 * at most MAX_LENGTH characters.
 */
public final class PhoneNumberValidator {

    static final int MAX_LENGTH = 30;
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    private PhoneNumberValidator() {
    }

    public static boolean isValidPhone(String number) {
        return number != null && MOBILE.matcher(number).matches();
    }

    public static boolean isBlankOrValidPhone(String number) {
        return TextUtils.isEmpty(number) || isValidPhone(number);
    }

    public static boolean isWithinMaxLength(String text) {
        return text == null || text.length() <= MAX_LENGTH;
    }
}
