/*
 * Drives the auto-scrolling pager of a LoopPlayerDynView that it holds only through a weak
 * reference. MSG_UPDATE_IMAGE advances one page and reschedules itself after MSG_DELAY (3000 ms).
 * MSG_KEEP_SILENT cancels pending advances, and MSG_BREAK_SILENT schedules the next one.
 * MSG_PAGE_CHANGED syncs currentItem to the page the user reached. All scheduling goes through the
 * view's handler field rather than this instance directly.
 */
package com.unicom.android.tabcommunity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

/**
 * 轮播的handler
 *
 */
public class LoopHandler extends Handler {
    /**
     * log标志位
     */
    private static final String LOG_TAG = "ImageHandler";
    /**
     * 消息：更新图片
     */
    protected static final int MSG_UPDATE_IMAGE  = 1;
    /**
     * 消息：保持沉默
     */
    protected static final int MSG_KEEP_SILENT   = 2;
    /**
     * 消息：恢复滚动
     */
    protected static final int MSG_BREAK_SILENT  = 3;
    /**
     * 消息：更新页卡
     */
    protected static final int MSG_PAGE_CHANGED  = 4;
    
    // 发送消息的间隔
    protected static final long MSG_DELAY = 3000;

    /**
     * 使用弱引用避免Handler泄露
     */
    private WeakReference weakReference;
    /**
     * The index of the page most recently auto-advanced to or reported. It grows by one per tick
     * and never wraps, for example 4 then 5.
     */
    private int currentItem = 0;

    protected LoopHandler(WeakReference wk) {
        weakReference = wk;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        Log.d(LOG_TAG, "receive message " + msg.what);

        // The referent must be a LoopPlayerDynView; once it has been collected, every message is
        // ignored.
        LoopPlayerDynView banner = (LoopPlayerDynView) weakReference.get();
        if (banner == null) {
            // 视图已经回收，无需再处理UI了
            return;
        }
        switch (msg.what) {
            case MSG_UPDATE_IMAGE:
                // 移除之前的Message，确保消息队列中只有一个MSG_UPDATE_IMAGE消息
                if (banner.handler.hasMessages(MSG_UPDATE_IMAGE)) {
                    banner.handler.removeMessages(MSG_UPDATE_IMAGE);
                }
                currentItem++;
                banner.viewPager.setCurrentItem(currentItem);
                // 准备下次播放
                banner.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY);
                break;
            case MSG_KEEP_SILENT:
                // 只要不发送消息就暂停了
                if (banner.handler.hasMessages(MSG_UPDATE_IMAGE)) {
                    banner.handler.removeMessages(MSG_UPDATE_IMAGE);
                }
                break;
            case MSG_BREAK_SILENT:
                // This does not clear an existing pending update, but any duplicate is removed
                // when the next MSG_UPDATE_IMAGE runs and clears the queue before rescheduling.
                banner.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY);
                break;
            case MSG_PAGE_CHANGED:
                // 记录当前的页号，避免播放的时候页面显示不正确。
                currentItem = msg.arg1;
                break;
            default:
                break;
        }
    }
}
