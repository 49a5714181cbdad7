/*
 * Binds an incentive layout view and fills it from either an Incentive or an EFIncentive, deciding
 * which child views show. showIncentive first checks IncentiveUtility.isIncentiveEnabled and then
 * hands off to displayIncentive. displayIncentive chooses between a hidden layout, a dual-value
 * view and a locked view, and the extension functions in IncentiveViewUtilsKt do the actual text
 * and visibility changes. Tapping a dual-value view runs a callback, which from showIncentive
 * opens FanButtonContentActivity. showEFIncentive is a separate, simpler path that shows only the
 * earn text and the amount.
 */
package com.drasatia.alwayson.engagement_stream.utility

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.drasatia.alwayson.R
import com.drasatia.alwayson.databinding.IncentiveLayoutBinding
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity
import com.drasatia.alwayson.engagement_stream.models.EFIncentive
import com.drasatia.alwayson.engagement_stream.models.incentive_model.Incentive

class IncentiveViewUtils {
    companion object {
        /**
         * Returns null when incentiveLayoutView is null and Unit otherwise. The with block creates
         * a throwaway IncentiveViewUtils so the companion can call the member functions
         * displayIncentive and navigateToRewards. When incentives are disabled, only the bound
         * root is hidden. With navigateToRewards false, tapping the dual-value view does nothing.
         */
        fun showIncentive(
            incentive: Incentive?,
            incentiveLayoutView: View?,
            isCompleted: Boolean = false,
            navigateToRewards: Boolean = true
        ): Unit? = with(IncentiveViewUtils()) {
            incentiveLayoutView?.let {
                val incentiveLayout = IncentiveLayoutBinding.bind(incentiveLayoutView)
                if (IncentiveUtility.isIncentiveEnabled()) {
                    displayIncentive(
                        incentiveLayout,
                        incentive,
                        stage = if (isCompleted) Stage.COMPLETED else Stage.DEFAULT
                    ) {
                        if (navigateToRewards) {
                            navigateToRewards(incentiveLayout.root.context)
                        }
                    }
                } else {
                    incentiveLayout.root.gone()
                }
            }
        }

        /**
         * A null or blank incentiveValue hides the whole layout. Otherwise the title is the earned
         * string for COMPLETED and the earn string for any other stage, and incentiveValue becomes
         * the amount text as is.
         */
        fun showEFIncentive(efIncentive: EFIncentive, incentiveLayoutView: View?, stage: Stage = Stage.DEFAULT) {
            incentiveLayoutView?.let {

                val incentiveLayout = IncentiveLayoutBinding.bind(it)
                if (efIncentive.incentiveValue.isNullOrBlank()) {
                    //hide incentive layout
                    incentiveLayout.root.visibility = View.GONE
                } else {
                    val incentiveTxt = incentiveLayout.root.context.getString(R.string.txt_incentive_earn)
                    val incentiveCompleteTxt = incentiveLayout.root.context.getString(R.string.txt_incentive_earned)
                    val incentiveText = if (stage == Stage.COMPLETED) incentiveCompleteTxt else incentiveTxt

                    with(incentiveLayout) {
                        incentiveEarnTxt.text = incentiveText
                        incentiveAmountTxt.text = efIncentive.incentiveValue!!
                        incentiveEarnTxt.visible()
                        incentiveAmountTxt.visible()
                        // The delimiter, badge image, frequency and lock views are hidden, so only
                        // the title and amount show even if an earlier bind of this layout left
                        // them visible.
                        incentiveDelimiter.gone()
                        incentiveImageAmount.gone()
                        incentiveFrequencyTxt.gone()
                        incentiveLockLayout.gone()
                        root.visible()
                    }
                }
            }
        }
    }

    /**
     * Decides the layout state in this order. A null incentive hides the layout. COMPLETED with
     * completedPointsAwarded explicitly false also hides it, while a null value does not. An
     * unlocked incentive with a non-blank dualIncentiveValue gets the dual view, with navigateTo
     * on tap. A locked incentive gets the lock view, and anything else is hidden.
     */
    fun displayIncentive(
        incentiveLayout: IncentiveLayoutBinding,
        incentive: Incentive?,
        stage: Stage = Stage.DEFAULT,
        navigateTo: () -> Unit
    ) {
        incentive?.let {
            if (it.completedPointsAwarded != null && stage == Stage.COMPLETED && !it.completedPointsAwarded) {
                incentiveLayout.root.gone()
                return
            }

            // Made visible before the branches so that a root hidden by an earlier call shows
            // again; later branches may still hide it.
            incentiveLayout.root.visible()

            if (!it.isLockedForGateKeeper && !it.dualIncentiveValue.isNullOrBlank()) {
                //Show dual incentive view
                incentiveLayout.displayDualIncentiveView()

                //Set the Incentive Title Text
                incentiveLayout.setTitleText(it, stage)

                //Display Incentive Image
                if (it.dualIncentiveValue.hasUrl()) {
                    //Show both Incentive Amount and Badge
                    if (it.dualIncentiveValue.contains("|")) {
                        // Example: for "50 pts | badgeUrl" the text before the first bar, trimmed,
                        // becomes "50 pts". Without a bar the amount text is not set here, and
                        // displayIncentiveImage takes its badge-only branch.
                        incentiveLayout.incentiveAmountTxt.text =
                            it.dualIncentiveValue?.substring(0, it.dualIncentiveValue?.indexOf("|") ?: 0)?.trim()
                    }
                    incentiveLayout.displayIncentiveImage(it)
                } else {
                    //Display Text Only
                    incentiveLayout.incentiveImageAmount.gone()
                    incentiveLayout.incentiveDelimiter.gone()
                    // The value has no http, https or www, so the whole trimmed value is shown as
                    // the amount.
                    incentiveLayout.incentiveAmountTxt.text = it.dualIncentiveValue.trim()
                }

                //Frequency
                if (it.capValue != 0 && it.frequencyName.isNotEmpty()) {
                    incentiveLayout.incentiveFrequencyTxt.visible()
                    incentiveLayout.incentiveFrequencyTxt.text = "${it.capValue} ${it.frequencyName}"
                } else
                    incentiveLayout.incentiveFrequencyTxt.gone()

                // Only this dual branch sets the root click listener. The return below keeps the
                // lock check from running.
                incentiveLayout.root.setOnClickListener { navigateTo() }
                return
            }

            //Display Locked View
            if (it.isLockedForGateKeeper) {
                // Tapping the lock opens the explanation sheet only when
                // prerequisiteAwardDisplayText has content; otherwise the tap does nothing.
                incentiveLayout.displayLock {
                    if (!it.prerequisiteAwardDisplayText.isNullOrEmpty())
                        displayIncentiveBottomSheetDetails(incentiveLayout.root.context, it)
                }
            } else {
                // An unlocked incentive with a blank dual value has nothing to show.
                incentiveLayout.root.gone()
            }

        } ?: incentiveLayout.hideIncentiveLayout()
    }

    /**
     * Does nothing unless context is an AppCompatActivity, so a plain application context never
     * starts the screen. The extra "Incentives" is passed under the key selectedItem.
     */
    fun navigateToRewards(context: Context) {
        if (context !is AppCompatActivity)
            return

        val intent = Intent(context, FanButtonContentActivity::class.java).apply {
            putExtra("selectedItem", "Incentives")
        }

        context.startActivity(intent)
    }

}
