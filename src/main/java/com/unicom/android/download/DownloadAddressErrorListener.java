/*
 * Volley error callback for a failed request for a game's download address. It marks the request
 * starter as not running and shows a short toast. It then calls the controller scheduler's
 * dismissPending with the product id parsed from gameInfo, and clears the silent-update running
 * flag.
 */
package com.unicom.android.download;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.unicom.android.downloadextool.SilentUpdateManager;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.model.GameInfo;
import com.unicom.android.network.RequestStarter;

/**
 * @ClassName: DownloadAddressErrorListener
 * @Description: 获取下载地址失败
 */
class DownloadAddressErrorListener implements Response.ErrorListener {
	/**
	 * 下载工具类
	 */
	final DownloadController holder;
	/**
	 * 下载类
	 */
	private final RequestStarter downloadInfo;
	/**
	 * 游戏信息类
	 */
	private final GameInfo gameInfo;

	/**
	 * 获取下载地址失败
	 * 
	 * @param holder
	 *            下载工具类
	 * @param downloadInfo
	 *            下载类
	 * @param gameInfo
	 *            游戏信息类
	 */
	DownloadAddressErrorListener(DownloadController holder, RequestStarter downloadInfo, GameInfo gameInfo) {
		this.holder = holder;
		this.downloadInfo = downloadInfo;
		this.gameInfo = gameInfo;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		downloadInfo.setRunning(false);
		Toast.makeText(ApplicationTool.getInstance(), "获取下载地址失败", Toast.LENGTH_SHORT).show();

		// The product id is parsed from gameInfo on every error, so gameInfo has to be non-null
		// when the listener is built, or this line throws.
		holder.scheduler.dismissPending(gameInfo.parseProductId());
		// 更新静默升级状态
		SilentUpdateManager.getInstance().setRunning(false);
	}

}
