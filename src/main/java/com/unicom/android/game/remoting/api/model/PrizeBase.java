/*
 * Serializable base model for a draw result. It holds the result code, record and link ids,
 * banner, prize type, content, amount, title, code and message, each reached through plain getters
 * and setters. The prize type is stored as an enum but set from a numeric code.
 */
package com.unicom.android.game.remoting.api.model;

import java.io.Serializable;

public class PrizeBase implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts at -1, so a result that is never filled in reads as -1 and not as 0.
	 */
	private int resultCode = -1; // 摇奖结果

	private long winId; // 摇奖纪录ID

	private long linkId; // 文本链接ID

	private String bannerUrl; // 横幅

	private PrizeType prizeType; // 奖品类型

	private String prizeContent; // 奖品内容

	private int prizeAmount; // 奖品数量

	private int valiChance;

	private String winTitle; // 中奖标题

	private long validateCode; // 兑奖码

	private String winInfo; // 摇奖提示信息

	private String token;

	public String getBannerUrl() {
		return bannerUrl;
	}

	public long getLinkId() {
		return linkId;
	}

	public int getPrizeAmount() {
		return prizeAmount;
	}

	public String getPrizeContent() {
		return prizeContent;
	}

	public int getResultCode() {
		return resultCode;
	}

	public String getToken() {
		return token;
	}

	/**
	 * Returns the enum mapped by setPrizeType, or null if no known code was ever set.
	 */
	public PrizeType getType() {
		return prizeType;
	}

	public int getValiChance() {
		return valiChance;
	}

	public long getValidateCode() {
		return validateCode;
	}

	public long getWinId() {
		return winId;
	}

	public String getWinInfo() {
		return winInfo;
	}

	public String getWinTitle() {
		return winTitle;
	}

	public void setBannerUrl(String bannerUrl) {
		this.bannerUrl = bannerUrl;
	}

	public void setLinkId(long linkId) {
		this.linkId = linkId;
	}

	public void setPrizeAmount(int prizeAmount) {
		this.prizeAmount = prizeAmount;
	}

	public void setPrizeContent(String prizeContent) {
		this.prizeContent = prizeContent;
	}

	/**
	 * Maps codes 1 to 6 to CHARGE, ENTITY, COUPON, POINTS, AD and EXPERIENCE; for example, 3 gives
	 * COUPON and 4 gives POINTS. Any other code leaves the previous value, which is null on a new
	 * object.
	 */
	public void setPrizeType(int prizeType) {
		if (prizeType == 1) {
			this.prizeType = PrizeType.CHARGE;
		} else if (prizeType == 2) {
			this.prizeType = PrizeType.ENTITY;
		} else if (prizeType == 3) {
			this.prizeType = PrizeType.COUPON;
		} else if (prizeType == 4) {
			this.prizeType = PrizeType.POINTS;
		} else if (prizeType == 5) {
			this.prizeType = PrizeType.AD;
		} else if (prizeType == 6) {
			this.prizeType = PrizeType.EXPERIENCE;
		}
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setValiChance(int valiChance) {
		this.valiChance = valiChance;
	}

	public void setValidateCode(long validateCode) {
		this.validateCode = validateCode;
	}

	public void setWinId(long winId) {
		this.winId = winId;
	}

	public void setWinInfo(String winInfo) {
		this.winInfo = winInfo;
	}

	public void setWinTitle(String winTitle) {
		this.winTitle = winTitle;
	}

	/**
	 * The declaration order does not follow the numeric codes, since POINTS comes before COUPON
	 * while its code is 4 and COUPON's is 3, so ordinal() cannot be used to rebuild a code.
	 */
	public enum PrizeType {

		/**
		 * 沃币类
		 */
		CHARGE,

		/**
		 * 实物类
		 */
		ENTITY,

		/**
		 * 积分类
		 */
		POINTS,

		/**
		 * 代金券类
		 */
		COUPON,

		/**
		 * 广告类
		 */
		AD,
		
		/**
		 * 体验卡类
		 */
		EXPERIENCE;

	}
}
