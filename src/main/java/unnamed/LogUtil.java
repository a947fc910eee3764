/*
 * Sends messages to Logcat and, when enabled, to a shared static buffer that is written to a dated
 * file under external storage. e and i append a formatted line to the buffer. Once the buffer
 * reaches bufferLimit and context is set, they start a LogFlushThread, which writes the buffer out
 * and clears what it wrote. loadSwitches decides which outputs are active.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class LogUtil {
	public static boolean debugEnabled = true;
	public static boolean infoEnabled = true;
	public static boolean errorEnabled = true;
	public static boolean fileLogEnabled = true;
	/**
	 * Buffer length, in characters, at which appendToBuffer starts a flush.
	 */
	private static int bufferLimit = 2048;
	private static StringBuffer buffer = new StringBuffer();

	/**
	 * While null, no flush thread starts and flush returns early, so lines keep accumulating in
	 * the buffer.
	 */
	public static Context context = null;

	private static String formatDate(Date date, String format) {
		String str = null;
		if (date != null) {
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			try {
				str = sdf.format(date);
			} catch (Exception e) {
			}
		}
		return str;
	};

	public static void loadSwitches() {
		// 默认情况下不记录保存日志
		errorEnabled = false;
		infoEnabled = false;
		debugEnabled = false;
		fileLogEnabled = false;
		// 通过标志文件来启动保存日志功能
		File fileSwitch = new File(Environment.getExternalStorageDirectory(),
				"unicom.l");
		if (fileSwitch.exists()) {
			errorEnabled = true;
			infoEnabled = true;
			debugEnabled = true;
			fileLogEnabled = true;
		}
	}

	public static void e(String tag, String msg) {
		if (fileLogEnabled) {
			appendToBuffer("E", msg);
		}
		if (errorEnabled) {
			Log.e(tag, msg);
		}
	};

	public static void i(String tag, String msg) {
		if (fileLogEnabled) {
			appendToBuffer("I", msg);
		}
		if (infoEnabled) {
			Log.i(tag, msg);
		}
	};

	synchronized static void flush() {
		// Rechecked because every append over the limit starts a thread; a thread that runs after
		// the buffer was emptied returns without writing.
		if (buffer.length() < bufferLimit) {
			return;
		}
		if (context==null || !Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return;
		}
		Date date = new Date();//获取日期
		// One file per day, named from the date followed by msg.log.
		String logFileName = formatDate(date, "yyyy-MM-dd")+"msg.log";
		String logFilePath = "/Unicom/logs/";
		File logDirectory = new File(Environment.getExternalStorageDirectory(), logFilePath);
		File logFile = new File(logDirectory, logFileName);
		if (!logDirectory.exists() && !logDirectory.mkdirs()) {
			return;
		}
		// Only this snapshot's length is deleted next, so lines that other threads append after
		// toString remain for a later flush.
		String content = buffer.toString();
		// The copied part of the buffer is cleared before writing, so its lines are lost if the
		// file can't be created or written.
		buffer.delete(0, content.length());

		FileWriter writer = null;
		try {
			// Creates the day's file if needed; the writer then opens in append mode, so earlier
			// flushes from the same day are kept.
			if (!logFile.exists() && !logFile.createNewFile())
				return;
			// 写日志到文件中
			writer = new FileWriter(logFile, true);
			writer.write(content);
			writer.flush();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private static void appendToBuffer(String level, String text) {
		StringBuffer buffer = new StringBuffer();
		Date date = new Date();
		Throwable t = new Throwable();// 获取堆栈信息
		// Frame 0 is appendToBuffer, frame 1 the e or i call and frame 2 its caller, so the logged
		// class, method and line are those of the code that logged.
		StackTraceElement[] sta = t.getStackTrace();
		if (sta == null || sta.length < 3) {
			return;
		}
		// level|time|class|method|line|message
		buffer.append(level).append("|");
		buffer.append(formatDate(date, "yyyy-MM-dd HH:mm:ss")).append("|");
		buffer.append(sta[2].getClassName()).append("|");
		buffer.append(sta[2].getMethodName()).append("|");
		buffer.append(sta[2].getLineNumber());
		LogUtil.buffer.append(buffer.toString()).append("|").append(text).append("\n");
		if (LogUtil.buffer.length() >= bufferLimit && context != null) {
			new LogFlushThread().start();
		}
	};
}
