/*
 * Shows a not-yet-active challenge and lets the user join or leave it. On resume it initialises
 * the view and toolbar, loads the selected challenge through ChallengesUtility into the challenge
 * field, and fills in the text, background, distribution date, incentives and participation state.
 * Joining sends challenges whose tracker source type is auto-tracked and that have no connected
 * device to device management. All other challenges call the join API, which opens the
 * active-challenge screen on HTTP 200. The challenge field is set only by
 * getSelectedChallengeDetails, so the join, leave and incentive handlers need that method to have
 * run first.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.engagement_stream.cache.ChallengesCache;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility;
import com.drasatia.alwayson.engagement_stream.views.ChallengesInactiveDetailView;
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility;
import com.drasatia.alwayson.engagement_stream.views.LeaveGroupChallengeDialog;
import com.drasatia.alwayson.login.LoginUtility;

import java.net.HttpURLConnection;
import java.util.Date;

public class InactiveChallengeDetailPresenter extends BasePresenter<Challenge, ChallengesInactiveDetailView> {

    /**
     * Replaceable through setChallengeUtility; every later lookup and formatting call uses
     * whichever instance is held here.
     */
    private ChallengesUtility challengeUtility;
    /**
     * Null until getSelectedChallengeDetails runs with a bound view; handlers read its guid,
     * title, type and dates.
     */
    private Challenge challenge;
    /**
     * Fixed at construction and passed both to the join decision and to the active-detail screen,
     * so a device connected later is not seen by this instance.
     */
    private final boolean isDeviceConnected;

    public InactiveChallengeDetailPresenter(ChallengesInactiveDetailView view, boolean isDeviceConnected) {
        this.isDeviceConnected = isDeviceConnected;
        bindView(view);
        // The field is still null at this point, so unless getChallengeUtility is overridden this
        // creates a new ChallengesUtility.
        challengeUtility = getChallengeUtility();
    }

    /**
     * Returns the held instance when set; otherwise it returns a new one without storing it, so
     * repeated calls on a null field give distinct objects.
     */
    ChallengesUtility getChallengeUtility() {
        return challengeUtility == null ? new ChallengesUtility() : challengeUtility;
    }

    @Override
    protected void updateView() {
        // View initialisation and toolbar setup come before getSelectedChallengeDetails, which
        // writes the challenge data into the view.
        getView().init();
        getView().setUpToolbar();
        getSelectedChallengeDetails();
    }

    /**
     * Refreshes the view on resume
     */
    public void onResume() {
        updateView();
    }

    void getSelectedChallengeDetails() {
        // Without a bound view nothing is loaded, and challenge keeps its previous value (null on
        // the first call).
        if (getView() != null) {
            challenge = challengeUtility.getSelectedChallengeFromSharedPreferences(getView().getActivityContext());

            // Set all details and setup views
            getView().setTitle(challenge.getTitle());
            getView().setShortDescription(challenge.getShortDescription());
            getView().setCategory(challengeUtility.getDisplayNameOfCategory(getView().getActivityContext(), challenge.getCategory()));
            // The duration is joined to the localised days string with a space, so a duration of
            // 30 shows "30 " followed by that string.
            getView().setDuration(challenge.getDuration() + " " + getView().getActivityContext().getString(R.string.txt_days));
            getView().setDescription(challenge.getDescription());
            getView().setInActiveChallengeBackground(challenge.getImagePath());
            handleIncentiveDistributionDate(challenge.getIncentiveDistributionDate());
            // Reads the challenge field assigned above, so it must come after that assignment.
            handleIncentiveView();
            handleParticipationViews(challenge);
        }

    }

    /**
     * A participating user sees the quit text, the enrolled view and text built from the start
     * date; otherwise only the join option is shown.
     */
    public void handleParticipationViews(Challenge challenge) {
        if (challenge.isParticipating()) {
            getView().showQuitChallengeText();
            getView().showEnrolledView();
            getView().setEnrolledText(challengeUtility.getChallengeStartDate(challenge.getStartDate()));
        } else {
            getView().showJoinChallenge();
        }
    }

    /**
     * The choice depends on the global IncentiveUtility flag, not on the challenge, yet
     * showIncentives receives the loaded challenge.
     */
    public void handleIncentiveView() {
        if (IncentiveUtility.isIncentiveEnabled()) {
            getView().showIncentives(challenge);
        } else {
            getView().hideIncentivesLayout();
        }
    }

    /**
     * ChallengesUtility formats the raw date with the activity context; a null result hides the
     * distribution date instead of showing it.
     */
    void handleIncentiveDistributionDate(String strHardCompletionDate) {
        String challengeHardCompletionDate = challengeUtility.getChallengeHardCompletionDate(getView().getActivityContext(), strHardCompletionDate);
        if (challengeHardCompletionDate != null) {
            getView().setDistributionDate(challengeHardCompletionDate);
            getView().showDistributionDate();
        } else {
            getView().hideDistributionDate();
        }
    }

    public void handleJoinChallengeClickListener() {
        // Only a type whose string form is exactly "2" counts as a group challenge; for example,
        // type 1 gives false.
        boolean isGroupChallenge = String.valueOf(challenge.getChallengeType()).equals("2");
        // Any exception from the join path, including one thrown while the request is issued,
        // shows the server error dialog and dismisses the progress that triggerJoinChallengeApi
        // may have shown.
        try {
            joinChallenge(challenge.getGuid(),
                    isGroupChallenge, challenge.getTrackerSourceType(), isDeviceConnected
            );
        } catch (Exception e) {
            new LoginUtility().displayCustomErrorDialog(getView().getActivityContext(), getView().getActivityContext().getString(R.string.txt_sorry), getView().getActivityContext().getString(R.string.txt_internal_server_error));
            getView().dismissProgress();
        }
    }

    /**
     * Decides from its arguments alone, not from the stored challenge; the isDeviceConnected
     * parameter hides the field of the same name.
     */
    public void joinChallenge(String challengeGuid, boolean isGroupChallenge, int trackerSourceType, boolean isDeviceConnected) throws Exception {
        if (ESTRMTrackerUtility.isAutoChallenge(trackerSourceType) && !isDeviceConnected) {
            getView().startManageDevices(trackerSourceType, challengeGuid, isGroupChallenge);
        } else {
            triggerJoinChallengeApi(challengeGuid, isGroupChallenge);
        }
    }

    public void leaveGroupChallengeDialog() {
        // Does nothing when no view is bound or the challenge has no guid.
        if (getView() != null && challenge.getGuid() != null) {
            // Resets the cache's valid-until value to 0L before the dialog opens, so this happens
            // even if the dialog is then dismissed.
            ChallengesCache.INSTANCE.setValidUntil(0L);
            LeaveGroupChallengeDialog leaveChallengeDialog = new LeaveGroupChallengeDialog();
            leaveChallengeDialog.showLeaveChallengeDialog(getView().getActivityContext(), challenge);
        }
    }

    // Join challenge
    void triggerJoinChallengeApi(String challengeGuid, boolean isGroupChallenge) throws Exception {

        // Without a view no request is sent and no progress is shown.
        if (getView() != null) {
            getView().showProgress();

            new ServiceController(getView().getActivityContext(), null, (responseCode, response) -> {
                // Progress is dismissed first on every response; only HTTP 200 counts as success,
                // and any other code shows an error toast.
                getView().dismissProgress();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    handleJoinChallengeResponse(response);
                } else {
                    new LoginUtility().displayCustomErrorToast(getView().getActivityContext(),
                            getView().getActivityContext().getString(R.string.txt_hmm),
                            getView().getActivityContext().getString(R.string.txt_internal_server_error));
                }
            }).joinChallenge(challengeGuid, isGroupChallenge);
        }
    }

    /**
     * Shows a joined toast message and opens the active challenge detail screen
     *
     * @param result response
     */
    private void handleJoinChallengeResponse(String result) {
        getView().showToastMessage(R.string.txt_you_have_joined, challenge.getTitle());

        // Converted once and passed to whichever branch below opens the screen.
        Date challengeStartDate = challengeUtility.getChallengeStartDate(challenge.getStartDate());

        // A non-blank body becomes the id after all double quotes are removed, so a body of "abc"
        // (with its quotes) gives abc; a blank or whitespace-only body falls back to the challenge
        // guid.
        if (result.trim().length() > 0) {
            getView().
                    startActiveChallengeDetailActivity(result.replace("\"", ""),
                            challenge.getTrackerGuid(), ESTRMTrackerUtility.isDeviceChallenge(challenge.getTrackerSourceType()), challengeStartDate, isDeviceConnected
                    );
        } else {
            getView().startActiveChallengeDetailActivity(
                    challenge.getGuid(),
                    challenge.getTrackerGuid(), ESTRMTrackerUtility.isDeviceChallenge(challenge.getTrackerSourceType()), challengeStartDate, isDeviceConnected
            );
        }
    }

    /**
     * Replaces the utility for all later calls; the instance created in the constructor is
     * dropped.
     */
    public void setChallengeUtility(ChallengesUtility mChallengeUtility) {
        this.challengeUtility = mChallengeUtility;
    }

}
