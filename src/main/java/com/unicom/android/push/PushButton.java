/*
 * Serializable button data, passed in Intent extras under unipush_button.
 */
package com.unicom.android.push;

import java.io.Serializable;

/** 跳转按钮 */
class PushButton implements Serializable {
	public String text;
	public String buttonType;
	public String value;
}
