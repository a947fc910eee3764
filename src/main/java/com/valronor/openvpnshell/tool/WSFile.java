package com.valronor.openvpnshell.tool;

import android.content.Context;

import java.io.FileInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File copies for the VPN core jar.
 */
public class WSFile {

	/** Copies the asset of that name to dest; false if there is no such asset. */
	public static boolean CopyAssertDexToSD(Context context, String assetName, File dest) {
		try {
			InputStream in = context.getAssets().open(assetName);
			OutputStream out;
			try {
				out = new FileOutputStream(dest);
			} catch (IOException e) {
				in.close();
				throw e;
			}
			return copy(in, out);
		} catch (IOException e) {
			RecordTrack.d("CopyAssertDexToSD " + assetName + ": " + e);
			return false;
		}
	}

	public static boolean copyFile(String src, String dst) {
		try {
			InputStream in = new FileInputStream(src);
			OutputStream out;
			try {
				out = new FileOutputStream(dst);
			} catch (IOException e) {
				in.close();
				throw e;
			}
			return copy(in, out);
		} catch (IOException e) {
			RecordTrack.d("copyFile " + src + ": " + e);
			return false;
		}
	}

	private static boolean copy(InputStream in, OutputStream out) throws IOException {
		try {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			return true;
		} finally {
			in.close();
			out.close();
		}
	}
}
