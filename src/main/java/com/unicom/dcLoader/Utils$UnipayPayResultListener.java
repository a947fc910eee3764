package com.unicom.dcLoader;

public abstract interface Utils$UnipayPayResultListener {

	public abstract void PayResult(String payId, int result,
			String message);

	public abstract void FlowPackageResult(int result, String code,
			String desc, String extra, String info);

}
