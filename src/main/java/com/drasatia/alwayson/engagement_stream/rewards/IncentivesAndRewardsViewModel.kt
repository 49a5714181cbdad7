package com.drasatia.alwayson.engagement_stream.rewards

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.common.AlwaysOnConstants
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.common.HandleSharedPreferenceData
import com.drasatia.alwayson.engagement_stream.cache.RewardsCache
import com.drasatia.alwayson.engagement_stream.models.EFIncentive
import com.drasatia.alwayson.engagement_stream.models.EFIncentiveActivityModel
import com.drasatia.alwayson.engagement_stream.models.IncentiveModel
import com.drasatia.alwayson.engagement_stream.rewards.eligible_activities.data_classes.EligibleActivityModel
import com.drasatia.alwayson.engagement_stream.utility.ExtractionUtility
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility
import com.drasatia.alwayson.homescreen.HomeScreenItems
import com.drasatia.alwayson.logging.AlwaysOnLogger
import com.drasatia.alwayson.services.ServicesModel.MemberConfigurationIncentiveType
import org.json.JSONObject
import java.net.HttpURLConnection
import java.util.Date

/**
 * Loaded data lives in RewardsCache, which this class reads and writes. A new instance restores
 * the cached state in init and fetches again only through loadData.
 */
class IncentivesAndRewardsViewModel(application: Application) : AndroidViewModel(application) {

    private val application: Application = application
    private val TAG: String = javaClass.simpleName
    private var showShimmerProgress: MutableLiveData<Boolean> = MutableLiveData()
    private var showProgress: MutableLiveData<Boolean> = MutableLiveData()
    private var showError: MutableLiveData<Boolean> = MutableLiveData()
    private var extractionUtility: ExtractionUtility
    private var rewardWalletDetail: HomeScreenItems

    private var arrayListTabHeaderDetails: MutableLiveData<ArrayList<IncentivePlanReward>> = MutableLiveData()
    private var arrayListWalletDetails: MutableLiveData<ArrayList<MemberConfigurationIncentiveType>> = MutableLiveData()

    private var redeemUrl: MutableLiveData<String> = MutableLiveData()
    private var redeemToken: MutableLiveData<String> = MutableLiveData()
    var redeemPlatform = ""
        private set

    private var eligibleActivity: MutableLiveData<ArrayList<EligibleActivityModel>> = MutableLiveData()
    private var efiDataAvailable = false
    private var eligibleActivitiesDataAvailable = false
    private var filteredActivities: MutableLiveData<ArrayList<EligibleActivityModel>> = MutableLiveData()
    private var efiEligibleActivity: MutableLiveData<EFIncentiveActivityModel> = MutableLiveData()

    private var showEFIActivities = MutableLiveData<Boolean>()

    private var selectedFilterTypes: MutableLiveData<ArrayList<FilterModel>> = MutableLiveData()
    var tempSelectedFilters = HashMap<Int, FilterModel>()

    var selectedPlanId: String = ""
        private set
    private var selectedTypeId: Int = 0


    var listActivityTypes: MutableLiveData<ArrayList<FilterModel>> = MutableLiveData()

    private var walletDetailsAvailable = false
    private var tabDetailsAvailable = false

    init {
        extractionUtility = ExtractionUtility()
        rewardWalletDetail = HomeScreenItems()
        setCachedData()
    }

    /**
     * DO: Refresh the data when the cache has expired or a previous load is incomplete
     */
    fun loadData() {
        val currentTime = Date().time

        // A refresh runs when the cache time has passed or when rewardShimmerProgress is still
        // above zero, meaning an earlier load left requests unanswered. The counter and both
        // availability flags are reset before the requests go out, so the shimmer counts only this
        // round.
        if (currentTime > RewardsCache.validUntil || RewardsCache.rewardShimmerProgress > 0) {
            RewardsCache.rewardShimmerProgress = 0
            walletDetailsAvailable = false
            tabDetailsAvailable = false

            fetchFilterTypes()
            fetchRewardsTabDetail()
            fetchRewardWalletsDetail()
            fetchEligibleActivities()
            handleEFIActivityDetails()

            // The expiry is stamped after the requests are issued, not when they answer. Calls
            // before currentTime + CACHE_LIFE_TIME skip the network unless a request is still
            // outstanding.
            RewardsCache.validUntil = currentTime + AlwaysOnConstants.CACHE_LIFE_TIME
        }
    }

    /**
     * DO: Load the stored data
     */
    private fun setCachedData() {
        // Shimmer state is restored first, and the wallet list before the activity data, which is
        // filtered afterwards.
        setCachedShimmerData()
        setCachedFilterData()
        setCachedTabData()
        setCachedWalletData()
        setCachedEligibleActivityData()
        setCachedEligibleIncentiveData()

    }

    /**
     * DO: Set the progress of shimmer
     */
    private fun setCachedShimmerData() {
        showShimmerProgress.value = RewardsCache.rewardShimmerProgress > 0
    }

    /**
     * DO: Fetch stored filter data
     */
    private fun setCachedFilterData() {
        setAvailableFilterTypes(RewardsCache.filterModel)
    }

    /**
     * DO: Set cache rewards tab detail
     */
    private fun setCachedTabData() {
        tabDetailsAvailable = RewardsCache.tabDetailsAvailable
        arrayListTabHeaderDetails.value = RewardsCache.tabHeaderDetails
    }

    /**
     * DO: Fetch stored wallet data
     */
    private fun setCachedWalletData() {
        walletDetailsAvailable = RewardsCache.walletDetailsAvailable
        extractRewardWalletDetails(RewardsCache.homeScreenItems)
        rewardWalletDetail = RewardsCache.homeScreenItems
        if (rewardWalletDetail.incentives != null) {
            // The incentives are also persisted to shared preferences, not just held in
            // RewardsCache.
            storePresentRewardsDetail(rewardWalletDetail.incentives!!)
        }
    }

    /**
     * DO: Set the stored eligible activity data
     */
    private fun setCachedEligibleActivityData() {
        setEligibleActivity(RewardsCache.eligibleActivity)
        eligibleActivitiesDataAvailable = RewardsCache.eligibleActivitiesDataAvailable
        handleEligibleActivityDetails()
    }

    /**
     * DO: Insert the stored eligible incentive activities
     */
    private fun setCachedEligibleIncentiveData() {
        if (RewardsCache.eligibleIncentive != null) {
            setEFIEligibleActivity(RewardsCache.eligibleIncentive!!)
            efiDataAvailable = RewardsCache.efiDataAvailable

            // This checks only the type id, not isEFIncentivesEnabled, so cached EFI data can be
            // shown for type 2 on its own. selectedTypeId is 0 during init, so this does not fire
            // at construction.
            if (selectedTypeId == 2) {
                showEFIActivities.value = true
            }
        }
    }

    /**
     * DO: Process with the EFI activities
     */
    private fun handleEFIActivityDetails() {
        // A null isEFIncentivesEnabled throws here. EFI activities are requested only when the
        // flag is true.
        if (AlwaysOnConstants.memberConfiguration.isEFIncentivesEnabled!!) {
            fetchEFIEligibleActivities()
        }
    }

    /**
     * DO: Invoked when a wallet is selected
     * @param position
     */
    fun onWalletSelected(position: Int) {
        // Plan and type ids must be set first, because handleEligibleActivityDetails and the
        // filtering read them.
        selectedPlanId = getSelectedPlanId(position)
        selectedTypeId = getSelectedTypeId(position)

        // Clear the filter types
        clearEligibleActivitiesFilter()

        handleEligibleActivityDetails()
    }

    /**
     * DO: Clear the selected activity type filters
     */
    fun clearEligibleActivitiesFilter() {
        setSelectedFilterTypes(arrayListOf())
    }

    /**
     * DO: Show the EFIActivities or eligible activity
     */
    fun handleEligibleActivityDetails() {
        // An EFI wallet shows EFI activities only after that data has arrived. Any other wallet
        // filters the plain activity list once it is loaded, and nothing happens before then.
        if (isEFIWallet()) {
            // Check for EFI status and process to show EFI Activities
            if (efiDataAvailable) {
                showEFIActivities.value = true
            }
        } else if (eligibleActivitiesDataAvailable) {
            // Start to filter eligible activities
            filterEligibleActivities()
        }
    }

    /**
     * DO: Fetch the reward wallet detail
     */
    private fun fetchRewardWalletsDetail() {
        // The counter is shared with the tab request. After both fetches it is 2, after one reply
        // 1, and the shimmer shows while it is above zero.
        RewardsCache.rewardShimmerProgress += 1
        setCachedShimmerData()

        getServiceController(AlwaysOnUtilities.getJSONObjectDashboardTile()) { statusCode, result ->
            onRewardWalletsDetailReceived(statusCode, result)
        }.getUserIncentivePoints()

    }

    /**
     * DO: Process the reward wallet detail response
     * @param statusCode
     * @param result
     */
    private fun onRewardWalletsDetailReceived(statusCode: Int, result: String?) {
        RewardsCache.rewardShimmerProgress -= 1
        setCachedShimmerData()

        if (statusCode == HttpURLConnection.HTTP_OK && result != null && result.trim().isNotEmpty()) {

            // The flag is written to the cache and copied back by setCachedWalletData before
            // parsing, so handleProgressDismiss can see it. The second setCachedWalletData call
            // publishes the parsed items.
            RewardsCache.walletDetailsAvailable = true
            setCachedWalletData()
            handleProgressDismiss()
            // Data received
            val homeScreenItems = extractionUtility.extractDashboardTileDetails(result)
            if (homeScreenItems != null) {
                RewardsCache.homeScreenItems = homeScreenItems
                setCachedWalletData()
            } else {
                showError.value = true
            }
        } else {
            // Show exception
            showError.value = true
        }
    }

    /**
     * DO: Clear the shimmer
     */
    private fun handleProgressDismiss() {
        // Once both wallet and tab data have arrived, the counter is forced to 0, which hides the
        // shimmer whatever the count was.
        if (walletDetailsAvailable && tabDetailsAvailable) {
            RewardsCache.rewardShimmerProgress = 0
            setCachedShimmerData()
        }
    }

    /**
     * DO: Prepare list of wallets which are present in the incentive
     * @param homeScreenItems - the all wallets of the incentives
     */
    private fun extractRewardWalletDetails(homeScreenItems: HomeScreenItems) {
        // incentiveValue is written into the entries of the shared member configuration list, and
        // that same list is posted as the wallet list.
        val arrayListIncentiveType = AlwaysOnConstants.memberConfiguration.arrayListIncentiveType

        for (incentiveType in arrayListIncentiveType) {
            // Extract reward value
            incentiveType.incentiveValue = IncentiveUtility.extractRewardValue(homeScreenItems.incentives,
                    incentiveType.planId)
        }

        arrayListWalletDetails.value = arrayListIncentiveType
    }

    /**
     * DO: Store the detail in the local storage
     * @param arrayListIncentiveModel - List of incentive items
     */
    private fun storePresentRewardsDetail(arrayListIncentiveModel: ArrayList<IncentiveModel>) {
        HandleSharedPreferenceData.storeRewardDetails(application, arrayListIncentiveModel)
    }

    /**
     * DO: Fetch the tab detail
     */
    private fun fetchRewardsTabDetail() {
        RewardsCache.rewardShimmerProgress += 1
        setCachedShimmerData()

        getServiceController(null) { statusCode, result ->
            onRewardsTabDetailReceived(statusCode, result)
        }.getIncentivePlanRewardDetails()

    }

    /**
     * DO: Get selected plan
     * @param position
     */
    fun getSelectedPlanId(position: Int): String {
        // position must be a valid index when the wallet list is set, or the list access throws
        // IndexOutOfBoundsException. An unset list gives "".
        return if (arrayListWalletDetails.value != null && arrayListWalletDetails.value!![position] != null) {
            arrayListWalletDetails.value!![position].planId

        } else {
            ""
        }
    }

    /**
     * DO: Get the selected type id
     * @param position
     */
    fun getSelectedTypeId(position: Int): Int {
        // Same index rule as getSelectedPlanId. An unset list gives 0.
        return if (arrayListWalletDetails.value != null && arrayListWalletDetails.value!![position] != null) {
            arrayListWalletDetails.value!![position].incentiveTypeId
        } else {
            0
        }
    }

    /**
     * DO: Get the index of the wallet matching the plan id, or the incentive type id when no plan id is given
     * @param planId
     * @param incentiveTypeId
     */
    fun getWalletIndex(planId: String?, incentiveTypeId: Int): Int {
        // Returns the position of the first wallet whose planId matches, or else the first whose
        // incentiveTypeId matches when planId is null or empty. With wallets [A, B, C], planId "B"
        // gives 1 and "Z" gives -1. It returns 0 when there are no wallets, or when no plan id and
        // a type id of 0 are given.
        var index = 0
        var found = false
        val arrayListIncentiveType = arrayListWalletDetails.value

        if (arrayListIncentiveType != null && arrayListIncentiveType.isNotEmpty()) {

            if (planId != null && planId.isNotEmpty()) {
                for (incentive in arrayListIncentiveType) {
                    if (incentive.planId == planId) {
                        found = true
                        break
                    }
                    index++
                }

            } else {
                if (incentiveTypeId != 0) {
                    for (incentive in arrayListIncentiveType) {
                        if (incentive.incentiveTypeId == incentiveTypeId) {
                            found = true
                            break
                        }
                        index++
                    }
                } else {
                    found = true
                }
            }
        } else {
            // No wallets available, fall back to the first index
            found = true
        }

        return if (found) {
            index
        } else {
            -1
        }

    }

    /**
     * DO: Process the rewards tab detail
     * @param responseCode
     * @param result
     */
    private fun onRewardsTabDetailReceived(responseCode: Int, result: String?) {
        RewardsCache.rewardShimmerProgress -= 1
        setCachedShimmerData()
        try {
            if (responseCode == HttpURLConnection.HTTP_OK && result != null && result.trim().isNotEmpty()) {
                // Same order as the wallet reply: the flag is set and copied first so
                // handleProgressDismiss can clear the shimmer, then the parsed list is stored. An
                // empty parsed list counts as an error.
                RewardsCache.tabDetailsAvailable = true
                setCachedTabData()
                handleProgressDismiss()
                val incentivePlanRewardList = extractionUtility.extractIncentivePlanRewardDetails(result)
                if (incentivePlanRewardList.isEmpty()) {
                    showError.value = true
                } else {
                    RewardsCache.tabHeaderDetails = incentivePlanRewardList
                    setCachedTabData()
                }
            } else {
                showError.value = true
            }
        } catch (e: Exception) {
            AlwaysOnLogger.logError(TAG, "Exception found while parsing tab details")
        }
    }

    /**
     * DO: Fetch the redeem incentive data
     * @param incentiveId
     */
    fun fetchRedeemDetail(incentiveId: Int) {
        showProgress.value = true

        getServiceController(null) { statusCode, result ->
            AlwaysOnLogger.logEvent(TAG, "Status Code :$statusCode")
            // The reply goes to onRedeemDetailReceived, which always clears showProgress whatever
            // the status.
            onRedeemDetailReceived(statusCode, result)
        }.getRedeemptionDetails(incentiveId.toString(), selectedPlanId)

    }

    /**
     * DO: Process the redeem detail
     * @param statusCode
     * @param result
     */
    fun onRedeemDetailReceived(statusCode: Int, result: String?) {
        // Stop progress
        showProgress.value = false

        if (statusCode == HttpURLConnection.HTTP_OK && result != null && result.trim().isNotEmpty()) {
            handleRedeemDetails(extractionUtility.extractRedeemModelDetails(result))
        } else {
            // Report exception
            showError.value = true
        }
    }

    /**
     * DO: Validate and handle redeem details
     * @param redeemModel - RedeemModel
     */
    fun handleRedeemDetails(redeemModel: RedeemModel) {
        if (isRedeemDetailValid(redeemModel)) {
            val redeemUrl = redeemModel.redeemUrl
            val redeemToken = redeemModel.redeemToken

            // A non-blank URL takes precedence over a token. redeemPlatform is set only on the
            // token path, so a URL reply leaves the previous platform in place.
            if (redeemUrl != null && redeemUrl.trim().isNotEmpty()) {
                this.redeemUrl.value = redeemModel.redeemUrl ?: ""
            } else if (redeemToken != null && redeemToken.trim().isNotEmpty()) {
                this.redeemPlatform = redeemModel.redeemPlatform ?: ""
                this.redeemToken.value = redeemModel.redeemToken ?: ""
            } else {
                // Report exception
                showError.value = true
            }
        } else {
            // Invalid response data
            showError.value = true
        }
    }

    /**
     * DO: Validate the redeem model data
     * @param redeemModel - RedeemModel data class
     */
    private fun isRedeemDetailValid(redeemModel: RedeemModel): Boolean {
        // A reply is accepted only with responseCode 0 and a response of "Passed", compared
        // without regard to case.
        return redeemModel.responseCode == 0 && redeemModel.response != null && redeemModel.response.equals("Passed",
                true)
    }

    /**
     * DO: Check for mandatory activity indicator is enabled
     * @param arrayListActivities
     */
    fun isMandatoryActivityIndicatorAvailable(arrayListActivities: ArrayList<EFIncentive>?): Boolean {
        if (arrayListActivities != null && arrayListActivities.isNotEmpty()) {
            for (efIncentive in arrayListActivities) {
                // This is a depth-first search through qualifying activities at any depth, and it
                // stops at the first mandatory indicator. A null or empty list gives false.
                if (efIncentive.isMandatoryIndicator() || isMandatoryActivityIndicatorAvailable(efIncentive.getQualifyingActivities())) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * DO: Clears the redeem token, platform and redeem url
     */
    fun clearRedeemData() {
        // Empty strings, not null, are posted so observers can tell that the redeem data was
        // cleared.
        redeemToken.value = ""
        redeemPlatform = ""
        redeemUrl.value = ""
    }

    /**
     * DO: Retrieves a ServiceController instance
     * @param jsonObject
     * @param iGetResultForVolley
     */
    fun getServiceController(jsonObject: JSONObject?, iGetResultForVolley: ServiceController.IGetResultForVolley?): ServiceController {
        return ServiceController(application, jsonObject, iGetResultForVolley)
    }

    /**
     * DO: Get the list of tab header details
     */
    fun getMenuList(): LiveData<ArrayList<IncentivePlanReward>> {
        return arrayListTabHeaderDetails
    }

    /**
     * DO: get the redeem URL
     */
    fun getRedeemUrl(): LiveData<String> {
        return redeemUrl
    }

    /**
     * DO: Get the redeem token
     */
    fun getRedeemToken(): LiveData<String> {
        return redeemToken
    }

    /**
     * DO: Get the list of wallet objects
     */
    fun getArrayListWallet(): LiveData<ArrayList<MemberConfigurationIncentiveType>> {
        return arrayListWalletDetails
    }

    /**
     * DO: Provide the service error access
     */
    fun showServiceError(): LiveData<Boolean> {
        return showError
    }

    /**
     * DO: Get the status of shimmer progress
     */
    fun getShimmerProgressStatus(): LiveData<Boolean> {
        return showShimmerProgress
    }

    /**
     * DO: Get the normal progress status
     */
    fun getProgressStatus(): LiveData<Boolean> {
        return showProgress
    }

    /**
     * DO: Fetch the eligible activities data
     */
    fun fetchEligibleActivities() {
        getServiceController(null) { statusCode, result ->
            onEligibleActivitiesDetails(statusCode,
                    result)
        }.getEligibleActivities()
    }


    /**
     * DO: Fetch the filter data
     */
    fun fetchFilterTypes() {
        getServiceController(null) { statusCode, response ->
            onFilterResponseReceived(statusCode, response)

        }.getFilterActivityTypes()
    }

    /**
     * DO: Process to the filter activity types
     * @param responseCode
     * @param response
     */
    private fun onFilterResponseReceived(responseCode: Int, response: String?) {

        if (responseCode == HttpURLConnection.HTTP_OK) {
            try {
                val gson = Gson()
                // The body must be a JSON object whose keys and values are all strings; an empty
                // body or another value throws below, and the filters already loaded are kept.
                val map = gson.fromJson(response, Map::class.java)

                // Build the filter activity types
                val filterModelArrayList = ArrayList<FilterModel>()
                for (key in map.keys) {
                    // The filter id is the hash of the key string, so the same key gives the same id
                    // across loads.
                    val filterModel = FilterModel(key.hashCode(),
                            key as String,
                            map[key] as String)
                    filterModelArrayList.add(filterModel)
                }

                RewardsCache.filterModel = filterModelArrayList
                setCachedFilterData()
            } catch (e: Exception) {
                AlwaysOnLogger.logError(TAG, "Exception while extracting filter types")
            }
        }
    }

    /**
     * DO: Process the eligible activities and store it for later use
     * @param responseCode
     * @param result
     */
    private fun onEligibleActivitiesDetails(responseCode: Int, result: String?) {

        if (responseCode == HttpURLConnection.HTTP_OK) {
            try {
                val eligibleActivities = ExtractionUtility().extractEligibleActivities(result)
                // The list is stored before the flag is set, so setCachedEligibleActivityData sees
                // both together.
                RewardsCache.eligibleActivity = ArrayList(eligibleActivities.orEmpty().filterNotNull())
                RewardsCache.eligibleActivitiesDataAvailable = true
                setCachedEligibleActivityData()

            } catch (e: Exception) {
                AlwaysOnLogger.logError(TAG, "Exception while extracting eligible activities")
            }

        }
    }

    /**
     * DO: Filter the eligible activity data with the plan id
     * @param selectedPlanId - Plan ID
     */
    fun filterEligibleActivities(selectedPlanId: String) {

        // Only activities whose planId equals selectedPlanId are kept. Before a wallet is chosen,
        // selectedPlanId is "", so only activities with an empty planId pass.
        if (eligibleActivity.value != null && eligibleActivity.value!!.isNotEmpty()) {
            val filteredData = eligibleActivity.value?.filter {
                it.planId == selectedPlanId
            }

            setFilteredActivities(ArrayList(filteredData!!))
        } else {
            setFilteredActivities(ArrayList())
        }

    }


    /**
     * DO: Filter the activities with selected plan id
     */
    fun filterEligibleActivities() {
        filterEligibleActivities(selectedPlanId)
    }

    /**
     * DO: Validate represented wallet is effective incentive
     */
    fun isEFIWallet(): Boolean {
        // Type id 2 marks the EFI wallet, and only while EFI incentives are enabled. A null
        // isEFIncentivesEnabled throws here.
        return selectedTypeId == 2 && AlwaysOnConstants.memberConfiguration.isEFIncentivesEnabled!!
    }


    /**
     * DO: Filter the eligible activities by activity type
     * @param filterTypeList - FilterModel's list to compare
     */
    fun filterEligibleActivities(filterTypeList: ArrayList<FilterModel>) {

        if (eligibleActivity.value != null && eligibleActivity.value!!.isNotEmpty()) {
            // An activity must match the selected plan and one of the given types. An empty
            // filterTypeList matches nothing, because any on an empty list is false, so the result
            // is empty.
            val filteredData = eligibleActivity.value?.filter { eligibleActivityItem ->

                eligibleActivityItem.planId == selectedPlanId &&
                        filterTypeList.any { it.activityType == eligibleActivityItem.activityType }
            }

            setFilteredActivities(ArrayList(filteredData!!))
        } else {
            setFilteredActivities(ArrayList())
        }

    }

    /**
     * DO: Fetch eligible activities of EFI's
     */
    fun fetchEFIEligibleActivities() {

        getServiceController(null) { statusCode, result ->
            onEFIEligibleActivitiesDetails(statusCode,
                    result)
        }.getAvailableEFIncentives()
    }

    /**
     * DO: Process the EFI eligible activities data
     * @param responseCode
     * @param result
     */
    private fun onEFIEligibleActivitiesDetails(responseCode: Int, result: String?) {

        // The cache and the flag change only after a successful parse. A failure leaves the
        // earlier EFI data in place and is only logged.
        if (responseCode == HttpURLConnection.HTTP_OK && !result.isNullOrEmpty()) {
            try {
                val gson = Gson()
                val eligibleIncentive: EFIncentiveActivityModel = gson.fromJson(result,
                        EFIncentiveActivityModel::class.java)
                RewardsCache.eligibleIncentive = eligibleIncentive
                RewardsCache.efiDataAvailable = true
                setCachedEligibleIncentiveData()
            } catch (e: Exception) {
                AlwaysOnLogger.logError(TAG, "Exception while extracting eligible activities")
            }
        }
    }

    /**
     * DO: Set the eligible activities
     * @param eligibleActivity - List of activities
     */
    fun setEligibleActivity(eligibleActivity: ArrayList<EligibleActivityModel>) {
        this.eligibleActivity.value = eligibleActivity
    }

    /**
     * DO: Retrieve the stored eligible activities
     */
    fun getEligibleActivity(): LiveData<ArrayList<EligibleActivityModel>> {
        return this.eligibleActivity
    }


    /**
     * DO: Set the EFI eligible activities
     * @param eligibleIncentive - EFI activities to understand the status
     */
    private fun setEFIEligibleActivity(eligibleIncentive: EFIncentiveActivityModel) {
        this.efiEligibleActivity.value = eligibleIncentive
    }

    /**
     * DO: get the EFI eligible activities
     */
    fun getEFIEligibleActivity(): LiveData<EFIncentiveActivityModel> {
        return this.efiEligibleActivity
    }

    /**
     * DO: Set filtered activities
     * @param filteredActivities - Arraylist of Eligible activity model
     */
    private fun setFilteredActivities(filteredActivities: ArrayList<EligibleActivityModel>) {
        this.filteredActivities.value = filteredActivities

        // The EFI view is switched off only for a non-EFI wallet with a chosen plan and loaded
        // activity data. Otherwise showEFIActivities keeps its value.
        if (!isEFIWallet() && selectedPlanId.isNotBlank() && eligibleActivitiesDataAvailable) {
            showEFIActivities.value = false
        }
    }

    /**
     * DO: Get the filtered activities
     */
    fun getFilteredActivities(): LiveData<ArrayList<EligibleActivityModel>> {
        return this.filteredActivities
    }

    /**
     * DO: Set the selected filter data
     * @param selectedFilterTypes - filter list to send
     */
    fun setSelectedFilterTypes(selectedFilterTypes: ArrayList<FilterModel>) {
        this.selectedFilterTypes.value = selectedFilterTypes
    }

    /**
     * DO: Get the selected filter data
     */
    fun getSelectedFilterTypes(): LiveData<ArrayList<FilterModel>> {
        return this.selectedFilterTypes
    }

    /**
     * DO: Fill the filter arraylist and send it to required fragment
     * @param list - Filter list
     */
    private fun setAvailableFilterTypes(list: ArrayList<FilterModel>) {
        listActivityTypes.value = list
        // The fragment receives the list directly as well as through listActivityTypes.
        IncentivesAndRewardsFragment.setFilterActivityTypes(list)
    }

    /**
     * DO: Return the list of FilterModel with LiveData
     */
    fun getAvailableFilterTypes(): LiveData<ArrayList<FilterModel>> {
        return this.listActivityTypes
    }

    /**
     * DO: Check whether to show EFI Activities or eligible Activities
     */
    fun showEFIActivities(): LiveData<Boolean> {
        return this.showEFIActivities
    }
}
