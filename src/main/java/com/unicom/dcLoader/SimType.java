package com.unicom.dcLoader;

// SIM operator as SubUtils.simtype reports it: 1 unicom, 2 telecom, 3 mobile, -1 unknown
public enum SimType {
	chinaunicom,
	chinatele,
	chinamobile,
	unknow,
	error;
}
