/*
 * Keeps a shared page index and the fragment's arrow icons in step with the ViewPager's selected
 * page. Only selection is acted on; the scroll callbacks do nothing.
 */
package com.drasatia.alwayson.engagement_stream.challenges.active

import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import kotlin.jvm.internal.Ref

class RuleGraphPageChangeListener(
    private val currentPosition: Ref.IntRef,
    private val fragment: ActiveChallengeProgressFragment,
    private val leftArrow: ImageView, private val rightArrow: ImageView, private val totalPageCount: Int
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Writing through the IntRef lets every other holder of the same reference read the new
        // page, and the arrows are then updated from this stored value.
        currentPosition.element = position
        fragment.updateArrows(leftArrow, rightArrow, currentPosition.element, totalPageCount)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
