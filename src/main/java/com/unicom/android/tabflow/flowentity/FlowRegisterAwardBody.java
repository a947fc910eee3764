package com.unicom.android.tabflow.flowentity;

import java.io.Serializable;

/**
 * One award of a sign-in day: its amount and unit, e.g. 10 and "M".
 */
public class FlowRegisterAwardBody implements Serializable {
	private static final long serialVersionUID = 1L;
	private int value;
	private String unit;

	public int getValue() {
		return value;
	}
	public String getUnit() {
		return unit;
	}
	public void setValue(int value) {
		this.value = value;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
}
