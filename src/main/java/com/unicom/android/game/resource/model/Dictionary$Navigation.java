package com.unicom.android.game.resource.model;

/**
 * Top-level ids have three digits, and sub-entries add three more, so 002001 sits under LOBBY's
 * 002.
 */
public enum Dictionary$Navigation {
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

    private Dictionary$Navigation(String id, String label) {
        this.id = id;
        this.label = label;
    }
};
