/*
 * Starts the game hall by setting extra.dex.path to game-hall/CocosPlayGameHall.apk under
 * GamePaths.getRootDir() before CocosProxyActivity.onCreate runs, and keeps a DownloadEventSender
 * helper that it releases in onDestroy.
 */
package com.cyledor.cocosplay;

import android.os.Bundle;

/**
 * 用于启动游戏大厅
 */
public class GameHallActivity extends CocosProxyActivity{
	
	private DownloadEventSender hallHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		String gameDir = GamePaths.getRootDir();
		getIntent().putExtra("extra.dex.path", gameDir + "game-hall/CocosPlayGameHall.apk");
		super.onCreate(savedInstanceState);
		hallHelper = DownloadEventSender.create(this);
	}
	
    @Override
    protected void onDestroy() {
            super.onDestroy();
            if(hallHelper != null) {
                    hallHelper.release();
            }
    }
}
