/*
 * Extension helpers on IncentiveLayoutBinding that set the text, visibility and badge image of the
 * incentive layout's child views for IncentiveViewUtils. A dual incentive value is a string whose
 * part before the first bar is an amount and whose part after the last bar is a badge URL.
 * displayIncentiveImage, retrieveDualIncentiveUrl and loadBadge split that string and use its
 * parts. displayLock and displayDualIncentiveView switch between the lock view and the content
 * view.
 */
@file:JvmName("IncentiveViewUtilsKt")

package com.drasatia.alwayson.engagement_stream.utility

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.drasatia.alwayson.R
import com.drasatia.alwayson.databinding.IncentiveLayoutBinding
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.engagement_stream.models.incentive_model.Incentive

/**
 * Picks one of four states, based on whether the value contains a bar and on isShowBadge: amount
 * plus badge, amount only, badge only, or the whole root hidden. In the last case the root is
 * hidden even though displayIncentive had just made it visible.
 */
internal fun IncentiveLayoutBinding.displayIncentiveImage(incentive: Incentive) {

    val isDualIncentiveValue = incentive.dualIncentiveValue.contains("|")
    when {
        isDualIncentiveValue && incentive.isShowBadge -> {
            //show both amount and incentive image
            incentiveDelimiter.visible()
            incentiveImageAmount.visible()
            // Loads the text after the last bar, untouched by trimming.
            loadBadge(incentive.dualIncentiveValue?.retrieveDualIncentiveUrl())
        }

        isDualIncentiveValue && !incentive.isShowBadge -> {
            incentiveDelimiter.gone()
            incentiveImageAmount.gone()
        }

        incentive.isShowBadge -> {
            incentiveDelimiter.gone()
            incentiveAmountTxt.gone()
            root.visible()
            incentiveImageAmount.visible()
            // With no bar, retrieveDualIncentiveUrl returns the whole value, so the full string is
            // used as the badge URL.
            loadBadge(incentive.dualIncentiveValue?.retrieveDualIncentiveUrl())
        }

        else -> {
            incentiveDelimiter.gone()
            incentiveAmountTxt.gone()
            incentiveImageAmount.gone()
            root.gone()
        }

    }
}

/**
 * Posts the Glide load to the main looper so it runs on the UI thread after the current work. The
 * badge_general drawable shows until the image is ready.
 */
private fun IncentiveLayoutBinding.loadBadge(url: String?) {
    Handler(Looper.getMainLooper()).post {
        Glide.with(incentiveImageAmount).load(url).placeholder(R.drawable.badge_general)
            .into(incentiveImageAmount)
    }
}

/**
 * Hides the amount, badge, frequency and content views and shows the lock layout. A null click
 * makes taps do nothing. Root visibility is left alone, so the root stays as the caller set it.
 */
internal fun IncentiveLayoutBinding.displayLock(click: (() -> Unit)? = null) {
    incentiveImageAmount.gone()
    incentiveAmountTxt.gone()
    incentiveFrequencyTxt.gone()
    incentiveContent.gone()
    incentiveLockLayout.visible()

    incentiveLockLayout.setOnClickListener { click?.invoke() }
}

internal fun IncentiveLayoutBinding.setTitleText(incentive: Incentive, stage: Stage) {
        incentiveEarnTxt.text =
            when {
                // Stages are compared by name. COMPLETED wins over any indicator text, and a null
                // or blank indicator falls back to the default earn string.
                stage.name == Stage.COMPLETED.name -> root.context.getString(R.string.txt_incentive_earned)
                incentive.incentiveIndicatorText.isNullOrBlank() -> root.context.getString(R.string.txt_incentive_earn)
                else -> incentive.incentiveIndicatorText
            }
}

/**
 * Resets to the text-only content view. displayIncentiveImage turns the badge and delimiter back
 * on when they are needed.
 */
internal fun IncentiveLayoutBinding.displayDualIncentiveView() {
    incentiveLockLayout.gone()
    incentiveContent.visible()
    incentiveAmountTxt.visible()
    incentiveImageAmount.gone()
}

internal fun IncentiveLayoutBinding.hideIncentiveLayout() {
    root.gone()
}

internal fun String.hasUrl() = this.contains("http") || this.contains("https") || this.contains("www")

/**
 * Returns the text after the last bar, and a string with no bar comes back whole.
 */
private fun String.retrieveDualIncentiveUrl() = this.split("|").lastOrNull() ?: ""

/**
 * Shows the lock explanation sheet, with prerequisiteAwardDisplayText as the message and the
 * why_is_this_locked string as the heading. It needs an activity's supportFragmentManager, so any
 * other context does nothing.
 */
internal fun displayIncentiveBottomSheetDetails(context: Context, incentive: Incentive){
    if (context is AppCompatActivity) {

        val fragmentManager = context.supportFragmentManager

        val message = incentive.prerequisiteAwardDisplayText

        val heading = context.getString(R.string.why_is_this_locked)

        ESUtility.showBottomSheetDialog(
            fragmentManager, message, heading
        )
    }
}

internal fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * GONE rather than INVISIBLE, so hidden views take up no layout space.
 */
internal fun View.gone() {
    visibility = View.GONE
}
