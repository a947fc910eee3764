package com.unicom.android.game.layout;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.Button;

import com.unicom.android.game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ButtonBarListener;

/** An old layout view: each button of the bar reaches its own listener method. */
@RunWith(RobolectricTestRunner.class)
public class ButtonBarTest {

    @Test
    public void eachButtonReachesItsListenerMethod() {
        Context context = RuntimeEnvironment.getApplication();
        ButtonBar bar = new ButtonBar(context, null);
        Button positive = new Button(context);
        positive.setId(R.id.positive_button);
        Button negative = new Button(context);
        negative.setId(R.id.negative_button);
        bar.addView(positive);
        bar.addView(negative);
        bar.onFinishInflate();
        final StringBuilder clicks = new StringBuilder();
        bar.setButtonListener(new ButtonBarListener() {
            @Override
            public void onPositiveClick() {
                clicks.append('+');
            }

            @Override
            public void onNegativeClick() {
                clicks.append('-');
            }
        });

        positive.performClick();
        negative.performClick();
        negative.performClick();

        assertEquals("+--", clicks.toString());
    }
}
