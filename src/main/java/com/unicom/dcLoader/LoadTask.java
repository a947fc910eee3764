package com.unicom.dcLoader;

import java.util.TimerTask;

// Watches, while the SDK initialises, which child processes it has started since init began
class LoadTask extends TimerTask {
	final Utils utils;

	LoadTask(Utils utils) {
		this.utils = utils;
	}

	public void run() {
		int[] now = Utils.setCachedPids(utils, DynProcessUtil.getProcessIdList());
		if (now == null) {
			return;
		}
		int[] before = Utils.getProcessIds(utils);
		int[] started = new int[now.length];
		int n = 0;
		for (int pid : now) {
			boolean known = false;
			for (int old : before) {
				known |= old == pid;
			}
			if (!known) {
				started[n++] = pid;
			}
		}
		Utils.setLoadedPids(utils, java.util.Arrays.copyOf(started, n));
	}
}
