package com.valronor.openvpnshell.download.tools;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FlowpackageUtils {

	/** The stream's text as UTF-8, closing it; "" if it can't be read. */
	public static String parseInputStream2String(InputStream in) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toString("UTF-8");
		} catch (IOException e) {
			return "";
		} finally {
			try {
				in.close();
			} catch (IOException ignored) {
			}
		}
	}
}
