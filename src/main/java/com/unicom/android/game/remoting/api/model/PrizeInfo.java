/*
 * Extends the draw result with redemption details: a verification outcome, coupon text and
 * description, notice, user and mobile, ad reward fields and link, share URL and text, and a
 * product id. Two numeric codes arrive through setters and are turned into the AdType and
 * ValidType enums, while every other field is a plain getter and setter pair.
 */
package com.unicom.android.game.remoting.api.model;

public class PrizeInfo extends PrizeBase {

	/**
	 * Filled only through setVerifyResult(int); stays null until a recognised code arrives.
	 */
	private ValidType verifyResult;

	private String coupon; // 兑换码

	private String couponDesc; // 代金券类描述信息

	private String notice; // 公告信息

	private String userId; // 用户ID

	private String mobile; // 手机号

	/**
	 * These ad reward amounts are plain ints that default to 0 when the server omits them.
	 */
	private int adPoints; // 广告类奖品包含积分

	private int adExperience; // 广告类奖品包含沃币数量

	private AdType adType; // 广告类奖品访问类型

	private String adLinkId; // 功能链接标识

	private String adTitle; // 广告类标题

	private String adContent; // 广告类内容

	private String shareUrl; // 分享链接

	private String shareContent; // 分享内容

	private String productId; // 二次兑奖奖品ID

	public String getAdContent() {
		return adContent;
	}

	public int getAdExperience() {
		return adExperience;
	}

	public String getAdLinkId() {
		return adLinkId;
	}

	public int getAdPoints() {
		return adPoints;
	}

	public String getAdTitle() {
		return adTitle;
	}

	public AdType getAdType() {
		return adType;
	}

	public String getCoupon() {
		return coupon;
	}

	public String getCouponDesc() {
		return couponDesc;
	}

	public String getMobile() {
		return mobile;
	}

	public String getNotice() {
		return notice;
	}

	public String getProductId() {
		return productId;
	}

	public String getShareContent() {
		return shareContent;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public String getUserId() {
		return userId;
	}

	public ValidType getVerifyResult() {
		return verifyResult;
	}

	public void setAdContent(String adContent) {
		this.adContent = adContent;
	}

	public void setAdExperience(int adExperience) {
		this.adExperience = adExperience;
	}

	public void setAdLinkId(String adLinkId) {
		this.adLinkId = adLinkId;
	}

	public void setAdPoints(int adPoints) {
		this.adPoints = adPoints;
	}

	public void setAdTitle(String adTitle) {
		this.adTitle = adTitle;
	}

	/**
	 * Codes 1, 2 and 3 map to DETAIL, SUBJECT and INFORMATION; for example, 2 gives SUBJECT. Any
	 * other code, including 0, leaves the earlier value in place, which is null on a new object.
	 */
	public void setAdType(int adType) {
		if (adType == 1) {
			this.adType = AdType.DETAIL;
		} else if (adType == 2) {
			this.adType = AdType.SUBJECT;
		} else if (adType == 3) {
			this.adType = AdType.INFORMATION;
		}
	}

	public void setCoupon(String coupon) {
		this.coupon = coupon;
	}

	public void setCouponDesc(String couponDesc) {
		this.couponDesc = couponDesc;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Codes 0, 1, 2 and 3 map to SUCCESS, FAILURE, EXPIRED and HASGET, and -1 maps to NORECORD. An
	 * unlisted code such as 4 leaves the field unchanged.
	 */
	public void setVerifyResult(int verifyResult) {
		if (verifyResult == 0) {
			this.verifyResult = ValidType.SUCCESS;
		} else if (verifyResult == 1) {
			this.verifyResult = ValidType.FAILURE;
		} else if (verifyResult == 2) {
			this.verifyResult = ValidType.EXPIRED;
		} else if (verifyResult == 3) {
			this.verifyResult = ValidType.HASGET;
		} else if (verifyResult == -1) {
			this.verifyResult = ValidType.NORECORD;
		}
	}

	public enum AdType {

		/**
		 * 详情页面类型
		 */
		DETAIL,

		/**
		 * 专题类型
		 */
		SUBJECT,

		/**
		 * 资讯类型
		 */
		INFORMATION;

	}

	/**
	 * The ordinal of NORECORD is 4 while its code is -1, so codes and ordinals differ and must be
	 * converted only through setVerifyResult.
	 */
	public enum ValidType {
		/**
		 * 验证成功
		 */
		SUCCESS,

		/**
		 * 验证失败
		 */
		FAILURE,

		/**
		 * 兑换时间过期
		 */
		EXPIRED,

		/**
		 * 奖品已被兑换
		 */
		HASGET,

		/**
		 * 未找到兑奖纪录
		 */
		NORECORD;

	}
}
