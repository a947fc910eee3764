package com.valronor.openvpnshell.download.log;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Keeps log lines that could not be sent in a file, to be sent again later.
 */
public class LogUtils {

	/** Appends msg as one line to the file fileName (a full path); tag names it in the log. */
	public static void appendLine(String msg, String tag, String fileName) {
		Log.i(tag, msg);
		try {
			FileWriter writer = new FileWriter(fileName, true);
			writer.write(msg + "\n");
			writer.close();
		} catch (IOException e) {
			Log.e(tag, "appendLine " + fileName + ": " + e);
		}
	}

	public static void deleteFileWithTotalPath(String fileName) {
		new File(fileName).delete();
	}
}
