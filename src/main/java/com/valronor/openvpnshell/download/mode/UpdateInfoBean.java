package com.valronor.openvpnshell.download.mode;

import com.valronor.openvpnshell.download.update.Updatemessage;

/**
 * The VPN server's answer to a version check.
 */
public class UpdateInfoBean {

	/** When the version check was asked, as FlowPackageManager.getFlowPackageTime gives it. */
	public String reqTime;

	private String rescode;
	private String resmsg;
	private String total;
	private Updatemessage updatemessage;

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

	public Updatemessage getUpdatemessage() {
		return updatemessage;
	}

	public void setUpdatemessage(Updatemessage updatemessage) {
		this.updatemessage = updatemessage;
	}
}
