package com.unicom.android.game.resource.model;

/**
 * Each entry pairs a zero-padded three-digit id with its label.
 */
public enum Dictionary$More {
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

    private Dictionary$More(String id, String label) {
        this.id = id;
        this.label = label;
    }
}
