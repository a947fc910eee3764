package com.unicom.android.model;

import java.io.Serializable;

/**
 * 游戏属性
 */
public class GameAttribute implements Serializable {

	// 属性id
	public int attrId;

	// 属性名称
	public String attrName;

}
