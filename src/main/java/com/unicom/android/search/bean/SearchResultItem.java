package com.unicom.android.search.bean;

/**
 * One game of the app-store agent's search reply. Recommended items also carry the keyword
 * recommendation's intro and banner.
 */
public class SearchResultItem {
	private String name;
	private String iconUrl;
	private int fileSize;
	private String introduce;
	private String productId;
	private String packageName;
	private String supplier;
	private String downloadCount;
	private String category;
	private boolean recommended;
	private String recommendIntro;
	private String bannerUrl;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public int getFileSize() {
		return fileSize;
	}

	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}

	public String getIntroduce() {
		return introduce;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setSupplier(String supplier) {
		this.supplier = supplier;
	}

	public void setDownloadCount(String downloadCount) {
		this.downloadCount = downloadCount;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public boolean isRecommended() {
		return recommended;
	}

	public void setRecommended(boolean recommended) {
		this.recommended = recommended;
	}

	public String getRecommendIntro() {
		return recommendIntro;
	}

	public void setRecommendIntro(String recommendIntro) {
		this.recommendIntro = recommendIntro;
	}

	public String getBannerUrl() {
		return bannerUrl;
	}

	public void setBannerUrl(String bannerUrl) {
		this.bannerUrl = bannerUrl;
	}
}
