package com.unicom.android.game.layout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.unicom.android.game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The banner dots: one per page, a single one highlighted, the position wrapping by the page count. */
@RunWith(RobolectricTestRunner.class)
public class DotIndicatorLayoutTest {

    private static int drawableOf(DotIndicatorLayout dots, int i) {
        return shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void oneDotIsHighlightedAndThePositionWraps() {
        DotIndicatorLayout dots = new DotIndicatorLayout(RuntimeEnvironment.getApplication());
        dots.setCount(0);
        assertEquals(0, dots.getChildCount());

        dots.setCount(4);
        dots.setSelectedPosition(1);
        dots.setSelectedPosition(6);

        assertEquals(4, dots.getChildCount());
        assertEquals(R.drawable.banner_indicator, drawableOf(dots, 1));
        assertEquals(R.drawable.banner_indicator_highlight, drawableOf(dots, 2));
        assertEquals(R.drawable.banner_indicator, drawableOf(dots, 0));
    }
}
