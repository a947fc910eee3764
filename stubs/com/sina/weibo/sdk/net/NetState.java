// Stand-in for the Sina Weibo share SDK (weibosdkcore; no registry serves the version the app calls):
// the network state that net.NetStateManager keeps.
package com.sina.weibo.sdk.net;

public enum NetState {
	Mobile
}
