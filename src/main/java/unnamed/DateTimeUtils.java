/*
 * Formats dates with fixed patterns, creating a new SimpleDateFormat in the default locale on each
 * call. It returns null for a null date and for any exception thrown while formatting.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具类
 */
public final class DateTimeUtils {

    /**
     * Chinese weekday names ordered from Sunday at index 0 to Saturday at index 6.
     */
    private static final String[] WEEKDAYS = {
            "星期日",
            "星期一",
            "星期二",
            "星期三",
            "星期四",
            "星期五",
            "星期六"};

    public static String formatCurrentDateTime() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatDate(Date date) {
        // The null check here means a null date returns null without creating a formatter.
        return date == null ? null : format(date, "yyyy-MM-dd");
    }

    private static String format(Date date, String pattern) {
        String dateString = null;
        if (date != null && pattern != null) {
            // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            try {
                dateString = format.format(date);
            } catch (Exception ignored) {
            }
        }
        return dateString;
    }
}
