/*
 * Static helpers for the push shell. They set and cancel one-shot alarms, read a stream into
 * bytes, hash a file into a lowercase hex MD5 string, check network and external storage state,
 * and read a logging switch from an assets properties file. bytesToString supplies the hex form
 * for getMD5FromFile. convert2Byte and isLogAwailable release their streams through close, which
 * prints IOExceptions instead of throwing them. Failures are printed and come back as null or
 * false rather than thrown.
 */
package com.unicom.push.shell.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Properties;

public class Constant {

	private static final String TAG = Constant.class.getSimpleName();
	private static final int BUFFER_SIZE = 1024;
	private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5',
			'6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	/**
	 * 设置定时器启动一个PendingIntent
	 * 
	 * @param context
	 * @param alarmType
	 * @param interval
	 * @param operation
	 *            设置一个PendingIntent对象，到点时间时这个对象会被广播出去。这个intent被启动。
	 */
	public static void addAlarm(Context context, int alarmType, long interval,
			PendingIntent operation) {
		AlarmManager mgr = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		// The trigger is an absolute wall-clock time of now plus interval milliseconds, which
		// suits the RTC alarm types. set replaces any earlier alarm registered with an equal
		// PendingIntent.
		mgr.set(alarmType, System.currentTimeMillis() + interval, operation);
	}
	/**
	 * 将byte[]转为String 用于计算文件的md5值
	 * @param data
	 * @return
	 */
	public static String bytesToString(byte[] data) {
		// Each byte becomes two hex characters, high nibble first. For byte -1, k is -1, so
		// (k>>>4)&0x0F is 15 and k&0x0F is 15, giving "ff"; byte 0x0A gives "0a". An empty array
		// gives an empty string.
		char[] buf = new char[data.length * 2];
		for (int i = 0, j = 0, k; i < data.length; i++) {
			k = data[i];
			buf[j++] = HEX_DIGITS[(k >>> 4) & 0x0F];
			buf[j++] = HEX_DIGITS[k & 0x0F];
		}
		return new String(buf);
	}
    /**
     * 删除定时器对象
     * @param cxt
     * @param operation
     */
    public static void cancelAlarm(Context cxt, PendingIntent operation) {
        AlarmManager mgr = (AlarmManager) cxt.getSystemService(Context.ALARM_SERVICE);
        // Removes any alarm whose PendingIntent matches this one.
        mgr.cancel(operation);
    }
    /**
     * 关闭流资源
     * @param cls
     */
	public static void close(Closeable cls) {
		// A null argument is ignored, and close errors are printed, not rethrown.
		if (cls != null) {
			try {
				cls.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * 把一个流转为byte[]
	 * @param ins
	 * @return
	 */
    public static byte[] convert2Byte(InputStream ins) {
        // Returns null only for a null stream. After a read error, the bytes read so far are
        // returned. The buffered wrapper and the caller's stream are both closed in every case.
        byte[] data = null;
        if (ins != null) {
            BufferedInputStream bis = new BufferedInputStream(ins);
            ByteArrayOutputStream baos = new ByteArrayOutputStream(
                    BUFFER_SIZE);
            byte[] buff = new byte[BUFFER_SIZE];
            int len = 0;
            try {
                while ((len = bis.read(buff)) != -1) {
                    baos.write(buff, 0, len);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                close(bis);
                close(ins);
            }
            data = baos.toByteArray();
            close(baos);
        }
        return data;
    }
	/**
	 * 检查文件的MD5值
	 * @return
	 */
	public static String getMD5FromFile(String path) {
		String md5 = null;
		try {
			File f = new File(path);
			// A missing file gives null without an exception. If a read fails, the finally block
			// still closes the stream, md5 stays null and null is returned.
			if (f.exists()) {
				MessageDigest md = MessageDigest.getInstance("MD5");
				FileInputStream fin = new FileInputStream(f);
				try {
					byte[] buff = new byte[BUFFER_SIZE];
					int len = 0;
					while ((len = fin.read(buff)) != -1) {
						md.update(buff, 0, len);
					}
				} finally {
					fin.close();
				}
				md5 = bytesToString(md.digest());
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return md5;
	}
	/**
	 * 判断时候有网络
	 * @param cxt
	 * @return
	 */
	public static boolean isConnected(Context cxt) {
		ConnectivityManager cmg = (ConnectivityManager) cxt
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cmg.getActiveNetworkInfo();
		// True only when an active network exists and reports CONNECTED, so a network that is
		// still connecting counts as offline.
		return null != info
				&& info.getState() == NetworkInfo.State.CONNECTED ? true
				: false;
	}
	/**
	 * 判断是能进行写入log操作 读取assets中unicom.properties的配置
	 * @param cxt
	 * @return
	 */
	public static boolean isLogAwailable(Context cxt) {
		boolean flag = false;
		if (cxt != null) {
			try {
				Properties prop = new Properties();
				// A missing asset or unreadable file is caught below and leaves the result false.
				InputStream in = cxt.getAssets().open("unicom.properties");
				try {
					prop.load(in);
				} finally {
					close(in);
				}
				// Boolean.parseBoolean gives true only for "true" in any letter case, so values
				// such as "1" or "yes" leave logging off.
				String value = prop.getProperty("cat_log_awialable");
				if (!TextUtils.isEmpty(value)) {
					flag = Boolean.parseBoolean(value);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return flag;
	}
	/**
	 * 判断SD卡存在
	 * @return
	 */
	public static boolean isSDCardAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
	}
}
