package com.drasatia.alwayson.engagement_stream.challenges.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.common.AlwaysOnConstants
import com.drasatia.alwayson.common.AlwaysOnDates
import com.drasatia.alwayson.engagement_stream.ChallengesUtility
import com.drasatia.alwayson.engagement_stream.cache.ChallengesCache
import com.drasatia.alwayson.engagement_stream.models.Challenge
import com.drasatia.alwayson.engagement_stream.models.ChallengeCategory
import com.drasatia.alwayson.engagement_stream.models.ChallengeHomeModel
import com.drasatia.alwayson.engagement_stream.utility.ExtractionUtility
import com.drasatia.alwayson.engagement_stream.views.BottomSheetChallengesFilter

import java.util.Arrays
import java.util.Date

class ChallengeDashboardViewModel(application: Application) : AndroidViewModel(application){

    private var activeChallengesList: MutableLiveData<ArrayList<Challenge>> = MutableLiveData()
    private var featuredChallengesList: MutableLiveData<ArrayList<Challenge>> = MutableLiveData()
    private var personalChallengesList: MutableLiveData<ArrayList<Challenge>> = MutableLiveData()
    private var filteredChallenges: MutableLiveData<ArrayList<Challenge>> = MutableLiveData()
    private var allChallengesList: MutableLiveData<ArrayList<Challenge>> = MutableLiveData()
    private var isChallengeDeviceConnected: MutableLiveData<Boolean> = MutableLiveData()
    private var showProgressBar: MutableLiveData<Boolean> = MutableLiveData()
    private var showError: MutableLiveData<Boolean> = MutableLiveData()
    private val application: Application = application
    private val challengesUtility = ChallengesUtility()
    private val filterTextData: MutableLiveData<FilterText> = MutableLiveData()


    val filterText: LiveData<FilterText> = filterTextData


    /**
     * Restores the last cached results and progress state, so a new instance shows data before any
     * network call.
     */
    init {
        setCachedData()
    }

    /**
     * loads the challenges list when the cached data has expired or a load is still pending
     */
    fun loadData(){

        // A progressBarShow still true means a request was started but its response never cleared
        // the flag, so loading is retried even within the cache window.
        if (Date().time > ChallengesCache.validUntil || ChallengesCache.progressBarShow) {
            loadChallenges()
            // Validity is extended when the request starts, not when it succeeds. A failed
            // response therefore blocks reloading until the window expires.
            ChallengesCache.validUntil = Date().time + AlwaysOnConstants.CACHE_LIFE_TIME
        }

    }

    /**
     * sets all the cached data to the following livedata mutables
     */
    private fun setCachedData(){
        setCachedProgressData()
        setCachedChallengeData()
    }

    /**
     * sets the progress bar visibility from the cache
     */
    private fun setCachedProgressData(){
        showProgressBar.value = ChallengesCache.progressBarShow
    }

    /**
     * load challenges from cache
     */
    private fun setCachedChallengeData(){
        handleChallengeHomeData(ChallengesCache.challengeHomeData)
    }

    /**
     * requests the challenges list from the list API, showing the progress bar until the response arrives
     */
    private fun loadChallenges(){
        // The flag lives in the shared cache so that any later instance sees the load as pending.
        ChallengesCache.progressBarShow = true
        setCachedProgressData()
        // The callback clears the flag before handling the result, so error responses also hide
        // the progress bar.
        ServiceController(this.application, null) { status, data ->
            ChallengesCache.progressBarShow = false
            setCachedProgressData()
            // Throws NullPointerException if the service reports null data.
            onChallengeResponseReceived(status, data!!)
        }.getChallengesList()
    }

    /**
     * retrieves the challenges list to be displayed from the json response received
     *
     *@param status -  response code of the API call
     *@param data - result response of the API call
     */
    private fun onChallengeResponseReceived(status: Int, data: String){
        // Only a 200 with a non-blank body counts as success. Any other result sets the error flag
        // and leaves the cached data untouched.
        if(status == 200 && data.isNotBlank()){
            showError.value = false
            val challengeHomeModel = ExtractionUtility().extractChallengeDetails(data)
            // If extraction yields null, neither the cache nor the error flag changes.
            challengeHomeModel?.let {
                ChallengesCache.challengeHomeData = challengeHomeModel
                setCachedChallengeData()
            }
        }else {
            showError.value = true
        }
    }

    /**
     * sets the following details based on the response from the list API call:
     * -Device connection type
     * -Personal challenges list
     * -Featured challenges list
     * -Current active challenges list
     * -FilteredChallenges - list of challenges to be displayed to the user
     *
     *@param challengeHomeModel- challenges homepage model (obtained from the response of list API call)
     */
    private fun handleChallengeHomeData(challengeHomeModel: ChallengeHomeModel?){
        // With nothing cached yet, every LiveData stays unset.
        challengeHomeModel?.let { it ->
            val currentDate = AlwaysOnDates().currentDateInDateFormat
            // Throws if the model has no challenge list.
            val list = it.challengeArrayList!!
            val personalList = ArrayList(list.filter { challenge ->
                (challenge.isPersonalChallenge && !challenge.isParticipating)
            })
            // The group test applies to both branches: either not joined with enrollment still
            // open (inclusive), or joined but not started yet.
            val featuredList = ArrayList(list.filter { challenge ->
                (challenge.isGroupChallenge && (!challenge.isParticipating  && currentDate <= challengesUtility.getChallengeEnrollByDate(challenge.enrollByDate) ||
                        (challenge.isParticipating  && currentDate < challengesUtility.getChallengeStartDate(challenge.startDate))))

            })
            // Joined and started (inclusive), and not yet past either the end date or the soft
            // completion date.
            val activeList = list.filter { challenge ->
                (challenge.isParticipating  && currentDate >= (challengesUtility.getChallengeStartDate(challenge.startDate)) &&
                        (currentDate <= challengesUtility.getChallengeEndDate(challenge.endDate) || currentDate <= challengesUtility.getChallengeSoftCompletionDate(challenge.softCompletionDate)))
            }

            // Sorts by challenge type name descending, then latest start date first.
            val sortedList = ArrayList(activeList.sortedWith(compareByDescending<Challenge> { it.challengeType.toString() }.thenByDescending { ChallengesUtility().getChallengeStartDate(it.startDate) }))
            isChallengeDeviceConnected.value = it.hasDeviceConnected()
            personalChallengesList.value = personalList
            featuredChallengesList.value = featuredList
            activeChallengesList.value = sortedList
            // Resets to the unfiltered personal list, so a reload drops any applied filter.
            filteredChallenges.value = personalList
            allChallengesList.value = list
        }
    }

    /**
     * sets the categories shown on the filter view
     * keeps the current selection when the number of personal challenge categories is unchanged,
     * otherwise rebuilds the categories from the personal challenges
     *
     */
    fun updatePersonalChallenges(){
        val personalCategories = ChallengesUtility().getPersonalChallengesCategoriesList(personalChallengesList.value)
        val categories = ChallengesUtility().getChallengeCategoriesList(application, personalCategories)

        // When the filter already holds as many entries as there are personal categories, the
        // existing entries and their selections are kept.
        if(BottomSheetChallengesFilter.categoriesList.isNotEmpty()
            && BottomSheetChallengesFilter.categoriesList.size == ChallengesUtility().getPersonalChallengesCategoriesList(personalChallengesList.value).size ){
            // The return value is unused; the effect is on the shared categoriesList.
            getUpdatedCategoryList()
        }else{
            BottomSheetChallengesFilter.categoriesList = categories
        }
    }

    /**
     * drops selected categories that no longer match any personal challenge;
     * clears the filter categories when any were dropped
     *
     * @return categories - the categories that were kept
     */
    private fun getUpdatedCategoryList(): ArrayList<ChallengeCategory>{
        val updatedCategories = ArrayList<ChallengeCategory>()
        for (category in BottomSheetChallengesFilter.categoriesList){
            // Keeps "All", unselected entries, and selected entries that still match at least one
            // personal challenge.
            if (category.category == "All" || !category.isSelected
                || ChallengesUtility.getFilteredChallenges(personalChallengesList.value, ArrayList(Arrays.asList(category)), false).isNotEmpty())
                updatedCategories.add(category)
        }

        // If any entry was dropped, the whole list is cleared, not trimmed. The next
        // updatePersonalChallenges then rebuilds it. For example, 4 entries with one stale
        // selection keep 3, and the list becomes empty.
        if(BottomSheetChallengesFilter.categoriesList.size == updatedCategories.size)
            BottomSheetChallengesFilter.categoriesList = updatedCategories
        else
            BottomSheetChallengesFilter.categoriesList.clear()

        // Returns the kept entries even when the shared list was cleared.
        return updatedCategories
    }

    /**
     * updates the filtered list of personal challenges to be displayed based on the filter applied
     *
     * @param category - category selected via the filter
     */
    fun filterChallenges(category: java.util.ArrayList<ChallengeCategory>){
        // No selected category means all personal challenges are shown.
        val hasSelectedCategory = category.isNotEmpty() && category.any{ it.isSelected }
        if(hasSelectedCategory){
            filteredChallenges.value = ChallengesUtility.getFilteredChallenges(personalChallengesList.value, category, false)
        }else
            filteredChallenges.value = personalChallengesList.value
        // FilterText is null while no personal list has been loaded.
        filteredChallenges.value?.let {
            filterTextData.value = FilterText(category, it.size)
        } ?: run {
            filterTextData.value = null
        }
    }


    fun getActiveChallengesList(): LiveData<ArrayList<Challenge>>{
        return activeChallengesList
    }

    fun getPersonalChallengesList(): LiveData<ArrayList<Challenge>>{
        return personalChallengesList
    }

    fun getFeaturedChallengesList(): LiveData<ArrayList<Challenge>>{
        return featuredChallengesList
    }

    fun filteredChallenges(): LiveData<ArrayList<Challenge>>{
        return filteredChallenges
    }

    fun getMutableActiveChallengesList(): MutableLiveData<ArrayList<Challenge>> {
        return activeChallengesList
    }

    /**
     * Replacing a LiveData instance detaches existing observers from later updates, because
     * handleChallengeHomeData writes to the new instance.
     */
    fun setActiveChallengesList(activeChallengesList: MutableLiveData<ArrayList<Challenge>>) {
        this.activeChallengesList = activeChallengesList
    }

    fun getAllChallengesList(): MutableLiveData<ArrayList<Challenge>> {
        return allChallengesList
    }

    fun setAllChallengesList(allChallengesList: MutableLiveData<ArrayList<Challenge>>) {
        this.allChallengesList = allChallengesList
    }

    fun getMutableFeaturedChallengesList(): MutableLiveData<ArrayList<Challenge>> {
        return featuredChallengesList
    }

    fun setFeaturedChallengesList(featuredChallengesList: MutableLiveData<ArrayList<Challenge>>) {
        this.featuredChallengesList = featuredChallengesList
    }

    fun getFilteredChallenges(): MutableLiveData<ArrayList<Challenge>> {
        return filteredChallenges
    }

    fun setFilteredChallenges(filteredChallenges: MutableLiveData<ArrayList<Challenge>>) {
        this.filteredChallenges = filteredChallenges
    }

    fun getMutablePersonalChallengesList(): MutableLiveData<ArrayList<Challenge>> {
        return personalChallengesList
    }

    fun setPersonalChallengesList(personalChallengesList: MutableLiveData<ArrayList<Challenge>>) {
        this.personalChallengesList = personalChallengesList
    }

    fun isChallengeDeviceConnected(): MutableLiveData<Boolean> {

        return isChallengeDeviceConnected
    }
    fun setChallengeDeviceConnected(isChallengeDeviceConnected: MutableLiveData<Boolean>) {
        this.isChallengeDeviceConnected = isChallengeDeviceConnected
    }

    fun getShowError(): MutableLiveData<Boolean> {
        return showError
    }

    fun setShowError(showError: MutableLiveData<Boolean>) {
        this.showError = showError
    }

    fun getShowProgressBar(): MutableLiveData<Boolean> {
        return showProgressBar
    }

    fun setShowProgressBar(showProgressBar: MutableLiveData<Boolean>) {
        this.showProgressBar = showProgressBar
    }
}
