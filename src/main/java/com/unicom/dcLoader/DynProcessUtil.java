/*
 * Finds the PIDs of the running app's child processes by executing ps through the shell and
 * parsing its output line by line. getProcessIdList converts the collected list into an int array
 * and returns null when no child matched.
 */
package com.unicom.dcLoader;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DynProcessUtil {
	private static final boolean enabled = true;
	private static final Pattern pidPattern = Pattern
			.compile("\\s(\\d+?)\\s");
	private static final Pattern shellPattern = Pattern
			.compile("\\s+/system/bin/sh$");
	private static final Pattern dexoptPattern = Pattern
			.compile("\\s+dexopt$");

	// Collects the PIDs of child processes of the current process, excluding shells and dexopt
	private static ArrayList<Integer> listProcessIds() {
		Process p = null;
		int curPid = android.os.Process.myPid();
		String curPidStr = String.valueOf(curPid);

		ArrayList<Integer> pids = new ArrayList<Integer>();
		BufferedReader br = null;

		try {
			p = Runtime.getRuntime().exec(new String[] { "/system/bin/sh", "-c", "ps" });
			InputStream input = p.getInputStream();
			br = new BufferedReader(new InputStreamReader(input));
			String line = br.readLine();
			while (line != null) {

				if (line.contains(curPidStr)) {
					Matcher pidMatcher = pidPattern.matcher(line);
					Matcher shellMatcher = shellPattern.matcher(line);
					Matcher dexoptMatcher = dexoptPattern.matcher(line);

					// First number is the PID, second the parent PID
					int findCnt = 0;
					int[] pids2 = new int[2];
					int st = 0;
					// Restarting one past start() lets a single space close one number and open
					// the next. In " 1234 567 " the second search starts at index 1 and finds "
					// 567 ".
					while (pidMatcher.find(st) && findCnt < 2) {
						st = pidMatcher.start() + 1;

						String pidStr = pidMatcher.group(1);
						pids2[findCnt++] = Integer.parseInt(pidStr);
					}

					// Only lines whose parent column equals this process pass. If fewer than two
					// numbers were found, the unset slots stay 0 and the line is dropped.
					if (pids2[0] != curPid && pids2[1] == curPid) {
						if (!shellMatcher.find() && !dexoptMatcher.find()) {
							pids.add(pids2[0]);
						}
					}
				}
				line = br.readLine();
			}

		} catch (Exception e) {
			// Errors are only printed, so the PIDs gathered before the failure are still returned.
			e.printStackTrace();
		} finally {
			if (p != null) {
				try {
					p.destroy();
				} catch (Exception ex) {

				}
			}
			if (br != null) {
				try {
					br.close();
				} catch (Exception ex) {

				}
			}
		}
		return pids;
	}

	public static int[] getProcessIdList() {
		if (enabled) {
			int[] pidArr = null;
			ArrayList<Integer> pids = listProcessIds();
			if (pids != null && pids.size() > 0) {
				pidArr = new int[pids.size()];
				for (int i = 0; i < pids.size(); i++) {
					int pid = pids.get(i).intValue();
					pidArr[i] = pid;
				}
			}
			return pidArr;
		}
		return null;
	}

}
