package com.unicom.android.gamedetail.views;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

/**
 * @ClassName: ScreenshotTouchListener
 * @Description: 截图点击事件
 */
class ScreenshotTouchListener implements View.OnTouchListener {
    final ScreenshotView screenshotView;
    //屏幕点击位置坐标
    private float downX, downY, upX, upY;
    private final int touchSlop;
    ScreenshotTouchListener(ScreenshotView screenshotView) {
        this.screenshotView = screenshotView;
        // Fixed slop of 20 pixels in getX/getY units. It does not scale with screen density.
        touchSlop = 20;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                 upX = event.getX();
                 upY = event.getY();
                break;
            }
        // Runs only on ACTION_UP. The check below then compares the last
        // stored down and up points.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            v.performClick();
        }
        if( event.getAction() == MotionEvent.ACTION_UP && (Math.abs(downX-upX) < this.touchSlop) && (Math.abs(downY-upY)<this.touchSlop) ){
            //关闭当前界面
            Activity currentActivity = (Activity)screenshotView.getContext();
            currentActivity.finish();
        }
        // ACTION_DOWN is always consumed. Otherwise returns false when horizontal travel is more than twice the vertical. For example, dx
        // 100 and dy 30 gives false, so this listener does not consume that event.
        return event.getAction() == MotionEvent.ACTION_DOWN || !(Math.abs(downX-upX)>2*Math.abs(downY - upY)); 
    }
}
