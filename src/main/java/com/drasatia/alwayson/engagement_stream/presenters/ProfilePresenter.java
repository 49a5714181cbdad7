/*
 * Drives a profile screen. Each update asks the view to set up its components and then sends four
 * service requests: profile data with avatar, configured trackers, challenges, and accepted terms
 * of service. Their callbacks parse JSON with Gson and push the results to the view. Profile data
 * is kept in the shared static AlwaysOnConstants.myProfile, and profile status is fetched only
 * after that data parses and only when connections are enabled. Share-menu choices send a
 * visibility update along with a callback that re-fetches the affected list, and image upload or
 * delete sets a flag that onDestroy turns into an EventBus event.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.ImageUtility;
import com.drasatia.alwayson.engagement_stream.events.UpdateProfileImageEvent;
import com.drasatia.alwayson.engagement_stream.models.AcceptedTOSModel;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.models.ChallengeHomeModel;
import com.drasatia.alwayson.engagement_stream.models.Connection;
import com.drasatia.alwayson.engagement_stream.models.ProfileModel;
import com.drasatia.alwayson.engagement_stream.models.ProfileStatus;
import com.drasatia.alwayson.engagement_stream.models.TrackersConfiguredList;
import com.drasatia.alwayson.engagement_stream.utility.ConnectionsUtility;
import com.drasatia.alwayson.engagement_stream.utility.ExtractionUtility;
import com.drasatia.alwayson.engagement_stream.views.IProfilePresenter;
import com.drasatia.alwayson.engagement_stream.views.IProfileView;
import com.drasatia.alwayson.engagement_stream.views.ProfileStatusUpdateActivity;
import com.drasatia.alwayson.engagement_stream.views.WelcomeScreenDialog;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.services.ServicesModel.MyProfile;

import java.io.File;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ProfilePresenter extends BasePresenter<ProfileModel, IProfileView> implements IProfilePresenter {

    private final String TAG = getClass().getSimpleName();
    private ProfileStatus profileStatus;
    private final ImageUtility imageUtility = new ImageUtility();
    /**
     * Set from the challenges response and passed to the challenges view pager; it keeps its
     * previous value when parsing fails.
     */
    private boolean isHasDeviceConnected = false;
    /**
     * Passed with challenge share updates so the challenge list can be re-fetched; the status code
     * is ignored.
     */
    private final SharedStatusCallback challengeStatusCallback = (statusCode) -> getChallengesList();
    /**
     * Set by an image upload or delete and read only in onDestroy to decide whether to post the
     * update event.
     */
    private boolean isProfileImageChanged = false;
    /**
     * True once a non-empty profile response has been displayed; an upload resets it to false
     * until the follow-up fetch succeeds.
     */
    private boolean isProfileImageAvailable = false;
    /**
     * This flag and the next are set on the first successful response and never reset, so later
     * refreshes keep them true.
     */
    private boolean isTrackersResponseAvailable = false;
    private boolean isAcceptedTosResponseAvailable = false;
    private ArrayList<AcceptedTOSModel> acceptedTOSList;
    /**
     * Passed with tracker share updates so the tracker list can be re-fetched; the status code is
     * ignored.
     */
    private final SharedStatusCallback trackerStatusCallback = (statusCode) -> getTrackerList();

    public ProfilePresenter(IProfileView iProfileView) {
        bindView(iProfileView);
    }

    @Override
    protected void updateView() {
        getView().setUpComponents();
        refreshPage();
    }

    @Override
    public void refreshPage() {
        getProfileImage();
        getTrackerList();
        getChallengesList();
        getAcceptedTOS();
    }

    @Override
    public void onResume() {
        // Every resume repeats the full component setup and all four requests.
        updateView();
    }

    private void getProfileImage() {
        getServiceController(getView().getActivityContext(), null, (statusCode, response) -> {
            // Responses are dropped when the view is gone or no longer attached to its window. The
            // tracker, terms and challenge callbacks check only for null.
            if(getView()!= null && getView().isFragmentAttachedToWindow()) {
                onProfileImageReceived(response);
            }
        }).getProfileImage();
    }

    void onProfileImageReceived(String response) {
        // Null, empty and the literal text "null" are treated alike: nothing is parsed and an
        // empty avatar URL goes to the view.
        if (response != null && !response.isEmpty() && !response.equalsIgnoreCase("null")) {
            try {
                extractProfileDetails(response);
                if (getView() != null) {
                    getView().setDisplayName(getDisplayName());
                    isProfileImageAvailable = true;
                    // Reads the shared profile that extractProfileDetails has just replaced.
                    ESUtility.storeUserProfileImageURL(getView().getActivityContext(), AlwaysOnConstants.myProfile.getAvatar_url());
                    handleProfileImage(getAvatarUrl());
                }
                // Profile status is handled only after profile parsing succeeded.
                handleProfileStatusData();
            } catch (Exception ex) {
                AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while extracting profile details");
                handleProfileImage("");
            }
        } else {
            handleProfileImage("");
        }
    }

    void extractProfileDetails(String response) {
        try {
            AlwaysOnConstants.myProfile = AlwaysOnConstants.myProfile != null ? AlwaysOnConstants.myProfile : new MyProfile();
            Gson gson = new Gson();
            MyProfile profileData = gson.fromJson(response, MyProfile.class);
            // Gson can return null, for example for a blank body, so an empty MyProfile is stored
            // and later getters never see a null profile.
            AlwaysOnConstants.myProfile = profileData != null ? profileData : new MyProfile();
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while extracting profile details");
            // Rethrown unchecked so the caller's catch skips displaying the profile.
            throw new IllegalStateException(e);
        }
    }

    String getDisplayName() {
        // Falls back to the first name when the display name is null, empty or the text "null".
        // For example, display name "null" and first name "Sam" give "Sam".
        return (AlwaysOnConstants.myProfile.getDisplay_name() != null && !AlwaysOnConstants.myProfile.getDisplay_name().isEmpty()
                && !AlwaysOnConstants.myProfile.getDisplay_name().equalsIgnoreCase("null")) ?
                AlwaysOnConstants.myProfile.getDisplay_name() : AlwaysOnConstants.myProfile.getFirst_name();
    }

    String getAvatarUrl() {
        return AlwaysOnConstants.myProfile.getAvatar_url();
    }

    void handleProfileImage(String avatarUrl) {
        getView().setProfileImage(avatarUrl);
    }

    @Override
    public void deleteTempImage(String currentImageName) {
        // Blank names such as "  " skip deletion. The path is external storage, then the image
        // folder, then the name plus the image format.
        if(currentImageName.trim().length() > 0) {
            deleteFromLocalStorage(new File(Environment.getExternalStorageDirectory(), imageUtility.imageFolderName + "/" + currentImageName + imageUtility.imageFormat).getAbsolutePath());
        }
    }

    void handleProfileStatusData() {
        // When the connections feature is off, no status request is sent and the status section is
        // hidden.
        if(ConnectionsUtility.isConnectionsEnabled()) {
            fetchProfileStatusData();
        } else {
            getView().hideProfileStatus();
        }
    }

    void fetchProfileStatusData() {
        // Built directly rather than through getServiceController, so overriding that factory does
        // not affect this request.
        new ServiceController(getView().getActivityContext(), null, (statusCode, response) -> {
            if(getView()!= null && getView().isFragmentAttachedToWindow()) {
                onStatusResponseReceived(statusCode, response);
            }
        }).getProfileStatus();
    }

    void onStatusResponseReceived(int statusCode, String response) {
        // Any code other than 200 hides the status section.
        if (statusCode == 200) {
            String memberDisplayName = getMemberDisplayName();
            // A literal "null" body gets the default status. A null body goes to extraction, where
            // Gson returns null and the resulting exception also leads to the default.
            if(response != null && response.equalsIgnoreCase("null")) {
                prepareDefaultProfileStatus();
            } else {
                extractProfileStatusData(response);
            }
            // Extraction and the default both guarantee a non-null message; the section is shown
            // only when that message is non-empty.
            getView().showProfileStatus(!profileStatus.getMessage().isEmpty());
            getView().handleProfileStatusMessage(profileStatus, memberDisplayName);
        } else {
            getView().hideProfileStatus();
        }
    }

    String getMemberDisplayName() {
        return WelcomeScreenDialog.getUserDisplayName();
    }

    void extractProfileStatusData(String response) {
        try {
            Gson gson = new Gson();
            profileStatus = gson.fromJson(response, ProfileStatus.class);
            // Normalises a missing or "null" message to an empty string so the isEmpty check in
            // onStatusResponseReceived is safe.
            if (profileStatus.getMessage() == null || profileStatus.getMessage().equalsIgnoreCase("null")) {
                profileStatus.setMessage("");
            }
            AlwaysOnLogger.INSTANCE.logEvent(TAG, "Mapped profile status data!");
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while extracting the profile status values!");
            // Any parse failure, including a null result from Gson, leaves a usable default
            // status.
            prepareDefaultProfileStatus();
        }
    }

    void prepareDefaultProfileStatus() {
        profileStatus = new ProfileStatus();
        // Uses 1, the same value whose confirmation toast in
        // displayToastOnProfileShareStatusUpdate names the inner circle.
        profileStatus.setConnectionStatus(1);
        profileStatus.setActorId(AlwaysOnConstants.loggedInUser.getActor_Id());
        profileStatus.setMessage("");
    }

    @Override
    public void updateProfileStatusDetails() {
        // Requires profileStatus to be set already, either by a status response or by
        // setProfileStatus.
        Intent intent = new Intent(getView().getActivityContext(), ProfileStatusUpdateActivity.class);
        intent.putExtra("profileStatusId", profileStatus.getConnectionStatus());
        intent.putExtra("profileStatusMessage", profileStatus.getMessage());
        getView().getActivityContext().startActivity(intent);
    }

    @Override
    public void deleteImage() {
        deleteProfileImage();
    }

    @Override
    public void updateDisplayImage(boolean isAvatarReceived, String currentImageName) {
        // Marks the image as changed and not yet available; the profile re-fetch after upload sets
        // availability again.
        isProfileImageChanged = true;
        isProfileImageAvailable = false;
        getView().showProgress();
        updateProfileImage(isAvatarReceived, currentImageName);
    }

    public void deleteFromLocalStorage(String filePath) {
        try {
            File file = new File(filePath);
            if (file.exists()) {
                // The boolean result of delete is not checked.
                file.delete();
            }
        } catch (Exception ex) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while deleting image");
        }
    }

    @Override
    public void getTrackerList() {
        // Progress is shown here and dismissed in the callback after the response is handled.
        getView().showProgress();
        new ServiceController(getView().getActivityContext(), null, (statusCode, response) -> {
            if(getView() != null) {
                handleTrackerResponse(statusCode, response);
                getView().dismissProgress();
            }
        }).getConfiguredTrackersList();
    }

    void handleTrackerResponse(int statusCode, String response) {
        ArrayList<TrackersConfiguredList> trackersConfiguredLists;
        // A non-200 status or a null or blank body shows the server error instead.
        if (statusCode == 200 && response != null && !response.trim().isEmpty()) {
            trackersConfiguredLists = extractTrackerConfiguredDetails(response);
            // The container is shown only for a non-empty list, but setUpMyTrackers still receives
            // the list either way.
            if (!trackersConfiguredLists.isEmpty()) {
                getView().showTrackersContainer();
            }
            isTrackersResponseAvailable = true;
            // Passes true only once both flags are set. If trackers arrive first it passes true &&
            // false = false, and the terms response later passes true.
            getView().hideProfileLoadingIndicator(isTrackersResponseAvailable && isAcceptedTosResponseAvailable);
            getView().setUpMyTrackers(trackersConfiguredLists);
        } else {
            getView().displayInternalServerError();
        }
    }

    ArrayList<TrackersConfiguredList> extractTrackerConfiguredDetails(String response) {
        ArrayList<TrackersConfiguredList> trackersConfiguredLists = new ArrayList<>();
        try {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, which
            // ArrayList.class alone would lose, so Gson builds TrackersConfiguredList elements.
            Type listType = new TypeToken<ArrayList<TrackersConfiguredList>>() {
            }.getType();
            trackersConfiguredLists = gson.fromJson(response, listType);
        } catch (Exception ex) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Error in Mapping the configured trackers list");
        }
        // Callers never get null: a parse failure keeps the initial empty list, and a null result
        // from Gson is replaced by one.
        return trackersConfiguredLists != null ? trackersConfiguredLists : new ArrayList<>();
    }

    public void getAcceptedTOS() {
        // This request shows no progress itself but dismisses it after handling the response.
        getServiceController(getView().getActivityContext(), null, (statusCode, response) -> {
            if(getView() != null) {
                handleAcceptedTOSResponse(statusCode, response);
                getView().dismissProgress();
            }
        }).getUserAcceptedTOS();
    }

    public void handleAcceptedTOSResponse(int statusCode, String response) {
        if (statusCode == 200 && response != null && !response.trim().isEmpty()) {
            isAcceptedTosResponseAvailable = true;
            // Mirrors the tracker handler: the indicator flag turns true only when the trackers
            // response has also succeeded.
            getView().hideProfileLoadingIndicator(isTrackersResponseAvailable && isAcceptedTosResponseAvailable);
            acceptedTOSList = new ExtractionUtility().extractAcceptedTOSList(response);
            getView().showAcceptedTOSContainer();
            getView().handleAcceptedTOSList(acceptedTOSList);
        } else {
            getView().displayInternalServerError();
        }
    }

    @Override
    public void onTrackerShareMenuClicked(TrackersConfiguredList trackersConfiguredList, View anchor) {
        getView().displayTrackerShareMenu(trackersConfiguredList, anchor);
    }

    @Override
    public void onTrackerShareOptionOnlyMeClicked(TrackersConfiguredList trackersConfiguredList) {
        // Passes 1 as the item type for trackers (challenges use 2) and the ConnectionStatusId
        // ordinal as the level, so reordering that enum changes the value sent.
        updateSharedStatus(getView().getActivityContext(), AlwaysOnConstants.loggedInUser.getActor_Id(), trackersConfiguredList.getGuid(), 1, Connection.ConnectionStatusId.NO_CONNECTION.ordinal(), trackerStatusCallback);
    }

    @Override
    public void onTrackerShareOptionInnerCircleClicked(TrackersConfiguredList trackersConfiguredList) {
        updateSharedStatus(getView().getActivityContext(), AlwaysOnConstants.loggedInUser.getActor_Id(), trackersConfiguredList.getGuid(), 1, Connection.ConnectionStatusId.INNER_CIRCLE.ordinal(), trackerStatusCallback);
    }

    @Override
    public void onTrackerShareOptionOuterCircleClicked(TrackersConfiguredList trackersConfiguredList) {
        updateSharedStatus(getView().getActivityContext(), AlwaysOnConstants.loggedInUser.getActor_Id(), trackersConfiguredList.getGuid(), 1, Connection.ConnectionStatusId.OUTER_CIRCLE.ordinal(), trackerStatusCallback);
    }

    @Override
    public void onChallengeShareMenuClicked(Challenge challenge, View anchor) {
        getView().displayChallengeShareMenu(challenge, anchor);
    }

    @Override
    public void onChallengeShareOptionOnlyMeClicked(Challenge challenge) {
        // Same call shape as the tracker options, with item type 2 and the challenge callback.
        updateSharedStatus(getView().getActivityContext(), AlwaysOnConstants.loggedInUser.getActor_Id(), challenge.getGuid(), 2, Connection.ConnectionStatusId.NO_CONNECTION.ordinal(), challengeStatusCallback);
    }

    @Override
    public void onChallengeShareOptionInnerCircleClicked(Challenge challenge) {
        updateSharedStatus(getView().getActivityContext(), AlwaysOnConstants.loggedInUser.getActor_Id(), challenge.getGuid(), 2, Connection.ConnectionStatusId.INNER_CIRCLE.ordinal(), challengeStatusCallback);
    }

    @Override
    public void onChallengeShareOptionOuterCircleClicked(Challenge challenge) {
        updateSharedStatus(getView().getActivityContext(), AlwaysOnConstants.loggedInUser.getActor_Id(), challenge.getGuid(), 2, Connection.ConnectionStatusId.OUTER_CIRCLE.ordinal(), challengeStatusCallback);
    }

    @Override
    public void onProfileStatusShareMenuTapped(ProfileStatus profileStatus, View anchor) {
        getView().displayProfileStatusShareMenu(profileStatus, anchor);
    }

    @Override
    public void onProfileStatusOptionTapped(final int profileStatusId){
        int updatedProfileStatusId = profileStatusId;
        // The local status is changed before the request, so it keeps the new value even if the
        // update fails.
        profileStatus.setConnectionStatus(updatedProfileStatusId);
        ConnectionsUtility connectionsUtility = new ConnectionsUtility();
        JSONObject parameters = connectionsUtility.getProfileStatusJSONObject(updatedProfileStatusId, profileStatus.getMessage());
        new ServiceController(getView().getActivityContext(), parameters, (statusCode, response) -> {
            // Only a 200 re-fetches the status and shows a toast; other codes are ignored without
            // feedback.
            if (statusCode == 200) {
                fetchProfileStatusData();
                displayToastOnProfileShareStatusUpdate(profileStatusId);
            }
        }).putProfileStatus();
    }

    private void displayToastOnProfileShareStatusUpdate(int updatedProfileStatusId) {
        // Ids 0, 1 and 2 map to only-you, inner-circle and outer-circle messages; any other id
        // shows no toast.
        switch (updatedProfileStatusId) {
            case 0:
                Toast.makeText(getView().getActivityContext(),getView().getActivityContext().getString
                        (R.string.connections_feature_visibility_only_you), Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(getView().getActivityContext(),getView().getActivityContext().getString
                        (R.string.connections_feature_visibility_inner_circle), Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(getView().getActivityContext(), getView().getActivityContext().getString
                        (R.string.connections_feature_visibility_outer_circle), Toast.LENGTH_SHORT).show();
                break;

        }
    }

    void getChallengesList() {
        getView().showProgress();
        getServiceController(getView().getActivityContext(), null, (statusCode, response) -> {
            if(getView() != null) {
                handleChallengeDetails(statusCode, response);
            }
        }).getChallengesList();
    }

    @Override
    public void getAcceptedToSContent(int userAgreementId, int actorAcceptedAgreementContextKey) {
        getView().showProgress();
        getServiceController(getView().getActivityContext(), null, (statusCode, response) -> {
            if(getView() != null) {
                // Progress is dismissed before handling, so it is cleared even when an error is
                // shown.
                getView().dismissProgress();
                handleAcceptedToSContent(statusCode, response);
            }
        }).getAcceptedToSContent(userAgreementId, actorAcceptedAgreementContextKey);
    }

    void handleAcceptedToSContent(int statusCode, String response) {
        if (statusCode == 200 && response != null && !response.trim().isEmpty()) {
            AcceptedTOSModel acceptedTOSModel = new ExtractionUtility().extractAcceptedTOSContent(response);
            getView().renderDocumentView(acceptedTOSModel);
        } else {
            getView().displayInternalServerError();
        }
    }

    void handleChallengeDetails(int statusCode, String response) {
        try {
            // A null body shows the server error; an empty challenge list is not an error.
            if (statusCode == 200 && response != null) {
                handleChallengesResponse(response);
            } else {
                getView().displayInternalServerError();
            }
        } catch (Exception ex) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while parsing the challenges response");
        }
        getView().dismissProgress();
    }

    void handleChallengesResponse(String response) throws ParseException {
        ChallengesUtility challengesUtility;
        ArrayList<Challenge> challenges = extractChallengesList(response);
        // A null list, which getChallengeArrayList can return, or an empty list leaves the
        // challenge container hidden.
        if (challenges != null && challenges.size() > 0) {
            challengesUtility = new ChallengesUtility();
            // Keeps only the challenges that are active at the current date.
            ArrayList<Challenge> activeChallenges = challengesUtility.getActiveChallengesList(new AlwaysOnDates().getCurrentDateInDateFormat(), challenges);
            if (activeChallenges.size() > 0) {
                getView().showChallengeContainer();

                //Sort the challenges by challenge type, then by start date, both descending
                Collections.sort(activeChallenges, (o1, o2) -> {
                    // Higher challenge types come first. For example, types 2 and 1 give the type
                    // 2 challenge first. Within one type, start days 3 and 7 give day 7 first.
                    int challengeTypeComparison = Integer.compare(o2.getChallengeType(), o1.getChallengeType());
                    if (challengeTypeComparison == 0) {
                        Date d1 = challengesUtility.getChallengeStartDate(o1.getStartDate());
                        Date d2 = challengesUtility.getChallengeStartDate(o2.getStartDate());
                        return d2.compareTo(d1);
                    }
                    return challengeTypeComparison;

                });

                getView().setupActiveChallengesViewPager(activeChallenges, isHasDeviceConnected);
            }
        }
    }

    ArrayList<Challenge> extractChallengesList(String response) {
        ArrayList<Challenge> challenges = new ArrayList<>();
        try {
            Gson gson = new Gson();
            // If Gson returns null, the next line throws; the exception is caught and an empty
            // list is returned.
            ChallengeHomeModel challengeHomeModel = gson.fromJson(response, ChallengeHomeModel.class);
            challenges = challengeHomeModel.getChallengeArrayList();
            // Updated only when parsing succeeds; otherwise the previous value is kept.
            isHasDeviceConnected = challengeHomeModel.hasDeviceConnected();
        } catch (Exception ex) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while mapping the Challenge list!!");
        }
        return challenges;
    }

    public void updateProfileImage(Boolean displayImage, String currentImageName) {
        JSONObject imageJSONObject = getImageJSONObject(displayImage, currentImageName);
        // The callback ignores status and response: the temp image is always deleted and the
        // profile re-fetched.
        getServiceController(getView().getActivityContext(), imageJSONObject, (statusCode, response) ->
            onProfileImageUpdated(currentImageName)
        ).postProfileImage();
    }

    JSONObject getImageJSONObject(boolean displayImage, String currentImageName) {
        JSONObject jsonObject = new JSONObject();
        // When false, an empty JSON object is sent.
        if (displayImage) {
            try {
                ImageUtility imageUtility = new ImageUtility();
                // If encoding throws, neither field is added and the object stays empty.
                jsonObject.put("avatar", imageUtility.getEncodedBitmap(imageUtility.getBitmapWithImageName(getView().getActivityContext(), currentImageName)));
                jsonObject.put("platform_Id", 1);
            } catch (Exception e) {
                AlwaysOnLogger.INSTANCE.logError(TAG, "Profile details save object creation failed.!");
            }
        }
        return jsonObject;
    }

    void onProfileImageUpdated(String currentImageName) {
        deleteTempImage(currentImageName);
        getProfileImage();
    }

    public void deleteProfileImage() {
        getServiceController(getView().getActivityContext(), null, (statusCode, response) -> onDeleteProfileImage(response)
        ).deleteProfileImage();
    }

    public void onDeleteProfileImage(String response) {
        try {
            // A null response or "0" shows the server error. Anything else clears the local image
            // folder and the stored avatar URL.
            if (response != null && !response.equalsIgnoreCase("0")) {
                File imgsavefolder = new File(Environment.getExternalStorageDirectory(), imageUtility.imageFolderName);

                if (imgsavefolder.exists()) {
                    // listFiles returns null when the path is not a directory or cannot be read.
                    // Only direct children are deleted before the folder itself.
                    if (imgsavefolder.listFiles() != null) {
                        File[] files = imgsavefolder.listFiles();
                        for (File file : files) {
                            file.delete();
                        }
                    }
                    imgsavefolder.delete();
                }
                isProfileImageChanged = true;
                // The stored URL is cleared so the avatar is no longer used.
                ESUtility.storeUserProfileImageURL(getView().getActivityContext(), "");
            } else {
                getView().displayInternalServerError();
            }
        } catch (Exception ex) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Image CRUD operations failed.!");
        }
    }

    /**
     * Package-private factory used by most requests, so an override can supply another controller.
     * Requests built with new ServiceController bypass it.
     */
    ServiceController getServiceController(Context mContext, JSONObject parameters, ServiceController.IGetResultForVolley callback) {
        return new ServiceController(mContext,parameters,callback);
    }

    @Override
    public void onDestroy() {
        // The event carries whether an image was available at destroy time and is posted only if
        // the image changed while this presenter was alive.
        boolean isProfileImageAvailableForThisSession = isProfileImageAvailable;
        if (isProfileImageChanged) {
            EventBus.getDefault().post(new UpdateProfileImageEvent(isProfileImageAvailableForThisSession));
        }
    }

    /**
     * Replaces the list that is otherwise set only by a successful terms response.
     */
    public void setAcceptedTOSList(ArrayList<AcceptedTOSModel> testAcceptedTOSList) {
        this.acceptedTOSList = testAcceptedTOSList;
    }

    /**
     * Sets the status that updateProfileStatusDetails and onProfileStatusOptionTapped dereference.
     */
    void setProfileStatus(ProfileStatus profileStatus) {
        this.profileStatus = profileStatus;
    }
}
