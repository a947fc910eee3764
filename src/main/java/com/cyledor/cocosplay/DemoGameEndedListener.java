package com.cyledor.cocosplay;

/**
 * 游戏Demo结束事件监听器接口
 */
public interface DemoGameEndedListener {

	/**
	 * Demo试玩结束后回调此方法以获取提示对话框的内容.
	 */
	public String getDialogContent();

	/**
	 * Demo试玩结束后回调此方法以获取提示框底部的按钮文本.
	 */
	public String getDialogBtnText();

	/**
	 * Demo试玩结束，用户点击了提示框的按钮。
	 */
	public void onDialogBtnPressed();
}
