/*
 * Supplies BaseAnimationAdapter with a per-item animator that slides each row upward into place,
 * along with a configurable delay and duration.
 */
package com.unicom.android.search.animation;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;

public class SlideUpAnimationAdapter extends BaseAnimationAdapter {

    private final long delay;
    private final long duration;

    public SlideUpAnimationAdapter(BaseAdapter baseAdapter) {
        this(baseAdapter, 100, 300);
    }

    public SlideUpAnimationAdapter(BaseAdapter baseAdapter, long delay, long duration) {
        super(baseAdapter);
        this.delay = delay;
        this.duration = duration;
    }

    @Override
    protected long getDelay() {
        return delay;
    }

    @SuppressLint("NewApi")
	@Override
    protected Animator createAnimator(ViewGroup parent, View view) {
        // The start offset is a fixed 500 pixels below the resting position and does not depend on
        // the parent's height. In a parent taller than 500 pixels, the view therefore starts
        // inside the visible area rather than at the bottom edge.
        return ObjectAnimator.ofFloat(view, "translationY", new float[] {
         500.f, 0 });
    }

    @Override
    protected long getDuration() {
        return duration;
    }

}
