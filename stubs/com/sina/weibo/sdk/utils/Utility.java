// Stand-in for the Sina Weibo share SDK (weibosdkcore; no registry serves the version the app calls):
// helpers.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {

	public static String generateGUID() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
