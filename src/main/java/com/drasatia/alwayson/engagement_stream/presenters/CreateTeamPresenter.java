/*
 * Creates or edits a team within a team challenge. The view either calls createTeamChallenge with
 * an image guid directly, or calls uploadTeamAvatar. The upload posts the encoded picture first
 * and, on success, chains into createTeamChallenge with the returned MediaId. The create request
 * body combines the challenge guid, the logged-in user and the current teamGUID, and a non-null
 * teamGUID selects the edited rather than the created success message. A 400 with a body is read
 * as a duplicate-name error, and any other failure shows a generic server error.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;
import android.graphics.Bitmap;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.apiservices.ServiceController.IGetResultForVolley;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.ImageUtility;
import com.drasatia.alwayson.engagement_stream.models.AvailableTeamChallenge;
import com.drasatia.alwayson.engagement_stream.views.ICreateTeamPresenter;
import com.drasatia.alwayson.engagement_stream.views.ICreateTeamView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateTeamPresenter extends BasePresenter<AvailableTeamChallenge, ICreateTeamView> implements ICreateTeamPresenter {
    private final String TAG = getClass().getSimpleName();
    private final String challengeGUID;
    private String teamGUID;
    private String uploadedImageGUID;

    /**
     * Only the team and challenge guids are kept. A null _teamGUID means a new team is being
     * created.
     */
    public CreateTeamPresenter(ICreateTeamView view, String _teamGUID,
                               String challengeTitle, String challengeGUID,
                               String trackerName, String challengeStartDate) {
        this.challengeGUID = challengeGUID;
        this.teamGUID = _teamGUID;
        bindView(view);
    }


    @Override
    public void onResume() {
        updateView();
    }

    @Override
    protected void updateView() {
        getView().setUpToolbar();
        getView().init();
    }

    @Override
    public void createTeamChallenge(String teamName, String teamDescription, String imageGUID) {
        getView().showProgress();
        IGetResultForVolley iGetResultCreateTeamVolley = (statusCode, result) -> {
            getView().dismissProgress();
            if (statusCode == 200 && result != null && !result.trim().isEmpty()) {
                // teamGUID can change after construction through setTeamGUID, which switches the
                // reply between the edit and create messages.
                if (teamGUID != null) {
                    getView().showEditedSuccessMessage();
                } else {
                    getView().showCreatedSuccessMessage();
                }
                handleCreateTeamResponse();
            } else if (statusCode == 400 && result != null && !result.trim().isEmpty()) {
                // Only a 400 with a non-blank body reaches the duplicate handler; a blank 400 gets
                // the generic server error.
                handleDuplicateTeamResponse(result);
            } else {
                getView().showErrorMessage(getView().getActivityContext().getString(R.string.txt_internal_server_error));
            }
        };

        ServiceController serviceController = getServiceController(getView().getActivityContext(),
                getCreateTeamJSONObject(teamName, teamDescription, imageGUID), iGetResultCreateTeamVolley);
        serviceController.CreateTeam();
    }

    void handleDuplicateTeamResponse(String result) {
        try {
            // Quotes are stripped, so a Message of "\"Name taken\"" becomes Name taken. A missing
            // Message key or an unparsable body throws JSONException and shows the duplicate text.
            String errorMessage = new JSONObject(result).getString("Message").replaceAll("\"", "");
            // An empty message or the known server wording is replaced by the localized duplicate
            // string; any other text is shown as the server sent it.
            if (errorMessage.isEmpty() || errorMessage.equalsIgnoreCase("Team name already exists. Please try again.")) {
                getView().showErrorMessage(getView().getActivityContext().getString(R.string.team_challenge_duplicate));
            } else {
                getView().showErrorMessage(errorMessage);
            }
        } catch (JSONException e) {
            getView().showErrorMessage(getView().getActivityContext().getString(R.string.team_challenge_duplicate));
        }
    }

    @Override
    public void uploadTeamAvatar(String teamName, String teamDescription, String currentImageName) {
        getView().showProgress();
        IGetResultForVolley iGetResultUploadTeamAvatarVolley = (statusCode, result) -> {
            getView().dismissProgress();
            if (statusCode == 200 && result != null && !result.trim().isEmpty()) {
                try {
                    JSONObject jsonResponseObject = new JSONObject(result);
                    // getString throws if MediaId is absent; the catch only logs, and progress is
                    // already dismissed, so no message reaches the user.
                    String temamImageGUID = jsonResponseObject.getString("MediaId");
                    uploadedImageGUID = temamImageGUID;
                    // Chains straight into team creation, which shows its own progress indicator
                    // again.
                    this.createTeamChallenge(teamName, teamDescription, temamImageGUID);
                } catch (JSONException e) {
                    AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while mapping the response");
                }
            } else {
                getView().showErrorMessage(getView().getActivityContext().getString(R.string.txt_internal_server_error));
            }
        };
        ServiceController serviceController = getServiceController(getView().getActivityContext(),
                getAvatarUploadJSONObject(currentImageName), iGetResultUploadTeamAvatarVolley);
        serviceController.uploadTeamAvatar();
    }

    JSONObject getAvatarUploadJSONObject(String currentImageName) {
        JSONObject jsonMediaObject = new JSONObject();

        // fetching the bitmap from the picture name and encoding it
        ImageUtility imageUtility = getImageUtility();
        // The image is loaded by file name through the activity context and then encoded for the
        // request.
        Bitmap bitmap = imageUtility.getBitmapWithImageName(getView().getActivityContext(), currentImageName);

        try {
            jsonMediaObject.put("media", imageUtility.getEncodedBitmap(bitmap));
            // The extension is always sent as ".png", whatever the source image was.
            jsonMediaObject.put("file_extension", ".png");
        } catch (JSONException e) {
            // On failure the object is returned with whatever fields were already put, and it is
            // still sent.
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while creating JSON object");
        }

        return jsonMediaObject;
    }

    ImageUtility getImageUtility() {
        return new ImageUtility();
    }

    JSONObject getCreateTeamJSONObject(String teamName, String teamDescription, String imageGUID) {
        JSONObject jsonTeamCreationObject = new JSONObject();

        try {
            jsonTeamCreationObject.put("ChallengeInstanceGuid", challengeGUID);
            jsonTeamCreationObject.put("TeamCreatedByActorId", AlwaysOnConstants.loggedInUser.getActor_Id());
            jsonTeamCreationObject.put("TeamName", teamName);
            jsonTeamCreationObject.put("TeamMotto", teamDescription);
            // JSONObject.put with a null value leaves the key out, so a new team's request has no
            // TeamGuid. The same applies to ImageGuid when no image was supplied.
            jsonTeamCreationObject.put("TeamGuid", teamGUID);
            jsonTeamCreationObject.put("ImageGuid", imageGUID);
            jsonTeamCreationObject.put("RowUpdatedBy", ESUtility.getUserDisplayName(getView().getActivityContext()));
            // The creator is always marked as captain of a user-created team.
            jsonTeamCreationObject.put("IsCaptain", true);
            jsonTeamCreationObject.put("IsUserCreatedTeam", true);
        } catch (JSONException e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while creating JSON object");
        }

        return jsonTeamCreationObject;
    }

    void handleCreateTeamResponse() {
        // After a successful create or edit, the view is told to set its result and finish.
        getView().setResultToFinishActivity();
    }

    /**
     * Package-private factory so tests can substitute the network controller.
     */
    ServiceController getServiceController(Context context, JSONObject jsonObject, IGetResultForVolley iGetResultForVolley) {
        return new ServiceController(context, jsonObject, iGetResultForVolley);
    }

    public void setTeamGUID(String teamGUID) {
        this.teamGUID = teamGUID;
    }
}
