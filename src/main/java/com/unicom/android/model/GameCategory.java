package com.unicom.android.model;

import java.io.Serializable;

/**
 * 游戏分类
 */
public class GameCategory implements Serializable {

	// 分类id
	public String categoryId;

	// 分类名称
	public String categoryName;

}
