/*
 * Holds the user agreements screen state as LiveData: the accepted agreements list, the currently
 * selected agreement content and an API error flag. The fetch methods only start ServiceController
 * requests; their results come back outside this class and are pushed in through
 * handleAcceptedTosContent and setAcceptedAgreementList. Observers see read-only LiveData views of
 * the private mutable fields, and every setter uses setValue, which LiveData requires to run on
 * the main thread.
 */
package com.drasatia.alwayson.engagement_stream.profile.agreements

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.engagement_stream.challenges.BaseViewModel
import com.drasatia.alwayson.engagement_stream.models.AcceptedTOSModel
import com.drasatia.alwayson.engagement_stream.utility.ExtractionUtility

import java.net.HttpURLConnection

class UserAgreementsViewModel(application: Application) : BaseViewModel(application) {

    private val mutableAcceptedTosList = MutableLiveData<ArrayList<AcceptedTOSModel>>()
    private val mutableSelectedTosContent = MutableLiveData<AcceptedTOSModel>()
    private val mutableApiError = MutableLiveData<Boolean>()

    val acceptedAgreementList: LiveData<ArrayList<AcceptedTOSModel>> = mutableAcceptedTosList
    val apiError: LiveData<Boolean> = mutableApiError
    val selectedTosContent: LiveData<AcceptedTOSModel>  = mutableSelectedTosContent

    fun fetchUserAcceptedAgreements(serviceController: ServiceController) {
        serviceController.getUserAcceptedTOS()
    }

    /**
     * Both keys are passed through to the service unchanged.
     */
    fun fetchUserAgreementDetails(userAgreementId: Int, actorAcceptedAgreementContextKey: Int, serviceController: ServiceController) {
        serviceController.getAcceptedToSContent(userAgreementId, actorAcceptedAgreementContextKey)
    }

    /**
     * A 200 with a non-blank body clears the error flag before parsing; if extraction returns
     * null, the selected content keeps its old value while the error stays false. Any other
     * status, or a blank body, sets the error flag.
     */
    fun handleAcceptedTosContent(statusCode: Int, result: String) {
        if ((statusCode == HttpURLConnection.HTTP_OK) && (result.trim().isNotEmpty())) {
            setAPIError(false)
            val tosContent = ExtractionUtility().extractAcceptedTOSContent(result)
            tosContent?.let { setSelectedTosContent(it) }
        } else{
            setAPIError(true)
        }
    }

    fun setAcceptedAgreementList(agreementList: ArrayList<AcceptedTOSModel>) {
        mutableAcceptedTosList.value = agreementList
    }

    fun setAPIError(apiFailure: Boolean) {
        mutableApiError.value = apiFailure
    }

    private fun setSelectedTosContent(tosContent: AcceptedTOSModel) {
        mutableSelectedTosContent.value = tosContent
    }
}
