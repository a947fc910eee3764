/*
 * Serializable response body holding an int signed value and an untyped awards list, each exposed
 * through a plain getter and setter, with nothing computed.
 */
package com.unicom.android.tabflow.flowentity;

import java.io.Serializable;
import java.util.ArrayList;

public class FlowRegisterResBody implements Serializable {
	private static final long serialVersionUID = 2735802855518197737L;
	private int signed;
	private ArrayList awards;
	
	public ArrayList getAwards() {
		return awards;
	}
	public int getSigned() {
		return signed;
	}
	public void setAwards(ArrayList awards) {
		this.awards = awards;
	}
	public void setSigned(int signed) {
		this.signed = signed;
	}
}
