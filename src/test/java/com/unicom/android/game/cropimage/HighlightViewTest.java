package com.unicom.android.game.cropimage;

import static org.junit.Assert.assertEquals;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The avatar crop box stays inside the image, and a square box stays square as it grows. */
@RunWith(RobolectricTestRunner.class)
public class HighlightViewTest {

    private static HighlightView box(boolean square) {
        HighlightView hv = new HighlightView(new View(RuntimeEnvironment.getApplication()));
        Matrix half = new Matrix();
        half.setScale(0.5f, 0.5f);
        hv.setup(half, new Rect(0, 0, 400, 300), new RectF(100, 100, 200, 200), false, square);
        return hv;
    }

    @Test
    public void aDragMovesTheBoxButNotPastTheImage() {
        HighlightView hv = box(false);
        // view pixels are half image pixels: a 10 px drag inside the box moves it 20 image pixels
        int hit = hv.getHit(75, 75);
        assertEquals(HighlightView.MOVE, hit);
        hv.handleMotion(hit, 10, 0);
        assertEquals(new Rect(120, 100, 220, 200), hv.getCropRect());
        hv.handleMotion(hit, 500, 500);
        assertEquals(new Rect(300, 200, 400, 300), hv.getCropRect());
    }

    @Test
    public void aSquareBoxGrowsOnBothAxesFromOneEdge() {
        HighlightView hv = box(true);
        int hit = hv.getHit(100, 75);
        assertEquals(HighlightView.GROW_RIGHT_EDGE, hit);
        hv.handleMotion(hit, 5, 0);
        Rect r = hv.getCropRect();
        assertEquals(r.width(), r.height());
        assertEquals(new Rect(90, 90, 210, 210), r);
    }
}
