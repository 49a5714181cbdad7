/*
 * Drives a rewards details screen: it works out which incentive program to show, asks the server
 * for dashboard, tab and redeem data, and pushes the results into a RewardsDetailView. onResume
 * fills in a missing or type-zero incentive model from member configuration, then updateView
 * starts the dashboard request and the tab-header request. The tab list is filtered, sorted and
 * mirrored into a parallel list of titles, so a spinner index selects both a title and a tab
 * internal name. Each request uses a callback, and the presenter state changed by those callbacks
 * (incentiveModel, dashboardDetail, the tab lists and selectedIndex) is read again by later view
 * events.
 */
package com.drasatia.alwayson.engagement_stream.presenters

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.drasatia.alwayson.R
import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.common.AlwaysOnConstants
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.common.HandleSharedPreferenceData
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.engagement_stream.models.IncentiveModel
import com.drasatia.alwayson.engagement_stream.models.TabHeaderDetails
import com.drasatia.alwayson.engagement_stream.utility.ExtractionUtility
import com.drasatia.alwayson.engagement_stream.utility.GiftCardUtility
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility
import com.drasatia.alwayson.engagement_stream.views.AchievementsFragment
import com.drasatia.alwayson.engagement_stream.views.EFEligibleActivityFragment
import com.drasatia.alwayson.engagement_stream.views.EFIncentiveHistoryFragment
import com.drasatia.alwayson.engagement_stream.views.EFRedemptionHistoryFragment
import com.drasatia.alwayson.engagement_stream.views.EligibleActivityFragment
import com.drasatia.alwayson.engagement_stream.views.IncentiveSummaryFragment
import com.drasatia.alwayson.engagement_stream.views.RewardsDetailView
import com.drasatia.alwayson.homescreen.HomeScreenItems
import com.drasatia.alwayson.logging.AlwaysOnLogger
import com.drasatia.alwayson.services.ServicesModel.RedeemLink

import java.util.ArrayList
import java.util.Collections

import org.json.JSONObject

class RewardsDetailsPresenter : BasePresenter<IncentiveModel, RewardsDetailView>, IRewardsDetailsPresenter {
    private val TAG = this.javaClass.simpleName
    /**
     * Set by the constructors, replaced in onResume when absent or of type 0, and overwritten when
     * the dashboard response has a model for the same type id.
     */
    var incentiveModel: IncentiveModel? = null
    private var dashboardDetail: HomeScreenItems? = null
    /**
     * Spinner position kept across resumes; handleTabResponse sets it from tabKey, and it is
     * clamped when the gift-card check removes a tab.
     */
    private var selectedIndex = 0
    /**
     * Titles kept index-for-index with arrayListTabHeaderDetails, so a spinner index is valid for
     * both lists.
     */
    private var arrayListTabName: ArrayList<String> = ArrayList()
    private var arrayListTabHeaderDetails : ArrayList<TabHeaderDetails> = ArrayList()
    private val extractionUtility = ExtractionUtility()
    /**
     * Internal tab name to open first; it is used once in handleTabResponse and then cleared so
     * later tab loads keep the user's selection.
     */
    private var tabKey: String? = null

    constructor(view: RewardsDetailView) : super() {
        bindView(view)
    }

    constructor(view: RewardsDetailView, incentiveModel: IncentiveModel) : this(view) {
        bindView(view)
        this.incentiveModel = incentiveModel
    }
    constructor(view: RewardsDetailView, incentiveModel: IncentiveModel?, tabKey: String?) : this(view) {
        bindView(view)
        this.incentiveModel = incentiveModel
        this.tabKey = tabKey
    }

    /**
     * The dashboard request runs before the redeem and tab steps, but its result arrives through a
     * callback, so the reward texts are drawn later in onRewardsDetailReceived.
     */
    override fun updateView() {
        getView()?.setUpComponents()
        getView()?.setUpToolbar(getToolbarHeader())
        fetchDashboardDetail()
        handleRedeemVisibility()
        handleRewardsTabDetails()
    }

    /**
     * A type id of 0 is treated like a missing model, and the first incentive type in member
     * configuration is used instead, before the view is rebuilt.
     */
    override fun onResume() {
        if(incentiveModel != null){
            if(incentiveModel!!.getTypeId() == 0) {
                extractIncentiveModelFromConfiguration()
            }
        }else{
            extractIncentiveModelFromConfiguration()
        }
        updateView()
    }

    /**
     * The index must be within arrayListTabHeaderDetails; it is stored only after the fragment for
     * that tab has been created and shown.
     */
    override fun onSubProgramItemSelected(index: Int) {
            val fragment = getFragment(getTabInternalName(index))
            getView()?.setUpFragmentView(fragment)
            selectedIndex = index
    }

    override fun onRedeemTapped() {
            getView()!!.launchRedeemDialog()
    }

    /**
     * Tab headers are fetched only while the list is empty; once loaded, a resume only restores
     * the saved spinner position.
     */
    fun handleRewardsTabDetails(){
        if(arrayListTabHeaderDetails.isEmpty()){
            fetchRewardsTabDetail()
        }else{
            getView()!!.setSpinnerPosition(selectedIndex)
        }
    }

    /**
     * Moves the spinner to the tab named "EligibleActivities", or to index 0 if that tab is
     * absent.
     */
    override fun handleEmptyHistoryDataTap() {
        getView()!!.setSpinnerPosition(getIndexOfSubMenu("EligibleActivities"))
    }

    fun displayRewardDetails() {
        if (getView() != null) {
            displayProgramName()
            displayRewardsValue()
            displayAdditionalText()
        }
    }

    //to handle the program name text area in the fragment
    fun displayProgramName() {
        if (!incentiveModel?.getIncentiveProgramName().isNullOrEmpty()) {
            getView()?.setProgramNameText(incentiveModel?.getIncentiveProgramName().orEmpty())
            getView()?.showProgramName()
        } else {
            getView()?.hideProgramName()
        }
    }

    //to display the 'Rewards Value' text using the helper class 'IncentiveUtility'
    fun displayRewardsValue() {
        // The utility may return the text of R.string.txt_view_rewards in place of a value; that
        // text is compared here and causes the value area to be hidden.
        val rewardDisplayText = IncentiveUtility.getIncentiveDisplayValue(incentiveModel, getView()?.getActivityContext())
        if (rewardDisplayText == getView()?.getActivityContext()?.getString(R.string.txt_view_rewards)) {
            getView()?.hideRewardsValue()
        } else {
            getView()?.setRewardsValueText(rewardDisplayText)
            getView()?.showRewardsValue()
        }
    }

    //to handle the additional text in the fragment
    fun displayAdditionalText() {
        if (!incentiveModel?.getPointsText().isNullOrEmpty()) {
            getView()?.setAdditionalRewardsText(incentiveModel?.getPointsText().orEmpty())
            getView()?.showAdditionalRewardsText()
        } else {
            getView()?.hideAdditionalRewardsText()
        }
    }

    //show or hide the redeem button depending on the incentive type
    fun handleRedeemVisibility() {
        if (IncentiveUtility.isRedeemEnabled(incentiveModel?.getTypeId())) {
            getView()!!.showRedeemButton()
        } else {
            getView()!!.hideRedeemButton()
        }
    }

    /**
     * Gives the type id as text for request parameters and fragment arguments; with no model this
     * gives "null".
     */
    fun getIncentiveType(): String {
        return (incentiveModel?.getTypeId().toString())
    }

    /**
     * Kotlin's && binds tighter than ||, so the generic incentive title is used when the dashboard
     * lists exactly one incentive, or when the program name is null; otherwise the program name is
     * used.
     */
    fun getToolbarHeader() : String {
        if(dashboardDetail != null && dashboardDetail!!.getIncentives()!= null && dashboardDetail!!.getIncentives()!!.size == 1 || incentiveModel?.getIncentiveProgramName()== null){
            return ESUtility.getIncentiveTitle(getView().getActivityContext())
        }else{
            return incentiveModel!!.getIncentiveProgramName()
        }
    }

    /**
     * The progress indicator shown here is dismissed in onRedeemDetailReceived, whatever the
     * outcome.
     */
    override fun fetchRedeemDetail() {
        getView()?.showProgress()
        val serviceController = getServiceController(getView().getActivityContext(),null
            , object : ServiceController.IGetResultForVolley{
            override fun onGetResultForVolley(statusCode: Int, result: String?) {
                AlwaysOnLogger.logEvent(TAG,"Status Code :$statusCode, Eligible Activity Data :$result")
                onRedeemDetailReceived(statusCode, result)
            }
        })

        serviceController.getRedeemURL(getIncentiveType())
    }

    fun onRedeemDetailReceived(statusCode: Int, result: String?) {
        if(statusCode == 200 && result!= null && result.trim().isNotEmpty()) {
            handleRedeemUrl(extractionUtility.extractRedeemDetails(result))
        }else{
            getView()?.displayServerError()
        }
        getView()?.dismissProgress()
    }

    /**
     * Only a response field of "Passed" (any case) with a non-blank redeem URL loads the URL;
     * every other case shows a server error.
     */
    fun handleRedeemUrl(redeemLink: RedeemLink?) {

        if(redeemLink != null && redeemLink.getResponse().equals("Passed", true)
           && redeemLink.getRedeem_url() != null && redeemLink.getRedeem_url().trim().isNotEmpty()){
            getView()?.loadRedeemURL(redeemLink.getRedeem_url())
        }else{
            getView()?.displayServerError()
        }
    }


    /**
     * Sends the dashboard tile parameters; any exception while building or sending the request is
     * logged and no reward texts are drawn for this call.
     */
    fun fetchDashboardDetail() {
        val requestParam = AlwaysOnUtilities.getJSONObjectDashboardTile()
        try{
            val serviceController = getServiceController(getView().getActivityContext(),requestParam
                ,object : ServiceController.IGetResultForVolley{
                    override fun onGetResultForVolley(statusCode: Int, result: String?) {
                        AlwaysOnLogger.logEvent(TAG,"Status Code :$statusCode, Eligible Activity Data :$result")
                        onRewardsDetailReceived(statusCode, result)
                    }
                })
            serviceController.getUserIncentivePoints()
        }catch (e : Exception){
            AlwaysOnLogger.logError(TAG, "Exception while accessing rewards detail")
        }
    }


    /**
     * Reward texts are always redrawn, even after a failed or unparsable response, using whatever
     * incentiveModel currently holds.
     */
    fun onRewardsDetailReceived(statusCode: Int, result: String?){
        try {
            if(statusCode == 200 && result!= null && result.trim().isNotEmpty()){
                dashboardDetail = extractionUtility.extractDashboardTileDetails(result)
                val updatedModel = if(dashboardDetail != null){
                    // The incentive list is stored in shared preferences only when the dashboard
                    // has exactly one incentive.
                    if(dashboardDetail!!.getIncentives() != null && dashboardDetail!!.getIncentives()!!.size == 1){
                        storePresentRewardsDetail(dashboardDetail!!.getIncentives())
                    }
                    dashboardDetail?.getIncentiveModel(incentiveModel?.getTypeId())
                }else{
                    null
                }
                // A response with no model for the current type id keeps the existing model rather
                // than clearing it.
                if(updatedModel != null){
                    incentiveModel = updatedModel
                }
            }
        }catch (e:Exception){
            AlwaysOnLogger.logError(TAG, "Exception found while parsing data")
        }
        displayRewardDetails()
    }

    fun storePresentRewardsDetail(rewards: ArrayList<IncentiveModel>?) {
        HandleSharedPreferenceData.storeRewardDetails(getView().getActivityContext(),rewards)
    }

    fun fetchRewardsTabDetail() {
        getView()?.showProgress()
        try{
            val serviceController = getServiceController(getView().getActivityContext(),null
                ,object : ServiceController.IGetResultForVolley{
                    override fun onGetResultForVolley(statusCode: Int, result: String?) {
                        AlwaysOnLogger.logEvent(TAG,"Status Code :$statusCode, Eligible Activity Data :$result")
                        onRewardsTabDetailReceived(statusCode, result)
                    }
                })
            serviceController.getTabHeaderDetails(getIncentiveType())
        }catch (e : Exception){
            AlwaysOnLogger.logError(TAG, "Exception while accessing rewards detail")
        }
    }


    /**
     * An empty tab list after parsing counts as a server error; parse exceptions are only logged,
     * and progress is dismissed in every path.
     */
    fun onRewardsTabDetailReceived(statusCode: Int, result: String?){
        try{
            if(statusCode == 200 && result != null && result.trim().isNotEmpty()){
                val arrayTabHeaderDetails = extractionUtility.extractTabDetails(result)
                if(arrayTabHeaderDetails.isEmpty()){
                    getView()?.displayServerError()
                }else{
                    handleTabResponse(arrayTabHeaderDetails)
                }

            }else{
                getView()?.displayServerError()
            }
        }catch (e : Exception){
            AlwaysOnLogger.logError(TAG, "Exception found while parsing tab details")
        }
        getView()?.dismissProgress()
    }

    /**
     * The list is stored before filtering, so the removals below act on the same list that is
     * sorted, named and indexed afterwards. Sorting uses the ordering that TabHeaderDetails
     * defines.
     */
    fun handleTabResponse(arrayListTabHeaderDetails: ArrayList<TabHeaderDetails>) {
        this.arrayListTabHeaderDetails = arrayListTabHeaderDetails
        handleRedundantTabItems(arrayListTabHeaderDetails)
        Collections.sort(this.arrayListTabHeaderDetails)
        extractTabNames(this.arrayListTabHeaderDetails)
        getView()?.setUpSubPrograms(arrayListTabName)
        if(tabKey != null){
            // For example, a tabKey of "Achievements" at sorted position 2 sets selectedIndex to
            // 2; a key that matches no tab selects 0.
            selectedIndex = getIndexOfSubMenu(tabKey!!)
            tabKey = null
        }
        getView()?.setSpinnerPosition(selectedIndex)
    }

    /**
     * The "Redeem" tab and every unavailable tab are always removed. For the group name checked
     * here with type id 2, an asynchronous gift-card check may later also remove
     * "RedemptionHistory" and rebuild the spinner.
     */
    fun handleRedundantTabItems(arrayListTabHeaderDetails: ArrayList<TabHeaderDetails>) {
        if(AlwaysOnConstants.memberConfiguration.getGroupName().equals("HCSC", true)){
            if(incentiveModel != null && incentiveModel!!.getTypeId() == 2){
                GiftCardUtility().checkGiftCards(getView().getActivityContext(), object : GiftCardUtility.OnGiftCardsAvailable{
                    override fun onGiftCardAvailable(isAvailable: Boolean) {
                        if(!isAvailable) {
                            removeRedundantTabItems(arrayListTabHeaderDetails, "RedemptionHistory")
                            // Titles are rebuilt from the presenter's list, which
                            // handleTabResponse made the same object as the list filtered just
                            // above.
                            extractTabNames(this@RewardsDetailsPresenter.arrayListTabHeaderDetails)
                            getView()?.setUpSubPrograms(arrayListTabName)
                            // For example, with three tabs and tab 2 selected, removing one tab
                            // leaves two, so the index becomes min(2, 1) = 1; coerceAtLeast keeps
                            // it at 0 when no tabs remain.
                            selectedIndex = minOf(selectedIndex, arrayListTabName.size - 1).coerceAtLeast(0)
                            getView()?.setSpinnerPosition(selectedIndex)
                        }
                    }
                })
            }
        }
        removeRedundantTabItems(arrayListTabHeaderDetails, "Redeem")
    }

    /**
     * Uses the iterator's remove to delete while iterating; the name match is case-sensitive, and
     * unavailable items are removed whatever their name.
     */
    fun removeRedundantTabItems(arrayListTabHeaderDetails: ArrayList<TabHeaderDetails>, tabName: String) {
        val iterator = arrayListTabHeaderDetails.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (!next.isAvailable() || next.getTabInternalName().equals(tabName, false)) {
                iterator.remove()
            }
        }
    }


    /**
     * The list is cleared first so repeated calls do not add duplicate titles; map is used only to
     * add each title.
     */
    fun extractTabNames(arrayListTabHeaderDetails: ArrayList<TabHeaderDetails>) {
        arrayListTabName.clear()
        arrayListTabHeaderDetails.map {
            arrayListTabName.add(it.getTabTitle())
        }
    }

    fun getTabInternalName(index: Int): String{
        return arrayListTabHeaderDetails[index].getTabInternalName()
    }

    /**
     * Members of the group checked here with type id 2 get the EF fragment set; everyone else gets
     * the standard set.
     */
    fun getFragment(internalName : String): Fragment{
        if(AlwaysOnConstants.memberConfiguration.getGroupName().equals("HCSC", true)){
            if(incentiveModel != null && incentiveModel!!.getTypeId() == 2){
                return getEFIFragment(internalName)
            }
        }
        return getIncentiveFragment(internalName)
    }

    /**
     * Unknown internal names fall back to the summary fragment; each fragment gets the incentive
     * type under "IncentiveType".
     */
    fun getIncentiveFragment(internalName: String): Fragment{
        val fragment = when(internalName){
           "EligibleActivities" -> {
               EligibleActivityFragment()
           }
           "Achievements" -> {
               AchievementsFragment()
           }
           "ProgramSummary" -> {
               IncentiveSummaryFragment()
           }
            "IncentiveHistory" -> {
               EFRedemptionHistoryFragment()
            }
            else -> {
                IncentiveSummaryFragment()
            }
        }

        val bundle = Bundle()
        bundle.putString("IncentiveType", getIncentiveType())
        fragment.arguments = bundle
        return fragment
    }

    fun getEFIFragment(internalName: String): Fragment{
        // The bundle is created before the when so that the redemption-history branch can add its
        // flag before the shared argument is added.
        val bundle = Bundle()
        val fragment = when(internalName){
            "EligibleActivities" -> {
                EFEligibleActivityFragment()
            }
            "IncentiveHistory" -> {
                EFIncentiveHistoryFragment()
            }
            "RedemptionHistory" -> {
                bundle.putBoolean("IS_REDEMPTION_HISTORY", true)
                EFRedemptionHistoryFragment()
            }
            else -> {
                IncentiveSummaryFragment()
            }
        }
        bundle.putString("IncentiveType", getIncentiveType())
        fragment.arguments = bundle
        return fragment
    }

    /**
     * Returns the first tab whose internal name matches exactly, or 0 when none matches or the
     * list is empty.
     */
    fun getIndexOfSubMenu(tabKey: String): Int{
        arrayListTabHeaderDetails.forEachIndexed { index, tabHeaderDetails ->
            if(tabHeaderDetails.getTabInternalName() == tabKey){
                return index
            }
        }
        return 0
    }

    /**
     * Each request builds a new ServiceController that carries its own callback.
     */
    fun getServiceController(context: Context?, params: JSONObject?, callback: ServiceController.IGetResultForVolley?): ServiceController {
        return ServiceController(context, params, callback)
    }

    fun extractIncentiveModelFromConfiguration(){
        incentiveModel = IncentiveModel()
        try {
            // If configuration has no incentive types, the exception is logged and the new model
            // keeps its default type id.
            incentiveModel!!.setTypeId(AlwaysOnConstants.memberConfiguration.getArrayListIncentiveType()[0].getIncentiveTypeId())
        }catch (e : Exception){
            AlwaysOnLogger.logEvent(TAG, "Error extracting incentive model from configuration")
        }
    }

    /**
     * Replaces the tab list without rebuilding the titles, so arrayListTabName stays as it was
     * until extractTabNames runs.
     */
    fun setArrayListTabHeaderDetails(arrayListTabHeaderDetails: ArrayList<TabHeaderDetails>) {
        this.arrayListTabHeaderDetails = arrayListTabHeaderDetails
    }
}
