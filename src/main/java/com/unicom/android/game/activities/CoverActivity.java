/*
 * Full-screen cover that closes on the back key, on a horizontal swipe, or through the base
 * class's tap handling. Touches on the cover image go to a GestureDetector, and of its callbacks
 * only the fling one acts here. Every close path ends in closeWithAnimation. finishWithResult also
 * hands the chosen cover back to the caller as the activity result.
 */
package com.unicom.android.game.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.unicom.android.game.R;
import com.unicom.android.game.remoting.api.model.CoverInfo.CoverType;

public class CoverActivity extends CoverBaseActivity implements
    GestureDetector.OnGestureListener, View.OnTouchListener {
    private GestureDetector gestureDetector;

    /**
     * overridePendingTransition has to follow finish at once, or the slide-out animation is not
     * applied to this exit.
     */
    private void closeWithAnimation() {
        finish();
        overridePendingTransition(R.anim.t_slide_in_from_left,
            R.anim.t_slide_out_to_left);

    }

    @Override
    public final void dismiss() {
        closeWithAnimation();
    }

    @Override
    public final void finishWithResult(final String coverName,
        final CoverType coverType, final long coverId) {
        // The result code is the cover type's id, and the cover id and name go in as extras. The
        // caller can therefore tell the type from resultCode alone.
        Intent intent = new Intent();
        intent.putExtra("id", coverId);
        intent.putExtra("name", coverName);
        setResult(coverType.id, intent);
        closeWithAnimation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow()
                .setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        loadCover();
        coverImage.setOnTouchListener(this);
        gestureDetector = new GestureDetector(this, this);
    }

    public boolean onDown(MotionEvent arg0) {
        return false;
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
        float velocityY) {
        // A fling closes the cover when the finger moved more than 100 pixels horizontally, in
        // either direction, with horizontal speed above 10. A drag from x=50 to x=200 closes it; a
        // 60-pixel drag does not.
        if (e2.getX() - e1.getX() > 100 && Math.abs(velocityX) > 10) {
            closeWithAnimation();

        } else if (e1.getX() - e2.getX() > 100 && Math.abs(velocityX) > 10) {
            closeWithAnimation();

        }

        return false;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean retval;
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            closeWithAnimation();
            retval = true;
        } else {
            retval = super.onKeyDown(keyCode, event);
        }

        return retval;
    }

    public void onLongPress(MotionEvent arg0) {

    }

    public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
        float arg3) {
        return true;
    }

    public void onShowPress(MotionEvent arg0) {

    }

    public boolean onSingleTapUp(MotionEvent arg0) {
        return false;
    }

    /**
     * When the detector leaves an event unhandled, returning false lets the image's own click
     * handling run. That is how a tap reaches onClick in the base class.
     */
    public boolean onTouch(View v, final MotionEvent event) {
        return gestureDetector.onTouchEvent(event);

    }
}
