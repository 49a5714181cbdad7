/*
 * Fetches paged rewards history and earned-incentive data through ServiceController, then
 * publishes the results through LiveData that the screens observe via the getters.
 * getRewardsHistory stores the date range, builds the JSON request, and passes the response to
 * onRewardsHistoryReceived, which hands it to setHistoryData. setHistoryData uses HistoryFetchYear
 * to pick the one LiveData that receives the result. The FILTER case merges all years and keeps
 * only records that match the selection held in
 * IncentivesAndRewardsFragment.selectedHistoryFilterArguments. resetValues replaces most LiveData
 * instances, so observers must call the getters again afterwards.
 */
package com.drasatia.alwayson.engagement_stream.rewards.rewards_history

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.common.AlwaysOnDates
import com.drasatia.alwayson.engagement_stream.models.EFIncentiveEarnedModel
import com.drasatia.alwayson.engagement_stream.rewards.FilterFragment
import com.drasatia.alwayson.engagement_stream.rewards.FilterModel
import com.drasatia.alwayson.engagement_stream.rewards.IncentivesAndRewardsFragment
import com.drasatia.alwayson.engagement_stream.rewards.rewards_history.data_models.RewardsHistoryBaseModel
import com.drasatia.alwayson.engagement_stream.rewards.rewards_history.data_models.RewardsHistoryRecordModel
import com.drasatia.alwayson.engagement_stream.rewards.rewards_history.data_models.YearlyRewardsHistoryModel
import com.drasatia.alwayson.engagement_stream.utility.ExtractionUtility
import com.drasatia.alwayson.logging.AlwaysOnLogger
import java.net.HttpURLConnection.HTTP_OK
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Application-scoped view model; every network result arrives through postValue, so callbacks may
 * come from any thread.
 */
class RewardsHistoryViewModel(application: Application) : AndroidViewModel(application) {

    private val TAG by lazy { this.javaClass.simpleName }
    /**
     * Sent as RowsPerPage on every history request, with the caller choosing PageNumber.
     */
    private val ROWS_PER_PAGE = 30
    private val extractionUtility by lazy { ExtractionUtility() }
    /**
     * The Boolean is true at every post site, so the HistoryFetchYear half is what tells observers
     * which fetch failed.
     */
    private val showAPIError = MutableLiveData<Pair<Boolean, HistoryFetchYear>>()
    private var rewardsEFIEarnedHistory = MutableLiveData<EFIncentiveEarnedModel>()
    private val rewardsHistoryLearnMore = MutableLiveData<Pair<String?, String?>>()

    /**
     * These are vars because resetValues swaps in new instances; a LiveData obtained from a getter
     * before a reset stops receiving values.
     */
    private var singleYearRewardsHistory = MutableLiveData<YearlyRewardsHistoryModel?>()
    private var firstYearRewardsHistoryList = MutableLiveData<YearlyRewardsHistoryModel?>()
    private var secondYearRewardsHistoryList = MutableLiveData<YearlyRewardsHistoryModel?>()
    private var thirdYearRewardsHistoryList = MutableLiveData<YearlyRewardsHistoryModel?>()
    private var summaryCardsData = MutableLiveData<RewardsHistoryBaseModel?>()
    private var filteredRewardsHistoryList = MutableLiveData<YearlyRewardsHistoryModel?>()

    /**
     * The start of the current year through today, both as yyyy-MM-dd. getRewardsHistory
     * overwrites these, and the values carry over into later requests.
     */
    private var rewardsHistoryEndDate = AlwaysOnDates.getDateOfTodayInEnglish("yyyy-MM-dd")
    private var rewardsHistoryStartDate = LocalDate.now().with(TemporalAdjusters.firstDayOfYear()).toString()


    /**
     * A null start or end date keeps the value from the previous call, not the default. The result
     * is delivered asynchronously to the LiveData chosen by historyFetchYear.
     */
    fun getRewardsHistory(
        startDate: String? = null,
        endDate: String? = null,
        activityType: JSONArray? = null,
        planId: String?,
        isRedeemOnly: Boolean,
        pageNo: Int,
        historyFetchYear: HistoryFetchYear
    ) {
        // Without a plan id, no request is made, the stored dates stay unchanged, and an error is
        // signalled for this fetch slot.
        if (planId != null) {
            if (startDate != null) {
                rewardsHistoryStartDate = startDate
            }

            if (endDate != null) {
                rewardsHistoryEndDate = endDate
            }

            // The payload must be built after the date fields are updated, because
            // getRewardsHistoryFetchPayload reads them rather than taking them as arguments.
            ServiceController(
                getApplication<Application>().applicationContext,
                getRewardsHistoryFetchPayload(
                    pageNo,
                    isRedeemOnly,
                    planId,
                    activityType
                )
            ) { responseCode: Int, result: String? ->
                onRewardsHistoryReceived(responseCode, result, historyFetchYear)
            }.getRewardsHistory()
        } else {
            showAPIError.postValue(Pair(first = true, historyFetchYear))
        }
    }

    private fun onRewardsHistoryReceived(responseCode: Int, result: String?, historyFetchYear: HistoryFetchYear) {
        // A blank or null body counts as a failure even when the response code is HTTP_OK.
        if (responseCode == HTTP_OK && !result.isNullOrEmpty()) {
            setHistoryData(extractionUtility.extractRewardsHistory(result), historyFetchYear)
        } else {
            showAPIError.postValue(Pair(first = true, historyFetchYear))
        }
    }

    /**
     * In the per-year branches, a null parse result, or a requested year that is missing while
     * other years exist, posts nothing, so observers keep their earlier value. Only an empty year
     * map posts null.
     */
    private fun setHistoryData(rewardsHistory: RewardsHistoryBaseModel?, historyFetchYear: HistoryFetchYear) {
        when (historyFetchYear) {
            // SINGLE and FIRST both read the first-year data but feed different LiveData.
            HistoryFetchYear.SINGLE -> {
                if (rewardsHistory?.isFirstYearDataAvailable() == true) {
                    singleYearRewardsHistory.postValue(rewardsHistory.getFirstYearRewardsHistory())
                } else if (rewardsHistory?.incentivesByYear?.isEmpty() == true) {
                    singleYearRewardsHistory.postValue(null)
                }
            }

            HistoryFetchYear.FIRST -> {
                if (rewardsHistory?.isFirstYearDataAvailable() == true) {
                    firstYearRewardsHistoryList.postValue(rewardsHistory.getFirstYearRewardsHistory())
                } else if (rewardsHistory?.incentivesByYear?.isEmpty() == true) {
                    firstYearRewardsHistoryList.postValue(null)
                }
            }

            HistoryFetchYear.SECOND -> {
                if (rewardsHistory?.isSecondYearDataAvailable() == true) {
                    secondYearRewardsHistoryList.postValue(rewardsHistory.getSecondYearRewardsHistory())
                } else if (rewardsHistory?.incentivesByYear?.isEmpty() == true) {
                    secondYearRewardsHistoryList.postValue(null)
                }
            }

            HistoryFetchYear.THIRD -> {
                if (rewardsHistory?.isThirdYearDataAvailable() == true) {
                    thirdYearRewardsHistoryList.postValue(rewardsHistory.getThirdYearRewardsHistory())
                } else if (rewardsHistory?.incentivesByYear?.isEmpty() == true) {
                    thirdYearRewardsHistoryList.postValue(null)
                }
            }

            // Hands the whole parsed model to the summary cards. Null is posted for a failed parse
            // and for an empty or missing year map.
            HistoryFetchYear.PREVIOUS -> {
                if (rewardsHistory != null && rewardsHistory.incentivesByYear?.isNotEmpty() == true) {
                    summaryCardsData.postValue(rewardsHistory)
                } else {
                    summaryCardsData.postValue(null)
                }
            }

            // Records are appended in first, second, then third year order, and that order is kept
            // through filtering.
            HistoryFetchYear.FILTER -> {
                val filteredList: ArrayList<RewardsHistoryRecordModel> = ArrayList()

                if (rewardsHistory != null && rewardsHistory.incentivesByYear?.isNotEmpty() == true) {
                    if (rewardsHistory.isFirstYearDataAvailable()) {
                        rewardsHistory.getFirstYearRewardsHistory()?.incentiveHistory?.let {
                            filteredList.addAll(it)
                        }
                    }

                    if (rewardsHistory.isSecondYearDataAvailable()) {
                        rewardsHistory.getSecondYearRewardsHistory()?.incentiveHistory?.let {
                            filteredList.addAll(it)
                        }
                    }

                    if (rewardsHistory.isThirdYearDataAvailable()) {
                        rewardsHistory.getThirdYearRewardsHistory()?.incentiveHistory?.let {
                            filteredList.addAll(it)
                        }
                    }

                    // Each merged record is tested with rewardsHistoryFilterCriteria, which reads
                    // the current filter selection at the moment the response arrives.
                    filteredRewardsHistoryList.postValue(
                        YearlyRewardsHistoryModel(
                            mutableMapOf("" to 0),
                            filteredList.filter { rewardsHistoryFilterCriteria(it) }
                        )
                    )
                } else {
                    filteredRewardsHistoryList.postValue(null)
                }
            }

            else -> {

            }
        }
    }

    /**
     * In the selection, first is a (start, end) date-string pair and second is the list of chosen
     * activities. With no selection, every record passes. Otherwise the date test runs first, and
     * the activity test runs only if it passes.
     */
    private fun rewardsHistoryFilterCriteria(rewardsHistoryRecordModel: RewardsHistoryRecordModel): Boolean {
        val selectedFilterCriteria = IncentivesAndRewardsFragment.selectedHistoryFilterArguments.value
        var matchCriteria: Boolean

        fun activityTypeMatcher(): Boolean {
            // An empty or null activity list matches everything. Otherwise the record's
            // activityType must equal that of at least one chosen activity.
            matchCriteria = if (selectedFilterCriteria?.second?.isEmpty() == true) {
                true
            } else selectedFilterCriteria?.second?.any {
                it.activityType == rewardsHistoryRecordModel.activityType
            } ?: run {
                true
            }

            return matchCriteria
        }

        fun dateTimeMatcher(): Boolean {
            // A missing start or end date becomes an empty string, which the date check treats as
            // blank.
            matchCriteria = rewardsHistoryFilterDateCriteria(
                selectedFilterCriteria?.first?.first ?: run { "" },
                selectedFilterCriteria?.first?.second ?: run { "" },
                rewardsHistoryRecordModel.rowInsertedDateTime
            )

            return matchCriteria
        }

        return if (selectedFilterCriteria != null) dateTimeMatcher() && activityTypeMatcher() else true
    }

    /**
     * Both strings blank means no date filter. Otherwise handleDateValidation must accept the pair
     * and the record time must fall strictly inside the UTC bounds built below. The start bound is
     * exclusive, so a record at exactly midnight UTC on the start date is rejected.
     */
    private fun rewardsHistoryFilterDateCriteria(
        startDateString: String,
        endDateString: String,
        rowInsertedDateTime: String?
    ): Boolean {
        var withinDateRange = startDateString.isBlank() && endDateString.isBlank()
        val validStartAndEndDateRange = FilterFragment.handleDateValidation(startDateString, endDateString)

        // Expects an ISO date-time with an offset. Null or unparseable timestamps become null and
        // fail any active date filter.
        val dateTimeWithTimeZone = try {
            rowInsertedDateTime?.let {
                OffsetDateTime.parse(it).toInstant()
            } ?: run {
                null
            }
        } catch (e: Exception) {
            null
        }

        // An unparseable start string gives a null bound.
        val convertedStartDate = try {
            LocalDate.parse(startDateString, DateTimeFormatter.ofPattern("yyyy-MM-dd")).atStartOfDay()
                .toInstant(ZoneOffset.UTC)
        } catch (e: Exception) {
            null
        }

        // The end bound is midnight UTC of the next day, so a record at 23:59 UTC on the end date
        // still passes.
        val convertedEndDate = try {
            LocalDate.parse(endDateString, DateTimeFormatter.ofPattern("yyyy-MM-dd")).plusDays(1).atStartOfDay()
                .toInstant(ZoneOffset.UTC)
        } catch (e: Exception) {
            null
        }

        try {
            if (!withinDateRange) {
                // Both comparisons are strict, and only a true result from each sets the flag.
                if (validStartAndEndDateRange && dateTimeWithTimeZone?.isAfter(convertedStartDate) == true &&
                    dateTimeWithTimeZone?.isBefore(convertedEndDate) == true
                ) {
                    withinDateRange = true
                }
            }
        } catch (e: Exception) {
            // Comparing against a missing start or end date throws
        }

        return withinDateRange
    }

    /**
     * Sends no payload; the result is split across the incentive LiveData and the learn-more
     * LiveData.
     */
    fun getEFIEarnedIncentives() {
        ServiceController(
            getApplication<Application>().applicationContext,
            null
        ) { responseCode: Int, result: String? ->
            onEFIEarnedIncentivesReceived(responseCode, result)
        }.getEarnedEFIncentives()
    }

    private fun onEFIEarnedIncentivesReceived(responseCode: Int, result: String?) {
        // On success, both the full model and its title/description pair are posted from the same
        // extracted object.
        if (responseCode == HTTP_OK && !result.isNullOrEmpty()) {
            extractionUtility.extractEFIEarnedHistory(result).let {
                rewardsEFIEarnedHistory.postValue(it)
                rewardsHistoryLearnMore.postValue(Pair(it.pageTitle, it.pageDescription))
            }
        } else {
            showAPIError.postValue(Pair(first = true, HistoryFetchYear.EFI))
        }
    }

    /**
     * Keeps the list order and any duplicate activity types; an empty list gives an empty array.
     */
    fun getSelectedActivitiesPayload(selectedFilterModels: ArrayList<FilterModel>): JSONArray {
        return JSONArray().also { jsonArray ->
            selectedFilterModels.forEach { selectedFilterModel ->
                jsonArray.put(selectedFilterModel.activityType)
            }
        }
    }

    private fun getRewardsHistoryFetchPayload(
        pageNo: Int,
        isRedeemOnly: Boolean,
        planId: String,
        activityType: JSONArray?
    ): JSONObject {
        // A null activityType removes the ActivityTypes key, because org.json drops a key that is
        // put with a null value.
        return JSONObject().run {
            try {
                put("StartDatetime", rewardsHistoryStartDate)
                put("EndDatetime", rewardsHistoryEndDate)
                put("PlanId", planId)
                put("ActivityTypes", activityType)
                put("RedeemOnly", isRedeemOnly)
                put("PageNumber", pageNo)
                put("RowsPerPage", ROWS_PER_PAGE)

                // Logs the complete request body, including the plan id.
                AlwaysOnLogger.logEvent(TAG, toString())
            } catch (e: JSONException) {
                // The object is still returned, with whatever keys were set before the exception.
                AlwaysOnLogger.logError(TAG, "Exception while creating JSON object")
            }

            return@run this
        }
    }

    fun getAPIError(): LiveData<Pair<Boolean, HistoryFetchYear>> = showAPIError

    fun getEFIIncentives(): LiveData<EFIncentiveEarnedModel> = rewardsEFIEarnedHistory

    fun getRewardsHistoryLearnMoreContent(): LiveData<Pair<String?, String?>> = rewardsHistoryLearnMore

    fun getSingleYearHistory(): LiveData<YearlyRewardsHistoryModel?> = singleYearRewardsHistory

    fun getFirstYearHistory(): LiveData<YearlyRewardsHistoryModel?> = firstYearRewardsHistoryList

    fun getSecondYearHistory(): LiveData<YearlyRewardsHistoryModel?> = secondYearRewardsHistoryList

    fun getThirdYearHistory(): LiveData<YearlyRewardsHistoryModel?> = thirdYearRewardsHistoryList

    fun getSummaryCardsList(): LiveData<RewardsHistoryBaseModel?> = summaryCardsData

    fun getFilteredHistoryList(): LiveData<YearlyRewardsHistoryModel?> = filteredRewardsHistoryList

    /**
     * Detaches this owner from the result streams, then replaces them. It also replaces the shared
     * filter selection in IncentivesAndRewardsFragment. showAPIError and rewardsHistoryLearnMore
     * keep their instances and last values, and summaryCardsData and rewardsHistoryLearnMore keep
     * their observers.
     */
    fun resetValues(owner: LifecycleOwner) {
        singleYearRewardsHistory.removeObservers(owner)
        firstYearRewardsHistoryList.removeObservers(owner)
        secondYearRewardsHistoryList.removeObservers(owner)
        thirdYearRewardsHistoryList.removeObservers(owner)
        rewardsEFIEarnedHistory.removeObservers(owner)
        filteredRewardsHistoryList.removeObservers(owner)
        showAPIError.removeObservers(owner)
        IncentivesAndRewardsFragment.selectedHistoryFilterArguments.removeObservers(owner)

        singleYearRewardsHistory = MutableLiveData()
        firstYearRewardsHistoryList = MutableLiveData()
        secondYearRewardsHistoryList = MutableLiveData()
        thirdYearRewardsHistoryList = MutableLiveData()
        filteredRewardsHistoryList = MutableLiveData()
        summaryCardsData = MutableLiveData()
        rewardsEFIEarnedHistory = MutableLiveData()
        IncentivesAndRewardsFragment.selectedHistoryFilterArguments = MutableLiveData()
    }
    /**
     * Identifies which LiveData a response feeds. EFI is used only to tag incentive fetch errors
     * and reaches setHistoryData's empty else branch.
     */
    enum class HistoryFetchYear {
        SINGLE,
        FIRST,
        SECOND,
        THIRD,
        PREVIOUS,
        EFI,
        FILTER
    }
}
