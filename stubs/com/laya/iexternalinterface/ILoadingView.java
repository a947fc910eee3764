// Stand-in for the Laya plugin SDK's loading-view callback interface (the engine is not shipped).
package com.laya.iexternalinterface;

public interface ILoadingView {
	void LoadingStart();

	void LoadingFinish();

	void LoadingProgress(int percent);
}
