/*
 * Edit text that hands a Back key release, caught before the input method handles it, to an
 * optional listener whose return value decides whether the key is consumed.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import unnamed.BackKeyListener;

public class CustomEdittext extends EditText {
    
    private BackKeyListener listener;

    public CustomEdittext(Context context) {
        super(context);
    }
    
    public CustomEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public CustomEdittext(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void setBackKeyListener(BackKeyListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release of Back is routed; the press, other keys, and Back with no listener all
        // take the default path.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            if (listener != null) {
                return listener.hideSubmitControls();
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

}
