/*
 * Holds one cover entry: its type, resource id, title, image URL and update time, with an enum
 * that maps numeric type codes 1 to 4 to cover types.
 */
package com.unicom.android.game.remoting.api.model;

public final class CoverInfo {

	/**
	 * 封面类型
	 */
	public CoverType coverType;

	/**
	 * 封面资源ID
	 */
	public int coverId;

	/**
	 * 封面标题
	 */
	public String coverTitle;

	/**
	 * 封面图URL
	 */
	public String coverUrl;

	/**
	 * 封面更新时间
	 */
	public long updateTime;

	/**
	 * 封面类型
	 */
	public enum CoverType {

		/**
		 * 活动
		 */
		ACTIVITY(1),

		/**
		 * 游戏详情
		 */
		DETAIL(2),

		/**
		 * 专题
		 */
		SUBJECT(3),

		/**
		 * 资讯
		 */
		INFO(4);

		public int id;

		private CoverType(int id) {
			this.id = id;
		}

		/**
		 * Scans values() in declaration order and returns the first entry whose id matches; an
		 * unknown code such as 5 yields null, which callers must handle.
		 */
		public static CoverType id2coverType(final int id) {

			for (final CoverType coverType : CoverType.values()) {

				if (coverType.id == id) {
					return coverType;
				}
			}

			return null;
		}

	}

}
