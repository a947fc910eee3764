package com.unicom.dcLoader;

public enum Utils$MonthType {
	SubMonth, 
	unSubMonth, 
	Other;

}
