/*
 * Holds one prize record as public fields: ids and codes, prize name and text, count, award and
 * expiry times, linked info, contact details, remark, and share and banner data.
 */
package com.unicom.android.game.remoting.api.model;

import android.util.Pair;

import unnamed.AppInfo;
import unnamed.ShareInfo;

public final class PrizeRecord {

	/**
	 * 中奖记录
	 */
	public long recordId;

	/**
	 * 兑奖标识
	 */
	public String recordCode;

	/**
	 * 奖品标识
	 */
	public int prizeId;

	/**
	 * 奖品类型
	 */
	public ShareInfo winType;

	/**
	 * 奖品名称
	 */
	public String prizeName;

	/**
	 * 奖品描述
	 */
	public String description;

	/**
	 * 奖品标题
	 */
	public String prizeTitle;

	/**
	 * 奖品数量
	 */
	public int prizeCount;

	/**
	 * 获奖时间
	 */
	public long prizeTime;

	/**
	 * 过期时间
	 */
	public long expireTime;

	/**
	 * 关联信息
	 */
	public Pair<String, AppInfo> linkInfo;

	/**
	 * 姓名
	 */
	public String userName;

	/**
	 * 手机号
	 */
	public String mobileNo;

	/**
	 * 备注
	 */
	public String remark;

	public long winId;

	public String token;

	public String shareMemo;

	public String shareUrl;

	public String bannerUrl;

	/**
	 * Lists three claim states: unclaimed, claimed and expired.
	 */
	public enum WinStatus {

		/**
		 * 未领取
		 */
		UNCLAIMED,

		/**
		 * 已领取
		 */
		CLAIMED,

		/**
		 * 已过期
		 */
		EXPIRED;

	}

}
