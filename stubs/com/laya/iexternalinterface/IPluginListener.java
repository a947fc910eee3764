// Stand-in for the Laya plugin SDK's plugin life-cycle listener interface (the engine is not shipped).
package com.laya.iexternalinterface;

public interface IPluginListener {
	void Plugin_Start();

	void Plugin_Finish();
}
