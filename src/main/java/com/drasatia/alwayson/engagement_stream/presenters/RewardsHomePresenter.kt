/*
 * Drives the rewards home screen: each refresh sets up the toolbar and components, shows a welcome
 * message and a progress indicator, then requests the user's incentive points through a
 * ServiceController. The request's callback feeds onRewardsDetailReceived, which parses the body
 * into HomeScreenItems, takes its incentives list, saves it to shared preferences and either shows
 * reward cards or a server error. The progress indicator is dismissed on every outcome. An
 * incentive passed at construction is held so that the first onResume opens its detail instead of
 * refreshing.
 */
package com.drasatia.alwayson.engagement_stream.presenters

import android.content.Context

import com.drasatia.alwayson.R
import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.common.HandleSharedPreferenceData
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.engagement_stream.models.IncentiveModel
import com.drasatia.alwayson.engagement_stream.utility.ExtractionUtility
import com.drasatia.alwayson.engagement_stream.views.IncentiveRewardsFragmentView
import com.drasatia.alwayson.homescreen.HomeScreenItems
import com.drasatia.alwayson.logging.AlwaysOnLogger

import org.json.JSONObject

class RewardsHomePresenter : BasePresenter<HomeScreenItems, IncentiveRewardsFragmentView>, IRewardsHomePresenter {
    private val TAG = javaClass.simpleName
    private val extractionUtility = ExtractionUtility()
    /**
     * Set only by the second constructor; the first onResume consumes it and clears it, so every
     * later resume refreshes the screen.
     */
    private var incentiveModel: IncentiveModel? = null

    constructor(view: IncentiveRewardsFragmentView) {
        bindView(view)
    }

    /**
     * Delegates to the first constructor and also keeps the incentive that onResume will open
     * once.
     */
    constructor(view: IncentiveRewardsFragmentView, incentiveModel: IncentiveModel?) : this(view) {
        bindView(view)
        this.incentiveModel = incentiveModel
    }

    /**
     * Progress is shown before the fetch starts, and onRewardsDetailReceived dismisses it when the
     * callback arrives.
     */
    override fun updateView() {
        view!!.setupToolbar()
        view!!.setupComponents()
        displayWelcomeMessage()
        view!!.showProgress()
        fetchRewardsDetail()
    }

    /**
     * For example, if the presenter is built with an incentive, the first resume navigates to its
     * detail and nulls the field, and the next resume calls updateView.
     */
    override fun onResume() {
        if(incentiveModel != null){
            view.navigateToRewardsDetail(incentiveModel!!)
            incentiveModel = null
        }else{
            updateView()
        }
    }

    fun displayWelcomeMessage() {
        view!!.setWelcomeMessage(getWelcomeMessage())
    }

    fun getWelcomeMessage(): String {
        // The member display name fills the first placeholder of the localized welcome template.
        return String.format(view.activityContext.getString(R.string.txt_rewards_welcome_message), getMemberDisplayName())
    }

    fun getMemberDisplayName() : String {
        return ESUtility.getUserDisplayName(view.activityContext)
    }

    fun fetchRewardsDetail(){
        try {
            val jsonObject = AlwaysOnUtilities.getJSONObjectDashboardTile()
            // The request body is the dashboard tile JSON; the callback logs the status and the
            // raw body before handing both to onRewardsDetailReceived.
            val serviceController = getServiceController(view.activityContext,jsonObject,object : ServiceController.IGetResultForVolley{
                override fun onGetResultForVolley(status: Int, result: String?) {
                    AlwaysOnLogger.logEvent(TAG, "Status Code :" + status + ", Eligible Activity Data :" + result)
                    onRewardsDetailReceived(status,result)
                }
            })
            // Only sends the request; the result comes back asynchronously through the callback
            // above.
            serviceController.getUserIncentivePoints()
        }catch(exception: Exception){
            // Failures while building or sending the request are logged, progress is dismissed and
            // the server error is shown.
            AlwaysOnLogger.logError(TAG,"Exception while accessing rewards detail")
            view!!.dismissProgress()
            view!!.displayServerError()
        }
    }

    fun onRewardsDetailReceived(status: Int, result: String?){
        try {
            // Only a 200 with a non-blank body is parsed; a 200 whose body is just spaces goes to
            // the server error branch.
            if(status == 200 && result != null && result.trim().length > 0){

                //Extract the rewards details
                val dashBoardData: HomeScreenItems? = extractionUtility.extractDashboardTileDetails(result)
                val rewards: ArrayList<IncentiveModel> = extractRewardDetail(dashBoardData)
                //persist the rewards details
                storePresentRewardsDetail(rewards)

                if(rewards.isEmpty()) {
                    view!!.displayServerError()
                }else {
                    view!!.setUpRewardCards(rewards)
                }

            }else{
                view!!.displayServerError()
            }
        }catch(exception: Exception){
            AlwaysOnLogger.logError(TAG,"Exception found while parsing data")
            view!!.displayServerError()
        }
        // Runs after the success, error and exception paths alike.
        view!!.dismissProgress()
    }

    /**
     * Returns the incentives list from the dashboard data, or a new empty list when the data is
     * null, which the caller then shows as a server error.
     */
    protected fun extractRewardDetail(dashBoardData: HomeScreenItems?): ArrayList<IncentiveModel> {
        val rewards = ArrayList<IncentiveModel>()
        if(dashBoardData != null){
            return dashBoardData.incentives
        }
        return rewards
    }

    fun storePresentRewardsDetail(rewards: ArrayList<IncentiveModel>) {
        HandleSharedPreferenceData.storeRewardDetails(view.activityContext, rewards)
    }

    fun getServiceController(context: Context, jsonObject: JSONObject,
                             onComplete: ServiceController.IGetResultForVolley): ServiceController {
        return ServiceController(context, jsonObject, onComplete)
    }
}
