/*
 * Logs messages through static warning, info and error calls. Each call sends to the Android log
 * when its own switch is on, and when TO_FILE is set it also appends a line to a shared in-memory
 * buffer. Once that buffer reaches 2048 characters, a new thread appends its contents to a per-day
 * file under the sRootDir/logs directory on external storage. setLogState sets the switches from
 * the assets properties file or from a given flag, and file output is also turned on whenever the
 * sRootDir directory already exists.
 */
package com.unicom.push.shell.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MsgLogger {
	
	public static boolean LOG_ON_W = false; // log warning
													// on/off
	public static boolean LOG_ON_I = false; // log infomation
													// on/off
	public static boolean LOG_ON_E = false; // log error
													// on/off
	
	private static int LOG_MAX_BUFFER = 2 * 1024;
	
	//写数据的标志位
	public static boolean TO_FILE = false;
	//写数据的buffer
	private static StringBuffer LOG_BUFFER = new StringBuffer();
	public static Context context = null;
	public static String sRootDir = "unicom";
	public static final String FORMAT_DATETIME = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_DATE = "yyyy-MM-dd";
	/**
	 * 清空log
	 */
	public static void clear() {
		new Thread() {
			public void run() {
			}
		}.start();
		
	}
	
	/**
	 * Returns the seconds elapsed since time, a millisecond timestamp; a start 1500 ms ago gives
	 * 1.5.
	 */
	public static float countTime(long time) {
		// 耗费的时间
		long sTime = System.currentTimeMillis() - time;
		return ((float)sTime)/1000;
	}
	
	/**
	 * 将Date类型转为String类型
	 * 
	 * @param date
	 * @param pattern
	 * @return
	 */
	public static String dateToString(java.util.Date date, String pattern) {
		// Returns null for a null date or a failed format. An invalid pattern makes the
		// SimpleDateFormat constructor throw, and that happens outside the try.
		String dateString = null;
		if (date != null) {
			SimpleDateFormat sdf = new SimpleDateFormat(pattern);
			try {
				dateString = sdf.format(date);
			} catch (Exception e) {
			}
		}
		return dateString;
	}
	
	/**
	 * File buffering and logcat output are switched independently, so a message can reach either,
	 * both or neither.
	 */
	public static void e(String className, String msg) {
		if (MsgLogger.TO_FILE) {
			log2Buffer("E", className, msg);
		}
		if (MsgLogger.LOG_ON_E) {
			Log.e(className, msg);
		}
	}
	
	public static void i(String className, String msg) {
		if (MsgLogger.TO_FILE) {
			log2Buffer("I", className, msg);
		}
		if (MsgLogger.LOG_ON_I) {
			Log.i(className, msg);
		}
	}
	
	private static void log2Buffer(String label, String className, String msg) {
		StringBuffer sb = new StringBuffer();
		
		// When called through e, i or w, index 0 is log2Buffer, 1 is that wrapper and 2 is the
		// code that called MsgLogger. The class, method and line at index 2 go into the entry.
		StackTraceElement[] stackTraceElements  = new Throwable().getStackTrace();
		if (stackTraceElements == null || stackTraceElements.length < 3)
			return;
		
		// Each entry reads label|pid|date-time|class|method|line|msg and ends with a newline.
		sb.append(label)
		  .append("|")
		  .append(android.os.Process.myPid())
		  .append("|")
		  .append(dateToString(new Date(), FORMAT_DATETIME))
		  .append("|")
		  .append(stackTraceElements[2].getClassName())
		  .append("|")
		  .append(stackTraceElements[2].getMethodName()).append("|")
		  .append(stackTraceElements[2].getLineNumber());
		LOG_BUFFER.append(sb.toString()).append("|").append(msg).append("\n");
		
		// Every call made while the buffer stays at or above the limit starts another thread.
		// writeLog2File is synchronized and rechecks the length, so later threads find the buffer
		// drained and return.
		if (LOG_BUFFER.length() >= LOG_MAX_BUFFER) {
			new Thread() {
				public void run() {
					writeLog2File(false);
				}
			}.start();
		}
	}
	
	/**
	 * 根据assets中的配置设置log开关
	 * @param cxt
	 */
	public static void setLogState(Context cxt) {
		boolean flag = false;
		flag = Constant.isLogAwailable(cxt);
        // The three logcat switches always share one value.
        LOG_ON_E = LOG_ON_I = LOG_ON_W = flag;
        //判断是否开启log写入到文件功能
        File dir = new File(Environment.getExternalStorageDirectory(), sRootDir);
        // An existing sRootDir directory on external storage turns file logging on even when the
        // properties switch is off.
        if (flag || dir.exists()) {
        	TO_FILE = true;
        } else {
        	TO_FILE = false;
        }
	}
	/**
	 * 采用参数的方式设置log开关
	 * @param flag
	 */
	public static void setLogState(boolean flag) {
		// Same logic as the Context version, but the flag is given directly instead of read from
		// assets.
		LOG_ON_E = LOG_ON_I = LOG_ON_W = flag;
		//判断是否开启log写入到文件功能
		File dir = new File(Environment.getExternalStorageDirectory(), sRootDir);
		if (flag || dir.exists()) {
			TO_FILE = true;
		} else {
			TO_FILE = false;
		}
	}
	
	public static void w(String className, String msg) {
		if (MsgLogger.TO_FILE) {
			log2Buffer("W", className, msg);
		}
		if (MsgLogger.LOG_ON_W) {
			Log.w(className, msg);
		}
	}
	
	synchronized static void writeLog2File(boolean flag) {
		// A true flag writes whatever is buffered, and false writes only at the 2048-character
		// threshold. While storage is unmounted nothing is written and the buffer keeps growing.
		if (!flag && LOG_BUFFER.length() < LOG_MAX_BUFFER) return;
		if (!android.os.Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) return;
		
		// The name is the current date followed by msg.log, so each day's entries go to their own
		// file.
		String fileName = new StringBuilder(String.valueOf(dateToString(new Date(), FORMAT_DATE)))
		.append("msg")
		.append(".log").toString();
		File exSt = Environment.getExternalStorageDirectory();
		File file = new File(new File(exSt, MsgLogger.sRootDir), "logs");
		File logFile = new File(file, fileName);
		if (file.exists() || file.mkdirs()) {
			// Only the characters captured here are deleted, so entries other threads append after
			// this copy stay in the buffer for the next write.
			String data = LOG_BUFFER.toString();
			// The copied entries are removed from the buffer before the file is opened. A failed
			// write does not put the entries back.
			LOG_BUFFER.delete(0, data.length());
			FileWriter fw = null;
			try {
				if (!logFile.exists()) {
					if (!logFile.createNewFile()) {
						return;
					}
				}
				// Opened in append mode so the day's earlier entries are kept.
				fw = new FileWriter(logFile, true);
				fw.write(data);
				fw.flush();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if(fw != null)
					try {
						fw.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
			}
		}
	}
}
