/*
 * Receives the result of the flow query started by MainVpnView.getflowInfromation. It shows total
 * and remaining flow in the owner's text views and optional drawer, and stores them in
 * preferences. It then sets the isVpnLeft/isVpnOver flags that checkVpnState reads to pick its
 * status text. A non-zero result or a null array changes nothing.
 */
package com.solnevex.android.activity;

import android.widget.Toast;

import com.unicom.android.actions.PrefKeys;
import com.solnevex.android.tool.Tool;
import com.valronor.openvpnshell.reflect.FlowPackagePara;
import com.valronor.openvpnshell.reflect.IflowPackage;

class FlowRefreshListener implements IflowPackage {
	final MainVpnView owner;

	FlowRefreshListener(MainVpnView mainVpnView) {
		owner = mainVpnView;
	}

	@Override
	public void onResult(int result, FlowPackagePara[] flowPara) {
		if (result == 0 && flowPara != null) {
			Toast.makeText(owner.context, "流量刷新成功", Toast.LENGTH_SHORT).show();
			// Only the first element is read, and both map values must parse as integers.
			int flowAll = Integer.parseInt(flowPara[0].map.get("flowAll"));
			int flowOverplus = Integer.parseInt(flowPara[0].map.get("flowOverplus"));
			// If either figure formats to an empty string, the previously stored totals are shown
			// instead and the preferences are left unchanged.
			if (Tool.getFlowSize(flowAll).equals("") || Tool.getFlowSize(flowOverplus).equals("")) {
				int totolFlowPre = (Integer) PrefKeys.vpnTotalFlow.get();
				int overPlusPre = (Integer) PrefKeys.vpnOverFlow.get();
				owner.flowTotalText.setText(Tool.getFlowSize(totolFlowPre));
				owner.flowOverplusText.setText(Tool.getFlowSize(overPlusPre));
				if (owner.slidingDrawer != null) {
					owner.slidingDrawer.setShowText((Integer) PrefKeys.vpnTotalFlow.get(), (Integer) PrefKeys.vpnOverFlow.get());
				}
			} else {
				owner.flowTotalText.setText(Tool.getFlowSize(flowAll));
				owner.flowOverplusText.setText(Tool.getFlowSize(flowOverplus));
				if (owner.slidingDrawer != null) {
					owner.slidingDrawer.setShowText(flowAll, flowOverplus);
				}
				PrefKeys.vpnTotalFlow.set(flowAll);
				PrefKeys.vpnOverFlow.set(flowOverplus);
			}
			// The remaining-flow check uses the newly parsed value even when the display fell back
			// to stored values. Integer division by 1024 drives the flags: 20480 gives 20, which
			// is in (0, 30], so isVpnLeft is set. A value under 1024 gives 0, so isVpnOver is set.
			flowOverplus = flowOverplus / 1024;
			if (flowOverplus > 0 && flowOverplus <= 30) {
				PrefKeys.isVpnLeft.set(true);
				PrefKeys.isVpnOver.set(false);
			} else if (flowOverplus > 30) {
				PrefKeys.isVpnOver.set(false);
				PrefKeys.isVpnLeft.set(false);
			} else {
				PrefKeys.isVpnOver.set(true);
				PrefKeys.isVpnLeft.set(false);
			}
		}
	}
}
