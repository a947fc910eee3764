// Stand-in for com.common.lib.util.time.ActionDateProvider of an outside utility library that no registry
// serves: only the member the program calls, the time of the reported action.
package com.common.lib.util.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ActionDateProvider {

	/** The current local time as "yyyy-MM-dd HH:mm:ss". */
	public static String getActionDate() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
	}
}
