/*
 * Reads and writes a UTF-8 text config file at a fixed path under the device storage path, and
 * reads text bundled as an asset. The config file is write-once: writeConfigFile does not replace
 * an existing file, so readConfigFile returns whatever content was written first. Errors are
 * printed and turned into empty or null results instead of being thrown.
 */
package com.unicom.android.log;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class ConfigFile {
	
	public static String readConfigFile(){
		String str = "";
		String path = DeviceUtil.getStoragePath() + "/android/data/config/consys.config";
		Logger2.info("path=" + path);
		
		if(!TextUtils.isEmpty(path)){
			FileOutputStream out = null;
			FileInputStream in = null;
			try {
				File file = new File(path);
				// A missing file and a failed read both yield an empty string, so callers cannot
				// tell the two apart.
				if(!file.exists()){
					return "";
				}
				in = new FileInputStream(file);
				// The whole file is read in one call into a buffer sized by available(), then
				// decoded as UTF-8.
				byte[] buffer = new byte[in.available()];
				in.read(buffer);
				str = new String(buffer, "UTF-8");
				
			} catch (Exception e) {
				e.printStackTrace();
				
			} finally{
				try {
					if (null != out) {
						out.close();
					}
					if (null != in) {
						in.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}
		return str;
	}
	
	/**
	 * Returns the asset's lines joined with no separators, an empty string for an empty asset, and
	 * null when the asset cannot be opened or read.
	 */
	public static String readAssetText(Context context, String fileName) {
		String resultMd5 = null;
		BufferedReader bufReader = null;
		try {
			InputStreamReader inputReader = new InputStreamReader(context
					.getResources().getAssets().open(fileName));
			bufReader = new BufferedReader(inputReader);
			String line = "";
			String Result = "";
			while ((line = bufReader.readLine()) != null)
				Result += line;
			resultMd5 = Result;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (null != bufReader) {
					bufReader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return resultMd5;
	}

	public static void writeConfigFile(String content) {
		String path = DeviceUtil.getStoragePath() + "/android/data/config/consys.config";
		
		if(!TextUtils.isEmpty(path)){
			FileOutputStream out = null;
			try {
				File file = new File(path);
				// An existing file is left untouched, so only the first call's content is stored.
				if(file.exists()){
					return;
				}
				File folderPath = file.getParentFile();
				// Parent folders are created first because createNewFile fails when the directory
				// is absent.
				folderPath.mkdirs();
		        file.createNewFile();
				out = new FileOutputStream(file);
				byte[] bytes = content.getBytes("UTF-8");
				out.write(bytes, 0, bytes.length);
				out.flush();
				
			} catch (Exception e) {
				e.printStackTrace();
				
			} finally{
				try {
					if(null != out){
						out.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
		}
	}
}
