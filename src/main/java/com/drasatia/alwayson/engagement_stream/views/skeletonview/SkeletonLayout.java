/*
 * Fades the view's alpha between 1 and 0.4 at 800 ms each way, reversing endlessly, so one fade
 * out and back takes 1600 ms. The shimmer field is shared by the start, stop and window callbacks.
 * Detaching cancels the animator but keeps it, so reattaching restarts it. stopShimmer drops it
 * and restores full opacity.
 */
package com.drasatia.alwayson.engagement_stream.views.skeletonview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Placeholder shown while a screen loads: its content pulses (a shimmer) between startShimmer and
 * stopShimmer.
 */
public class SkeletonLayout extends FrameLayout {
    /**
     * Non-null from startShimmer until stopShimmer, including while the view is detached.
     */
    private ObjectAnimator shimmer;

    public SkeletonLayout(Context context) {
        super(context);
    }

    public SkeletonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startShimmer() {
        // Stops any earlier animator first, so repeated starts never leave two animators fighting
        // over alpha.
        stopShimmer();
        shimmer = ObjectAnimator.ofFloat(this, ALPHA, 1f, 0.4f);
        shimmer.setDuration(800);
        shimmer.setRepeatMode(ValueAnimator.REVERSE);
        shimmer.setRepeatCount(ValueAnimator.INFINITE);
        shimmer.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (shimmer != null) {
            // A shimmer cancelled on detach starts over from the beginning.
            shimmer.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (shimmer != null) {
            shimmer.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void stopShimmer() {
        if (shimmer != null) {
            shimmer.cancel();
            shimmer = null;
        }
        // Resets alpha because cancel leaves it mid-fade, for example at 0.7.
        setAlpha(1f);
    }
}
