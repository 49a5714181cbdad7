/*
 * Contract for a reward detail screen. It sets the toolbar, the value, the additional text and the
 * program name, and supplies sub-program names with a selected spinner index. It can load a redeem
 * URL or launch a redeem dialog, and it has show/hide pairs for each section.
 */
package com.drasatia.alwayson.engagement_stream.views

import androidx.fragment.app.Fragment

import java.util.ArrayList

interface RewardsDetailView : BaseView {
    fun setUpComponents()
    fun setUpFragmentView(fragment : Fragment)
    fun setUpToolbar(title: String)
    fun setRewardsValueText(rewardsValue: String)
    fun setAdditionalRewardsText(additionalRewardsText: String)
    fun setProgramNameText(programName: String)
    fun displayServerError()
    fun loadRedeemURL(redeemUrl: String)
    fun launchRedeemDialog()
    fun setUpSubPrograms(arrayListSubPrograms: ArrayList<String>)
    fun setSpinnerPosition(index: Int)
    fun showRewardsValue()
    fun hideRewardsValue()
    fun showAdditionalRewardsText()
    fun hideAdditionalRewardsText()
    fun showProgramName()
    fun hideProgramName()
    fun showRedeemButton()
    fun hideRedeemButton()
}
