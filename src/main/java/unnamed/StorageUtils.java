/*
 * Checks whether external storage is mounted and formats byte counts with 1024-based units.
 */
package unnamed;

import android.os.Environment;

import java.text.DecimalFormat;

public final class StorageUtils {
    public static boolean isExternalStorageMounted() {
        String extStorageState = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(extStorageState);
    }

    public static String formatBytes(long size) {
        // Zero or negative sizes return the plain text 0 with no unit.
        if (size <= 0) {
            return "0";
        } else {
            String[] units = new String[]{
                    "B", "KB", "MB", "GB", "TB"
            };
            // Example: 1536 bytes gives a log ratio of about 1.06, so level is 1 and the output is
            // 1.50KB.
            final int level = (int) (Math.log10(size) / Math.log10(1024));
            return new DecimalFormat("#,##0.00").format(size / Math.pow(1024, level)) + units[level];
        }
    }
}
