/*
 * Supplies BaseAnimationAdapter with a per-item animator that slides each row in horizontally from
 * the parent's right edge, along with the delay and duration values the base class asks for.
 */
package com.unicom.android.search.animation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;

public class SlideInFromRightAdapter extends BaseAnimationAdapter {

    private final long delay;
    private final long duration;

    public SlideInFromRightAdapter(BaseAdapter baseAdapter) {
        this(baseAdapter, 100, 300);
    }

    public SlideInFromRightAdapter(BaseAdapter baseAdapter, long delay, long duration) {
        super(baseAdapter);
        this.delay = delay;
        this.duration = duration;
    }

    @Override
    protected long getDelay() {
        return delay;
    }

    @Override
    protected Animator createAnimator(ViewGroup parent, View view) {
        // translationX starts at the parent's current width, so the view begins just past the
        // right edge. If the parent has not been laid out yet, its width is 0 and no motion is
        // visible.
        return ObjectAnimator.ofFloat(view, "translationX", new float[] { parent.getWidth(), 0 });
    }

    @Override
    protected long getDuration() {
        return duration;
    }

}
