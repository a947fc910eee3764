package com.unicom.android.game.resource.model;

/**
 * The More and Navigation enums carry the menu entries; DownloadSource and PathSource tag a
 * download with where it was started, by a zero-padded three-digit id.
 */
public final class Dictionary {

	public enum DownloadSource {
		DEFAULT("001"), PRIVILEGE("002"), UPDATE("003"), COCOSPLAY("004"), GIFT("005");

		public final String id;

		private DownloadSource(String id) {
			this.id = id;
		}
	}

	public enum PathSource {
		DEFAULT("001"), BANNER("002"), PRIVILEGE("003"), UPDATE_MANAGE("004"), COCOSPLAY("005"), GIFT("006");

		public final String id;

		private PathSource(String id) {
			this.id = id;
		}
	}

	/**
	 * Each entry pairs a zero-padded three-digit id with its label.
	 */
	public enum More {
	    //1 设置
	    SETTING("001", "设置"),
	    //2 反馈
	    FEEDBACK("002", "反馈"),
	    //3 关于
	    ABOUT("003", "关于"),
	    //4 退出
	    QUIT("004", "退出");

	    public String id;
	    public String label;

	    private More(String id, String label) {
	        this.id = id;
	        this.label = label;
	    }
	}

	/**
	 * Top-level ids have three digits, and sub-entries add three more, so 002001 sits under LOBBY's
	 * 002.
	 */
	public enum Navigation {
	    //1 游戏
	    GAME("001", "游戏"),
	    //2 排行
	    LOBBY("002", "排行"),
	    //3 社区
	    COMMUNITY("003", "社区"),
	    //4 个人
	    PERSONAL("004", "个人"),
	    //5 资讯
	    CONSULTATION("005", "资讯"),
	    //6 活动
	    ACTIVITY("006", "活动"),

	    //7 棋牌大厅(002001)
	    TABLESGAME("002001", "棋牌大厅"),
	    //8 玩家赢大厅(002002)
	    PLAYERWINNER("002002", "玩家赢大厅"),

	    //9 热门推荐(001001)
	    HOTRECOMMEND("001001", "热门推荐");

	    public String id;
	    public String label;

	    private Navigation(String id, String label) {
	        this.id = id;
	        this.label = label;
	    }
	};
}
