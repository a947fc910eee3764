/*
 * Pairs a tab's type code with its TabPage; the page stays null until it is assigned.
 */
package com.unicom.android.tab;

public class TabEntry {
	public int type;
	public TabPage page;

	public TabEntry(int type) {
		this.type = type;
	}
}
