package com.valronor.openvpnshell.bwlistdemo.mode;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The school (white/black) list answer of the VPN server, and one entry of it: an app package,
 * its list type (AppUtil.WHITE or BLACK) and its status (AppUtil.ADDED or REMOVED).
 */
public class DefaultBWL {

	private String rescode;
	private String resmsg;
	private String total;
	private String data;

	private String pkgName = "";
	private String ctype;
	private String cstatus;

	public String getRescode() {
		return rescode;
	}

	public void setRescode(String rescode) {
		this.rescode = rescode;
	}

	public String getResmsg() {
		return resmsg;
	}

	public void setResmsg(String resmsg) {
		this.resmsg = resmsg;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getPkgName() {
		return pkgName;
	}

	public void setPkgName(String pkgName) {
		this.pkgName = pkgName;
	}

	public String getCtype() {
		return ctype;
	}

	public String getCstatus() {
		return cstatus;
	}

	/** Reads one list entry: pkgname, ctype, cstatus. */
	public void JsonObjec2DefaultBWL(JSONObject json) {
		pkgName = json.optString("pkgname");
		ctype = json.optString("ctype");
		cstatus = json.optString("cstatus");
	}

	public JSONObject defaultBW2wJsonObject() {
		JSONObject json = new JSONObject();
		try {
			json.put("pkgname", pkgName);
			json.put("ctype", ctype);
			json.put("cstatus", cstatus);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	public void print() {
		Log.d("DefaultBWL", "rescode=" + rescode + " resmsg=" + resmsg + " total=" + total + " data=" + data);
	}
}
