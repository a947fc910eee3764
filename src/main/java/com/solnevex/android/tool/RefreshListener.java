/*
 * Integer-state callback; GuideDialog passes its guideType and VPNTool.openVpn always passes 1.
 */
package com.solnevex.android.tool;

public interface RefreshListener {

	void refresh(int state);
}
