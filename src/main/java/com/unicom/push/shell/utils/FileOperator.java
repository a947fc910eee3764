package com.unicom.push.shell.utils;

import java.io.File;

/** File helpers of the shell. */
public class FileOperator {

	/** Deletes the file or folder at path with all it holds. */
	public static void remove(String path) {
		remove(new File(path));
	}

	private static void remove(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				remove(child);
			}
		}
		file.delete();
	}
}
