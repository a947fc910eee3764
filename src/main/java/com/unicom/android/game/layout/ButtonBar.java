/*
 * Two-button bar that sends clicks to one listener. onFinishInflate finds the buttons by id, so
 * the bar must be inflated with positive_button and negative_button children before any setter
 * runs. setButtonListener routes both buttons through onClick to the listener's positive or
 * negative callback.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.unicom.android.game.R;

import unnamed.ButtonBarListener;

public class ButtonBar extends LinearLayout implements View.OnClickListener {
    private Button positiveButton;
    
    private Button negativeButton;
    
    private ButtonBarListener listener;
    
    private Paint paint;
    
    public ButtonBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The grey paint is built only on API 11 and later; below that it stays null.
        if (Build.VERSION.SDK_INT >= 11) {
            paint = new Paint();
            paint.setColor(context.getResources().getColor(R.color.grey));
            paint.setStrokeWidth(16256.0F);
        }
    }

    public final void showUpdateText() {
        // Relabels the negative button, not the positive one, with the update string.
        negativeButton.setText(R.string.update);
    }

    public final void setPositiveText(int i) {
        positiveButton.setText(i);
    }
    
    public final void setButtonListener(ButtonBarListener buttonBarHandler) {
        listener = buttonBarHandler;
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View view) {
        // Clicks that arrive before a listener is set are ignored, as are clicks from any other
        // view.
        if (listener != null) {
            if (view == positiveButton) {
                listener.onPositiveClick();
            } else if (view == negativeButton) {
                listener.onNegativeClick();
            }
        }
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        positiveButton = (Button) findViewById(R.id.positive_button);
        negativeButton = (Button) findViewById(R.id.negative_button);
    }
}
