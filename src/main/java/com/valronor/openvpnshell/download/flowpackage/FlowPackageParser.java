/*
 * Turns the server's JSON replies into beans for FlowPackageManager. The school list reply becomes
 * a DefaultBWL and is also written to local files; the version reply becomes an UpdateInfoBean
 * carrying an Updatemessage. A missing required key or bad JSON yields null.
 */
package com.valronor.openvpnshell.download.flowpackage;

import android.content.Context;
import android.util.Log;

import com.valronor.openvpnshell.bwlistdemo.mode.DefaultBWL;
import com.valronor.openvpnshell.bwlistdemo.utils.FileOperation;
import com.valronor.openvpnshell.download.mode.UpdateInfoBean;
import com.valronor.openvpnshell.download.update.Updatemessage;

import org.json.JSONException;
import org.json.JSONObject;

public class FlowPackageParser {
	/**
	 * FlowPackageManager also compares rescodes against this value.
	 */
	public static final String STATUS_OK = "0000";

	private static Updatemessage getUpdatemessage(JSONObject jsonObject) {
		Updatemessage updatemessage = new Updatemessage();
		// Only keys that are present are copied, so absent ones leave the Updatemessage defaults
		// in place; a JSONException discards the partial object.
		try {
			if (jsonObject.has(Updatemessage.DOWN_URL)) {
				updatemessage.setDownloadurl(jsonObject.getString(Updatemessage.DOWN_URL));
			}
			if (jsonObject.has(Updatemessage.SO_URL)) {
				updatemessage.setSoUrl(jsonObject.getString(Updatemessage.SO_URL));
			}
			if (jsonObject.has(Updatemessage.MD_FIVE)) {
				updatemessage.setMD5(jsonObject.getString(Updatemessage.MD_FIVE));
			}
			if (jsonObject.has(Updatemessage.SO_MD_FIVE)) {
				updatemessage.setSOMD5(jsonObject.getString(Updatemessage.SO_MD_FIVE));
			}
			if (jsonObject.has(Updatemessage.CORE_VERSION)) {
				updatemessage.setCoreVersion(jsonObject.getString(Updatemessage.CORE_VERSION));
			}
			if (jsonObject.has(Updatemessage.SHELL_VERSION)) {
				updatemessage.setShellVersion(jsonObject.getString(Updatemessage.SHELL_VERSION));
			}
		} catch (JSONException e) {
			updatemessage = null;
			e.printStackTrace();
		}
		return updatemessage;
	}

	public static DefaultBWL parseDefaultSchoolBWL(Context context, String string) {
		DefaultBWL mDefaultBWL = new DefaultBWL();
		try {
			JSONObject jsonObject = new JSONObject(string);
			// All four keys are required; if any is missing, the method throws before saving
			// anything and returns null.
			String rescode = jsonObject.getString("rescode");
			String resmsg = jsonObject.getString("resmsg");
			String total = jsonObject.getString("total");
			String data = jsonObject.getString("data");

			try {
				// resmsg becomes the next request's date only on 0000; total is overwritten and
				// data appended whatever the code, and a file error is logged without failing the
				// parse.
				if (STATUS_OK.equals(rescode)) {
					FileOperation.save(context, "school_time_list", resmsg);
				}
				FileOperation.save(context, "total_count_list", total);
				FileOperation.appendAndSave(context, "school_list", data);
			} catch (Exception e) {
				Log.e("FlowPackageParser", "Exception,FileOperation.save" + e.getMessage());
			}

			mDefaultBWL.setRescode(jsonObject.getString("rescode"));
			mDefaultBWL.setResmsg(resmsg);
			mDefaultBWL.setTotal(total);
			mDefaultBWL.setData(data);
			return mDefaultBWL;
		} catch (JSONException e) {
			Log.e("FlowPackageParser", "JSONException,parseDefaultSchoolBWL:" + e.getMessage());
		}
		return null;

	}

	public static UpdateInfoBean parseUpdateinfoBean(String string) {
		UpdateInfoBean updateinfoBean = new UpdateInfoBean();
		try {
			JSONObject jsonObject = new JSONObject(string);
			updateinfoBean.setRescode(jsonObject.getString("rescode"));
			updateinfoBean.setResmsg(jsonObject.getString("resmsg"));
			updateinfoBean.setTotal(jsonObject.getString("total"));

			// data must be a JSON object or the bean becomes null; an empty object still yields a
			// non-null Updatemessage with no fields set.
			JSONObject jsonData = jsonObject.getJSONObject("data");
			updateinfoBean.setUpdatemessage(getUpdatemessage(jsonData));
		} catch (JSONException e) {
			updateinfoBean = null;
			e.printStackTrace();
		}
		return updateinfoBean;
	}

}
