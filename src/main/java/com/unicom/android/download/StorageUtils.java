/*
 * Reports free bytes on the download cache, data and external partitions, as available blocks
 * times block size. It also formats byte counts with a binary unit.
 */
package com.unicom.android.download;

import android.os.Environment;
import android.os.StatFs;

import java.text.DecimalFormat;

public class StorageUtils {

	public static long getDownloadCacheAvailable() {
		StatFs statFs = new StatFs(Environment.getDownloadCacheDirectory()
				.getPath());
		// Both values are held as long, so the product is computed in long arithmetic.
		long blockSize = statFs.getBlockSize();
		long blocks = statFs.getAvailableBlocks();
		return blocks * blockSize;
	}

	public static String formatSize(final long byteCount) {
		if (byteCount <= 0) {
			return "0";
		}
		String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };
		// The power of 1024 is the logarithm ratio, cut to an int. For example, 1536 gives 3.186 /
		// 3.010 = 1.06, which becomes 1, so 1536 / 1024 formats as "1.50KB".
		int digitGroups = (int) (Math.log10(byteCount) / 
				Math.log10((double)1024));
		String result = new DecimalFormat("#,##0.00")
				.format(byteCount / Math.pow((double)1024, digitGroups))
				+ units[digitGroups];
		return result;
	}

	public static long getDataAvailable() {
		StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
		long blockSize = statFs.getBlockSize();
		long blocks = statFs.getAvailableBlocks();
		return blocks * blockSize;
	}

	public static boolean isExternalStorageMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
	}

	/**
	 * Returns -1 when storage is not mounted, which is distinct from a real 0 bytes free.
	 */
	public static long getExternalAvailable() {
		boolean isMounted = isExternalStorageMounted();
		if (isMounted == false) {
			return -1;
		}
		StatFs statFs = new StatFs(Environment.getExternalStorageDirectory()
				.getPath());
		long blockSize = statFs.getBlockSize();
		long blocks = statFs.getAvailableBlocks();
		return blocks * blockSize;
	}
}
