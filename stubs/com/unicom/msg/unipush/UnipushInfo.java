// Stand-in for the push SDK's message bean (com.unicom.msg.unipush, not served by any registry), used
// by the old version's push client. It carries the same fields as the push shell's UnipushInfo.
package com.unicom.msg.unipush;

public class UnipushInfo extends com.unicom.push.shell.model.UnipushInfo {

	private static final long serialVersionUID = 1L;
}
