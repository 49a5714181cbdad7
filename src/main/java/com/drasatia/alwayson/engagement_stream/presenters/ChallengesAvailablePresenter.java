/*
 * Drives the challenges screen. On every resume it sets up the bound view, fetches the challenge
 * list through a ServiceController, parses it with Gson and splits it with ChallengesUtility into
 * active, personal and group lists, each of which drives its own view section. The presenter keeps
 * several fields from the last successful parse: the full list, the active list, the personal list
 * and a device-connected flag. joinChallenge, getChallengeTitle, onViewAllTapped and launchFilter
 * read these fields, so they reflect whatever the latest fetch produced. Personal-challenge
 * filtering reads and rewrites the static category list held on BottomSheetChallengesFilter. After
 * a successful join, the whole list is fetched again.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.engagement_stream.models.ActiveChallengeModel;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.models.ChallengeCategory;
import com.drasatia.alwayson.engagement_stream.models.ChallengeHomeModel;
import com.drasatia.alwayson.engagement_stream.utility.UpdateNotificationPreference;
import com.drasatia.alwayson.engagement_stream.views.BottomSheetChallengesFilter;
import com.drasatia.alwayson.engagement_stream.views.ChallengesAvailableView;
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Objects;

import org.json.JSONObject;

public class ChallengesAvailablePresenter extends BasePresenter<Challenge, ChallengesAvailableView> {

    private final String TAG = this.getClass().getSimpleName();
    private final ChallengesUtility challengesUtility = new ChallengesUtility();
    /**
     * Stays null until handleChallengesResponse first runs. getChallengeTitle scans this list to
     * find titles.
     */
    private ArrayList<Challenge> challengesArrayList;
    /**
     * Set from the response in extractChallengesList and passed to every section setup. It stays
     * false until the first parse, and it keeps its previous value if a later parse fails.
     */
    private boolean isHasDeviceConnected = false;
    /**
     * Replaced on each non-empty parse and then sorted in place by updateActiveChallengeViews, so
     * the "view all" screen gets the same order as the pager.
     */
    private ArrayList<Challenge> activeChallenges = new ArrayList<>();
    /**
     * Null until the first non-empty parse. The category, filter and launchFilter paths all read
     * it.
     */
    ArrayList<Challenge> personalChallenges;

    public ChallengesAvailablePresenter(ChallengesAvailableView view){
        this.bindView(view);
    }

    @Override
    protected void updateView() {
        // View setup runs again on every resume, and a fresh fetch follows each time.
        getView().init();
        getView().setUpToolBar();
        getChallengesData();
    }

    public void onResume(){
        updateView();
    }

    /**
     * Method to fetch challenges from backend
     */
    void getChallengesData(){
        // If the fragment is detached, the request is skipped entirely and no progress is shown.
        if(getView() != null && getView().isFragmentAttachedToWindow()){
            getView().showProgress();
            // A null JSON body is passed. The callback receives the HTTP status and the raw
            // response string.
            getServiceController(getView().getActivityContext(), null, (mStatusCode, response) -> {
                // Only a 200 with a non-blank body is parsed. Any other result shows the error
                // message, but only while the fragment is still attached.
                if(mStatusCode == HttpURLConnection.HTTP_OK && response != null && !response.trim().isEmpty()){
                    try {
                        handleChallengesResponse(response);
                        // Called only after the lists and fields have been rebuilt from this
                        // response.
                        getView().checkForGuidArgument();
                    } catch (Exception e) {
                        // Any exception thrown while parsing or updating the sections ends up
                        // here, and the spinner is cleared.
                        dismissProgress();
                        AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while parsing the challenges response");
                    }
                } else {
                    if(getView() != null && getView().isFragmentAttachedToWindow()){
                        dismissProgress();
                        getView().displayErrorMsg(R.string.txt_hmm, R.string.txt_internal_server_error);
                    }
                }
            }).getChallengesList();
        }
    }

    void handleChallengesResponse(String response) {
        if(getView() != null){
            // Extract challenges list
            challengesArrayList = extractChallengesList(response);

            // A null or empty list leaves every section, and the active and personal fields, as
            // they were before.
            if(challengesArrayList != null && !challengesArrayList.isEmpty()){
                // One date is shared, so the active and group lists are computed against the same
                // moment.
                Date currentDateInDateFormat = new AlwaysOnDates().getCurrentDateInDateFormat();

                // Get active challenges
                activeChallenges = challengesUtility.getActiveChallengesList(currentDateInDateFormat, challengesArrayList);

                // Get personal challenges
                personalChallenges = challengesUtility.getPersonalChallengesList(challengesArrayList);

                // Get Group challenges
                ArrayList<Challenge> groupChallengesList = challengesUtility.getGroupChallengesList(currentDateInDateFormat, challengesArrayList);

                // Update UI views
                updatePersonalChallengeViews(personalChallenges);
                // Sorting happens in place here, before handleViewAllVisibility; that method only
                // reads the size.
                updateActiveChallengeViews(activeChallenges);
                handleViewAllVisibility(activeChallenges);
                updateGroupChallengeViews(groupChallengesList);
            }
        }
    }

    /**
     * The pager and its section header are always shown or hidden together.
     */
    void updateGroupChallengeViews(ArrayList<Challenge> challenges) {
        if(!challenges.isEmpty()){
            getView().showGroupChallenges();
            getView().showGroupChallengeSectionHeader();
            getView().setupGroupChallengesViewPager(challenges, isHasDeviceConnected);
        } else{
            getView().hideGroupChallenges();
            getView().hideGroupChallengeSectionHeader();
        }
    }

    void updateActiveChallengeViews(ArrayList<Challenge> list) {
        if(!list.isEmpty()){
            // Orders by challengeType in descending order, then by start date with the newest
            // first. For example, types 1, 3, 3 become 3, 3, 1, and the two type-3 entries are
            // then ordered so the later start comes first.
            Collections.sort(list, (challenge1, challenge2) -> {
                // First compare by challenge type
                int typeComparison = Integer.compare(challenge2.getChallengeType(), challenge1.getChallengeType());
                if (typeComparison != 0) {
                    return typeComparison;
                }
                // If types are the same, compare by start date
                Date d1 = challengesUtility.getChallengeStartDate(challenge1.getStartDate());
                Date d2 = challengesUtility.getChallengeStartDate(challenge2.getStartDate());
                // The comparison relies on getChallengeStartDate returning a Date for both
                // entries.
                return d2.compareTo(d1);
            });

            getView().showActiveChallengesView();
            getView().setupActiveChallengesViewPager(list, isHasDeviceConnected);
        } else{
            getView().hideActiveChallengesView();
        }
    }

    void handleViewAllVisibility(ArrayList<Challenge> arrayListActiveChallenges) {
        // "View all" appears only for five or more active challenges. Exactly four, or a null
        // list, hides it.
        if(arrayListActiveChallenges != null && arrayListActiveChallenges.size() > 4){
            getView().showViewAll();
        } else {
            getView().hideViewAll();
        }
    }

    void updatePersonalChallengeViews(ArrayList<Challenge> list) {
        if(!list.isEmpty()){
            // The category list is rebuilt or reconciled before the adapter is filled, so the
            // first filter sees current categories.
            updatePersonalChallenges(getCategoriesList());
            getView().enablePersonalChallenges(true);
        } else {
            getView().enablePersonalChallenges(false);
        }
    }

    private ArrayList<ChallengeCategory> getCategoriesList(){
        // The shared category list is rebuilt from the personal challenges when it is empty, or
        // when its size differs from the number of categories those challenges yield. For example,
        // 5 saved entries against 4 current categories triggers a rebuild. Otherwise the saved
        // selections are kept and reconciled by getUpdatedCategoryList.
        if(BottomSheetChallengesFilter.categoriesList.isEmpty() || BottomSheetChallengesFilter.categoriesList.size() != new ChallengesUtility().getPersonalChallengesCategoriesList(personalChallenges).size()){
            BottomSheetChallengesFilter.categoriesList = new ChallengesUtility().getChallengeCategoriesList(getView().getActivityContext(), new ChallengesUtility().getPersonalChallengesCategoriesList(personalChallenges));
            return BottomSheetChallengesFilter.categoriesList;
        }
        return getUpdatedCategoryList();
    }

    /**
     * Drops every selected category other than "All" that matches no personal challenge. If
     * nothing was dropped, the static list is swapped for the equal copy. If anything was dropped,
     * the static list is cleared, so the next getCategoriesList call rebuilds it from scratch.
     */
    private ArrayList<ChallengeCategory> getUpdatedCategoryList(){
        ArrayList<ChallengeCategory> selectedCategoriesWithChallenges = new ArrayList<>();
        ArrayList<ChallengeCategory> savedCategoriesList = BottomSheetChallengesFilter.categoriesList;
        for (ChallengeCategory category : savedCategoriesList) {
            // Skip selected categories (other than "All") that have no matching challenges
            if (!Objects.equals(category.getCategory(), "All")
                    && category.isSelected()
                    && ChallengesUtility.getFilteredChallenges(personalChallenges, new ArrayList<>(Collections.singletonList(category)), false).size() <= 0) {
                continue;
            }
            selectedCategoriesWithChallenges.add(category);
        }
        if(BottomSheetChallengesFilter.categoriesList.size() == selectedCategoriesWithChallenges.size()){
            BottomSheetChallengesFilter.categoriesList = selectedCategoriesWithChallenges;
        } else{
            // savedCategoriesList is the same object as the static list, so this clears both. The
            // returned list is a separate object and keeps its contents.
            BottomSheetChallengesFilter.categoriesList.clear();
        }
        return selectedCategoriesWithChallenges;
    }

    /**
     * Filter the personal challenges based on the selected category
     * @param challengeCategoriesList - categories selected
     */
    public void updatePersonalChallenges(ArrayList<ChallengeCategory> challengeCategoriesList){
        // If no personal challenge matches the chosen categories, the whole personal list is shown
        // instead. The filter text still receives the original category list.
        ArrayList<Challenge> filteredChallenges = ChallengesUtility.getFilteredChallenges(personalChallenges, challengeCategoriesList, false);
        if(filteredChallenges.size() == 0){
            filteredChallenges = personalChallenges;
        }
        getView().setUpRecyclerAdapter(filteredChallenges, isHasDeviceConnected);
        getView().setFilteredText(filteredChallenges, challengeCategoriesList);
    }

    /**
     * Method to trigger Join Challenge API
     * @param challengeGUID - Challenge Guid
     * @param trackerGuid - Tracker Guid
     * @param isGroupChallenge - true if challenge is group, otherwise false
     * @param sourceType - Challenge tracker source type
     * @param isHasDeviceConnected - true if the active device is connected, otherwise false
     */
    public void joinChallenge(String challengeGUID, String trackerGuid, boolean isGroupChallenge, int sourceType, boolean isHasDeviceConnected) throws Exception {
        // An auto-tracked challenge with no connected device opens device management instead of
        // calling the join API. This parameter shadows the field of the same name.
        if(ESTRMTrackerUtility.isAutoChallenge(sourceType) && !isHasDeviceConnected){
            getView().startManageDevices(sourceType, challengeGUID, isGroupChallenge);
            return;
        }
        // The title comes from the last fetched list and is an empty string if the guid is not
        // found there.
        triggerJoinChallengeApi(challengeGUID, trackerGuid, getChallengeTitle(challengeGUID), isGroupChallenge, sourceType);
    }

    /**
     * Method to trigger Join challenge api
     * @param mChallengeGuid - Challenge Guid
     * @param mTrackerGuid - Tracker Guid
     * @param challengeTitle - Challenge title
     * @param isGroupChallenge - true if challenge is group, otherwise false
     * @param sourceType - Challenge tracker source type
     */
    private void triggerJoinChallengeApi(final String mChallengeGuid, final String mTrackerGuid, final String challengeTitle, final boolean isGroupChallenge, final int sourceType) throws Exception {
        // On success, a toast is shown. An individual challenge then opens its active page using
        // the response body with quotes removed. A group challenge may show a device sync alert
        // and then the notification prompt. In both cases the list is refetched. Any other status
        // shows only an error toast, with no refetch.
        getServiceController(getView().getActivityContext(), null, (mStatusCode, response)  -> {
            if (mStatusCode == HttpURLConnection.HTTP_OK && response != null && !response.trim().isEmpty()) {
                getView().showToastMessage(R.string.txt_you_have_joined, challengeTitle);
                if (!isGroupChallenge) {
                    // The body arrives as a quoted JSON string, so the quotes are stripped before
                    // it is used as the first argument. The device flag here is the field, not the
                    // parameter passed to joinChallenge.
                    getView().navigateToActiveChallengePage(response.replace("\"", ""), mTrackerGuid, sourceType, isHasDeviceConnected);
                } else {
                    if(ESTRMTrackerUtility.isDeviceChallenge(sourceType)){
                        getView().displayDeviceSyncAlert();
                    }
                    checkNotificationDialog();
                }
                // The refetch redraws every section so that it reflects the joined state.
                getChallengesData();
            } else {
                new LoginUtility().displayCustomErrorToast(getView().getActivityContext(), getView().getActivityContext().getString(R.string.txt_hmm),
                        getView().getActivityContext().getString(R.string.txt_internal_server_error));
            }
        }).joinChallenge(mChallengeGuid, isGroupChallenge);
    }

    void checkNotificationDialog(){
        // The "challenges" key selects which notification preference the prompt handles.
        UpdateNotificationPreference notificationPreference = new UpdateNotificationPreference(getView().getActivityContext(), "challenges");
        notificationPreference.handleNotificationPrompt();
    }

    /**
     * Method to find the Challenge by passing the guid
     * @param mChallengeGuid - Challenge Guid
     * @return - Challenge title
     */
    String getChallengeTitle(String mChallengeGuid){
        // Linear scan in which the first guid match wins.
        for(int counter = 0; counter < challengesArrayList.size(); counter++){
            if(challengesArrayList.get(counter).getGuid().equals(mChallengeGuid)){
                return challengesArrayList.get(counter).getTitle();
            }
        }
        return "";
    }

    public void dismissProgress(){
        if(getView() != null) {
            getView().dismissProgress();
        }
    }

    /**
     * If Gson throws, the default model built above is kept. If Gson returns null, the
     * hasDeviceConnected call throws, that exception is caught, and null is returned.
     * handleChallengesResponse guards against that null.
     */
    public ArrayList<Challenge> extractChallengesList(String response){
        ChallengeHomeModel challengeHomeModel = new ChallengeHomeModel();
        try {
            Gson gson = new Gson();
            challengeHomeModel = gson.fromJson(response, ChallengeHomeModel.class);
            isHasDeviceConnected = challengeHomeModel.hasDeviceConnected();
        } catch (Exception e){
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while mapping the device list!!!");
        }
        return (challengeHomeModel != null) ? challengeHomeModel.getChallengeArrayList() : null;
    }

    public void onViewAllTapped() {
        // Passes the active list in the sorted order left by the last updateActiveChallengeViews.
        getView().navigateToViewAllActiveChallenges(activeChallenges, isHasDeviceConnected);
    }

    /**
     * Looks up one challenge's status by guid. The response decides between an active team page,
     * an active individual page and the inactive page. Source type 0 is passed for both active
     * pages. Progress is dismissed whatever the status.
     */
    public void onChallengeGuidReceived(final String mChallengeGuid){
        getServiceController(getView().getActivityContext(), null, (mStatusCode, response) -> {
            if (mStatusCode == HttpURLConnection.HTTP_OK && response != null && !response.trim().isEmpty()) {
                try {
                    Gson gson = new Gson();
                    ActiveChallengeModel activeChallengeModel = gson.fromJson(response, ActiveChallengeModel.class);
                    Date currentDateInDateFormat = new AlwaysOnDates().getCurrentDateInDateFormat();
                    // The active pages are used only when a challenge is present, its start date
                    // is today or earlier (compareTo <= 0), the active flag is set and its guid is
                    // non-empty.
                    if(activeChallengeModel.getChallenge() != null && challengesUtility.getChallengeStartDate(activeChallengeModel.getChallenge().getStartDate()).compareTo(currentDateInDateFormat) <= 0 && activeChallengeModel.isHasActiveChallenge() && !activeChallengeModel.getChallenge().getGuid().isEmpty()){
                        if(activeChallengeModel.getChallenge().isTeamChallenge()){
                            // Team challenge
                            getView().navigateToActiveTeamChallengePage(activeChallengeModel.getChallenge().getGuid(), activeChallengeModel.getChallenge().getTrackerGuid(), 0, isHasDeviceConnected);
                        } else{
                            // Individual challenge
                            getView().navigateToActiveChallengePage(activeChallengeModel.getChallenge().getGuid(), activeChallengeModel.getChallenge().getTrackerGuid(), 0, isHasDeviceConnected);
                        }
                    } else {
                        // Uses the device flag from this response rather than the field, and
                        // passes the model's challenge even when it is null.
                        getView().navigateToInactiveChallengePage(activeChallengeModel.getChallenge(), activeChallengeModel.hasDeviceConnected());
                    }
                } catch (Exception e){
                    AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while handling the challenge status response");
                }
            }
            // Runs outside the status check, so a failed request also clears the spinner that
            // getChallengesData started.
            dismissProgress();
        }).checkChallengeStatus(mChallengeGuid);
    }

    public void onChallengeGuidNotReceived(){
        // Used when there is no guid to open; it just ends the progress started by the list fetch.
        dismissProgress();
    }

    public void launchFilter() {
        if(getView() != null){
            // Passes personalChallenges as it stands, which is null before the first non-empty
            // parse.
            getView().updateFilter(personalChallenges);
        }
    }

    /**
     * Every request builds a fresh controller through this single method, so a subclass can
     * substitute it.
     */
    ServiceController getServiceController(Context context, JSONObject jsonObject, ServiceController.IGetResultForVolley iGetResultForVolley) {
        return new ServiceController(context, jsonObject, iGetResultForVolley);
    }

}
