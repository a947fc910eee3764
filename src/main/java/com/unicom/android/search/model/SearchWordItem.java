package com.unicom.android.search.model;

/**
 * One hot word of searchWordsList.do: type 0 searches the keyword, type 1 opens the game
 * productId.
 */
public class SearchWordItem {
	private String keyword;
	private int type;
	private String iconUrl;
	private String productId;
	private int color;

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setColor(int color) {
		this.color = color;
	}
}
