package com.solnevex.android.tool;

import com.android.a.aa;
import com.android.a.u;

class FlowErrorListener implements u{

	final VPNTool tool;
	
	FlowErrorListener(VPNTool t){
		
		tool=t;
	}
	@Override
	public void onErrorResponse(aa e) {
		e.getMessage();
		
		tool.stateCallback.onCheckResult(false);
		 tool.flowRequester.setRunning(false);
		 
	
	}

}
