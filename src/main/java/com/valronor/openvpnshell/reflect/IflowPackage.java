package com.valronor.openvpnshell.reflect;

/**
 * Told the answer to a flow order or flow info query: result 0 and the packages or figures, or
 * another result and maybe null.
 */
public interface IflowPackage {

	void onResult(int result, FlowPackagePara[] paras);
}
