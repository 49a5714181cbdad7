/*
 * Fetches a plan's redemption-vendor details through ServiceController and publishes them as
 * read-only LiveData. A successful response is parsed by ExtractionUtility and stored in
 * planRedemptionVendorModel. Any other outcome sets showError to true, which observers read
 * through showServiceError.
 */
package com.drasatia.alwayson.engagement_stream.rewards

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.engagement_stream.challenges.BaseViewModel
import com.drasatia.alwayson.engagement_stream.utility.ExtractionUtility

class NextGenRewardsViewModel(private val application: Application, var planId: String): BaseViewModel(application) {
    private val planRedemptionVendorModel = MutableLiveData<PlanRedemptionVendorModel>()
    private var showError = MutableLiveData<Boolean>()
    private val TAG = NextGenRewardsViewModel::class.java.simpleName
    /**
     * Uses the planId argument for the request, not the constructor's planId property.
     */
    fun fetchNextGenRewardDetail(planId:String){
        ServiceController(application, null) { responseCode, _response ->
            if (responseCode == 200 && _response != null) {
                val response = ExtractionUtility().extractNextGenRewardDetail(_response)
                setPlanRewardVendorModel(response)
            } else {
                showError.value = true
            }
        }.getIncentivePlanRewardVendorDetails(planId)
    }

    private fun setPlanRewardVendorModel(planRedemptionVendorModel:PlanRedemptionVendorModel){
        this.planRedemptionVendorModel.value= planRedemptionVendorModel
    }

    fun getPlanRewardVendorDetails() : LiveData<PlanRedemptionVendorModel>{
        return planRedemptionVendorModel
    }

    fun showServiceError() : LiveData<Boolean> {
        return showError
    }
}
