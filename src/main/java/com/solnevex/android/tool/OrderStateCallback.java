/*
 * Receives checkVPNOrderState's answer: true only after a successful response that carries data.
 */
package com.solnevex.android.tool;

public interface OrderStateCallback {

	void onCheckResult(Boolean isorder);
}
