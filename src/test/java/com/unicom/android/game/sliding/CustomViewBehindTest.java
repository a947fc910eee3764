package com.unicom.android.game.sliding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The old shell's menu lies on the right (mode 1) and opens by a drag from the content's right edge. */
@RunWith(RobolectricTestRunner.class)
public class CustomViewBehindTest {

    @Test
    public void aRightMenuOpensLeftwardByItsWidth() {
        CustomViewBehind behind = new CustomViewBehind(RuntimeEnvironment.getApplication());
        behind.setMode(1);
        behind.setWidthOffset(350);
        behind.layout(0, 0, 1000, 500);
        View content = new View(RuntimeEnvironment.getApplication());
        content.layout(0, 0, 1000, 500);

        assertEquals(650, behind.getMenuWidth());
        assertEquals(1, behind.getValidPage(0));
        assertEquals(2, behind.getValidPage(2));
        assertEquals(650, behind.getMenuLeft(content, 2));
        assertEquals(0, behind.getLeftBound(content));
        assertEquals(650, behind.getRightBound(content));
        assertTrue(behind.canDragContent(-5));
        assertFalse(behind.canDragContent(5));
        assertTrue(behind.isContentTouchAllowed(content, 990));
        assertFalse(behind.isContentTouchAllowed(content, 10));
        assertTrue(behind.isTouchOnMenu(content, 2, 300));
    }
}
