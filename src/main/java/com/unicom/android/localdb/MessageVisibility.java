/*
 * Display states for a message; MessageItem starts each item as UNKNOWN.
 */
package com.unicom.android.localdb;

public enum MessageVisibility{
    /**
     * 消息显示
     */
    DISPLAY,
    /**
     * 消息隐藏
     */
    HIDE,
     /**
     * 未识别的消息
     */
    UNKNOWN
}
