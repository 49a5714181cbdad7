/*
 * Animates views by rotating an arrow indicator and by growing a view's height from zero into view
 * or shrinking it until the view is gone. The expand and collapse animations change
 * layoutParams.height on every frame and request a new layout. Their duration is derived from the
 * height in pixels and the screen density.
 */
package com.drasatia.alwayson.engagement_stream.utility

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Starts a 200 ms rotation to 180 degrees when expanded or back to 0 degrees otherwise, and
 * returns isExpanded unchanged so the caller can store it.
 */
fun toggleArrow(view: View, isExpanded: Boolean): Boolean {
    return if (isExpanded) {
        view.animate().setDuration(200).rotation(180f)
        true
    } else {
        view.animate().setDuration(200).rotation(0f)
        false
    }
}

fun expand(view: View) {
    val animation = expandAction(view)
    view.startAnimation(animation)
}

private fun expandAction(view: View): Animation {
    // Measuring at the parent's exact width with unbounded height makes measuredHeight the full
    // wrapped content height; with no View parent the width spec is 0.
    val parentWidth = (view.parent as? View)?.width ?: 0
    view.measure(
        View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val actualHeight = view.measuredHeight

    // Set heights before initialize animation
    view.layoutParams.height = 0
    view.visibility = View.VISIBLE
    val animation: Animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // On the final frame the height switches to WRAP_CONTENT, so the expanded view can
            // still resize with its content instead of staying at the measured pixel height.
            view.layoutParams.height =
                if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (actualHeight * interpolatedTime).toInt()
            view.requestLayout()
        }
    }

    // Animation Speed: Adjust time here,
    // 1dp/ms
    animation.duration = (actualHeight / view.context.resources.displayMetrics.density).toLong()
    view.startAnimation(animation)
    return animation
}

fun collapse(view: View) {
    // Starts from the last measured height, so the view must already have been laid out; the
    // height then shrinks linearly toward zero.
    val actualHeight = view.measuredHeight
    // Animation Speed: Adjust here
    // 1dp/ms
    val animation: Animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // On the last frame the view is hidden with GONE rather than set to height 0, so its
            // height is left at the last value set by the animation.
            if (interpolatedTime == 1f) {
                view.visibility = View.GONE
            } else {
                view.layoutParams.height =
                    actualHeight - (actualHeight * interpolatedTime).toInt()
                view.requestLayout()
            }
        }
    }
    // Height in pixels divided by density gives the height in dp as milliseconds, so 300 px at
    // density 2.0 runs for 150 ms.
    animation.duration = (actualHeight / view.context.resources.displayMetrics.density).toLong()
    view.startAnimation(animation)
}
