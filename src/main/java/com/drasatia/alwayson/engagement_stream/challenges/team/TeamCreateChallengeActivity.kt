/*
 * Screen for creating a team, or editing an existing one when a leaderboard arrives in the extras
 * under teamChallengeDetail. retrieveBundleValues fills the fields, and in edit mode it pre-fills
 * the name, motto, avatar and teamGUID. An avatar comes from the camera or the gallery picker,
 * passes through a crop intent handled in onActivityResult, and ends up in TeamCreateViewModel's
 * bitmap and URI LiveData, which the Compose state observes. On submit, a pending custom image is
 * uploaded first and its returned GUID is sent with the create or update request. Success returns
 * RESULT_OK with the challenge identifiers, and a newly created team also opens
 * JoinAvailableTeamActivity.
 */
package com.drasatia.alwayson.engagement_stream.challenges.team

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.Observer
import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.common.PermissionManager
import com.drasatia.alwayson.composeviews.team.CreateTeamView
import com.drasatia.alwayson.composeviews.team.IntentExtras
import com.drasatia.alwayson.composeviews.team.ShowCreateTeamView
import com.drasatia.alwayson.core.preferences.PreferencesManager
import com.drasatia.alwayson.core.preferences.common.PreferenceType
import com.drasatia.alwayson.engagement_stream.ChallengesUtility
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.engagement_stream.ImageUtility
import com.drasatia.alwayson.engagement_stream.challenges.jointeam.JoinAvailableTeamActivity
import com.drasatia.alwayson.engagement_stream.challenges.jointeam.JoinTeamViewModel
import com.drasatia.alwayson.engagement_stream.challenges.jointeam.TeamDetailsActivity
import com.drasatia.alwayson.engagement_stream.models.TeamChallengeLeaderboard
import com.drasatia.alwayson.engagement_stream.models.TeamLeaderboardDetails
import com.drasatia.alwayson.logging.AlwaysOnLogger
import com.drasatia.alwayson.login.LoginUtility
import com.drasatia.alwayson.login.TimeoutActivity
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.Serializable
import java.net.HttpURLConnection
import org.json.JSONException
import org.json.JSONObject

class TeamCreateChallengeActivity : TimeoutActivity() {
    private var challengeTitle: String? = null
    private var teamGUID: String? = null
    private val loginUtility: LoginUtility by lazy {
        LoginUtility()
    }
    private val imageUtility: ImageUtility by lazy {
        ImageUtility()
    }
    /**
     * Built on first use and tied to this activity instance, so a recreated activity gets a new
     * view model.
     */
    private val teamCreateViewModel: TeamCreateViewModel by lazy {
        TeamCreateViewModel(this)
    }

    /**
     * Stays an empty default in create mode and is replaced by the extra in edit mode.
     */
    private var teamChallengeLeaderboard: TeamChallengeLeaderboard = TeamChallengeLeaderboard()
    private var teamChallengeName: String? = ""
    private var teamChallengeDescription: String? = ""
    private var teamInitialName: String? = ""
    private var teamInitialDescription: String? = ""
    /**
     * challengeGUID, trackerGUID and challengeStartDate are read from the extras and returned
     * unchanged by setResultToFinishActivity.
     */
    private var challengeGUID: String? = null
    private var challengeImageUrl: String = ""
    private var trackerGUID: String? = null
    private var teamAvatar: String? = null
    private var imageGUID: String? = null
    /**
     * Name of the image file stored through ImageUtility. A non-blank value makes submit upload
     * that file before creating the team.
     */
    private var currentImageName: String? = null
    private var imageUri: Uri? = null
    private var imageBitmap: Bitmap? = null
    /**
     * GUID returned by the avatar upload, or null when no custom image is sent.
     */
    private var uploadedImageGUID: String? = null
    private var challengeStartDate: String? = null
    private var teamLeaderboardDetails: TeamLeaderboardDetails? = null
    private var teamLink: SpannableString? = null

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires. A null URI means the picker was dismissed, and nothing happens
     * then.
     */
    private val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                imageUtility.handleImage(uri, this)
                cropProfilePicture()
            }
        }

    private val TAG: String = javaClass.simpleName
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.White.toArgb()
        setContent {
            // This code sits inside the setContent lambda, so it runs again on each recomposition
            // of this content, not only once.
            retrieveBundleValues(intent.extras)
            // Seeded from imageUri, which edit mode may have set from the existing avatar.
            // remember keeps the state across recompositions.
            var imageFileUri by remember { mutableStateOf(imageUri) }
            var imageBitmapState by remember { mutableStateOf(imageBitmap) }
            val buttonClickFlag = remember { mutableStateOf(false) }
            // Hands the identifiers read from the extras to the view model before any upload or
            // create call uses it.
            teamCreateViewModel.setJsonValues(
                teamGUID,
                challengeTitle, challengeGUID, trackerGUID, challengeStartDate
            )
            //NEEDS TO BE OBSERVED FOR UI ELEMENT SO handle through remember and liveData combo
            teamCreateViewModel.getBitmap().observe(
                this,
                remember {
                    Observer {
                        imageBitmapState = it
                    }
                },
            )

            teamCreateViewModel.getImageUri().observe(
                this,
                remember {
                    Observer {
                        imageFileUri = it
                    }
                },
            )

            //recomposed whenever its values get changed
            val teamAttribute by remember {
                mutableStateOf(
                    IntentExtras(
                        teamImage = teamAvatar ?: "",
                        teamName = teamChallengeName ?: "",
                        teamDescription = teamChallengeDescription ?: "",
                        imageGUID = imageGUID ?: "",
                        teamGUID = teamGUID,
                        imageUri = imageFileUri,
                        imageBitmap = imageBitmapState,
                        teamLink = teamLink,
                        initialName = teamInitialName ?: "",
                        initialDescription = teamInitialDescription ?: "",
                        challengeImageUrl = challengeImageUrl
                    )
                )
            }
            // teamAttribute is remembered without keys, so it keeps its first values. The bitmap
            // and URI are therefore also passed separately, taken from the states that follow the
            // view model's LiveData.
            ShowCreateTeamView(
                intentExtras = teamAttribute,
                bitmap = imageBitmapState,
                uri = imageFileUri,
                onBackArrowClick = {
                    finish()
                },
                onAvatarClick = {
                    displayAlertForTeamAvatar()
                }, onTeamChange = { teamAttributes ->
                    teamChallengeName = teamAttributes
                }, onDescriptionChange = { changedDescription ->
                    teamChallengeDescription = changedDescription.trim().ifEmpty {
                        // A description that is blank after trimming is stored as null.
                        null
                    }
                }, onLinkClick = {
                    JoinTeamViewModel.selectedTeamName = teamLeaderboardDetails?.teamName
                    val intent = Intent(this, TeamDetailsActivity::class.java)
                    intent.putParcelableArrayListExtra(
                        "teamChallengeMembers",
                        teamLeaderboardDetails?.teamMemberDetails,
                    )
                    startActivity(intent)
                }, onCreate = { teamAttributes ->
                    buttonClickFlag.value = true
                    teamChallengeName = teamAttributes.teamName
                    teamChallengeDescription = teamAttributes.teamDescription?.trim()?.ifEmpty { null }
                    AlwaysOnUtilities.showProgressDialog(
                        this, null,
                        getString(R.string.please_wait)
                    )
                    //custom image is being selected, need to follow before creating team challenge
                    if (currentImageName != null && currentImageName!!.trim().isNotEmpty()) {
                        // The upload LiveData stays observed after it emits. buttonClickFlag is
                        // set on each tap and cleared before observeCreateTeam, so any later
                        // emission cannot create the team twice.
                        val data = teamCreateViewModel.uploadTeamAvatar(this, currentImageName)
                        data.observe(
                            this
                        ) { response ->
                            if (response != null) {
                                // The response is a one-entry map of body to status code, so the
                                // first value is the HTTP code and the first key is the body.
                                val responseCode = response.values.first()
                                val result = response.keys.first()
                                AlwaysOnUtilities.dismissProgressDialog(this)
                                if (whenSuccess(responseCode, result)) {
                                    try {
                                        // The raw upload body is used as the image GUID in the
                                        // create request.
                                        uploadedImageGUID = result
                                        if (buttonClickFlag.value) {
                                            buttonClickFlag.value = false
                                            observeCreateTeam()
                                        }
                                    } catch (e: JSONException) {
                                        AlwaysOnLogger.logError(this.javaClass.simpleName, "Exception while mapping the response")
                                    }
                                } else {
                                    // A failed upload stops here, and no create request is sent.
                                    showErrorMessage(this.getString(R.string.txt_internal_server_error))
                                }
                            }
                        }
                    } else {
                        // Clearing the field ensures that a GUID left from an earlier upload is
                        // not reused.
                        uploadedImageGUID = null
                        observeCreateTeam()
                    }
                }, onCancel = {
                    finish()
                },
            )
        }
    }

    /**
     * Sends the current name, description and uploaded image GUID, then handles the reply. A null
     * body gives a generic error. Success shows the edited or created message and finishes with a
     * result. A 400 with a body is read as a duplicate-name reply. Every other case gives a
     * generic error.
     */
    private fun observeCreateTeam() {
        val data =
            teamCreateViewModel.createTeamChallenge(
                this, teamChallengeName, teamChallengeDescription,
                uploadedImageGUID
            )
        data.observe(
            this
        ) { response ->
            if (response != null) {
                val responseCode = response.values.first()
                val result = response.keys.first()
                AlwaysOnUtilities.dismissProgressDialog(this)
                // Checked first because the branches below call result.trim() and pass the body on
                // as non-null.
                if (result == null) {
                    showErrorMessage(this.getString(R.string.txt_internal_server_error))
                } else {
                    if (whenSuccess(responseCode, result)) {
                        // In edit mode teamGUID was set by retrieveBundleValues. In create mode it
                        // is still null, so a new team also goes on to the join screen.
                        if (teamGUID != null) {
                            showEditedSuccessMessage()
                        } else {
                            showCreatedSuccessMessage()
                            handleTeamJoined(result)
                        }

                        // Runs for both create and edit after any navigation has started, and
                        // closes this screen with RESULT_OK.
                        setResultToFinishActivity()
                    } else {
                        //team name already exists
                        if (responseCode == 400) {
                            if (result.trim().isNotEmpty()) {
                                handleDuplicateTeamResponse(result)
                            } else {
                                showErrorMessage(this.getString(R.string.txt_internal_server_error))
                            }
                        } else {
                            showErrorMessage(this.getString(R.string.txt_internal_server_error))
                        }
                    }
                }
            }
        }
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an existing JoinAvailableTeamActivity and removes the
     * activities above it. The body may be a JSON object wrapped in a quoted, escaped string.
     * Removing all backslashes and then trimming the outer quotes turns "{\"TeamGuid\":\"x\"}"
     * (with its quotes) into {"TeamGuid":"x"}. A missing TeamGuid key throws JSONException, which
     * is not caught here.
     */
    private fun handleTeamJoined(result: String) {
        val joinTeamIntent = Intent(applicationContext, JoinAvailableTeamActivity::class.java)
        joinTeamIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val teamGuid = JSONObject(result.replace("\\", "").trim('\"')).getString("TeamGuid")
        joinTeamIntent.putExtra("teamGuid", teamGuid)
        teamGUID = teamGuid
        startActivity(joinTeamIntent)
    }

    private fun retrieveBundleValues(extras: Bundle?) {
        challengeGUID = extras?.getString("extraChallengeGuid")
        trackerGUID = extras?.getString("challengeTrackerGUID")
        challengeStartDate = extras?.getString("challengeStartDate")
        challengeTitle = extras?.getString("teamChallengeName")
        // Reads the view model's current value once. If it is null, or has no image path,
        // challengeImageUrl stays empty.
        val currentChallenge = teamCreateViewModel.getCurrentChallenge().value
        currentChallenge?.imagePath?.let { imagePath ->
            challengeImageUrl = ESUtility.getImagePath(imagePath)
        }
        // extras must be non-null at this point, even though the reads above use safe calls.
        if (extras!!.containsKey("teamChallengeDetail")) {
            val teamChallengeDetails = extras.getParcelable<TeamChallengeLeaderboard>("teamChallengeDetail")
            if (teamChallengeDetails != null) {
                teamChallengeLeaderboard = teamChallengeDetails
                //save team guid, teamname here after finding from the list
                val teamChallengeId = teamChallengeDetails.teamId
                // Looks up this team's entry by teamId. Its member list size and the challenge's
                // maxMembersPerTeam fill the underlined members-count link that opens
                // TeamDetailsActivity.
                val teamLeaderboardInfo =
                    ChallengesUtility().getTeamLeaderboardInfo(
                        teamChallengeId,
                        teamChallengeLeaderboard.teamLeaderboardDetails
                    )
                teamLeaderboardDetails = teamLeaderboardInfo
                teamLink =
                    ESUtility.getUnderlinedText(
                        this.getString(
                            R.string.text_members_count,
                            teamLeaderboardInfo?.teamMemberDetails?.size,
                            currentChallenge?.maxMembersPerTeam ?: null
                        )
                    )

                val teamLeaderboard = teamChallengeLeaderboard.teamLeaderboardDetails
                teamInitialDescription = teamChallengeLeaderboard.teamMotto
                teamChallengeDescription = teamChallengeLeaderboard.teamMotto
                // Scans the leaderboard again for the same teamId, and the first match wins. If
                // nothing matches, teamGUID stays null and the screen behaves as create. Initial
                // and current name and motto are both set, so the view can compare edits against
                // the starting values.
                for (i in teamLeaderboard.indices) {
                    if (teamChallengeLeaderboard.teamId == teamLeaderboard[i].teamId) {
                        teamGUID = teamLeaderboard[i].teamGuid
                        teamInitialName = teamLeaderboard[i].teamName
                        teamChallengeName = teamLeaderboard[i].teamName
                        teamAvatar = teamLeaderboard[i].teamAvatar
                        if (teamAvatar != null) {
                            // A non-null avatar also makes the remove-photo option appear in
                            // displayAlertForTeamAvatar.
                            imageUri = Uri.parse(teamAvatar)
                        }
                        imageGUID = teamLeaderboard[i].imageGuid
                        break
                    }
                }
            }
        }
    }

    private fun showEditedSuccessMessage() {
        loginUtility.displayCustomSuccessToast(
            this,
            this.getString(
                R.string.txt_team_edited_title,
            ),
            this.getString(
                R.string.txt_updated_successfully,
            ),
        )
    }

    private fun showCreatedSuccessMessage() {
        loginUtility.displayCustomSuccessToast(
            this,
            this.getString(
                R.string.txt_team_created_title,
            ),
            this.getString(
                R.string.txt_team_created_success_message,
            ),
        )
    }

    private fun showErrorMessage(errorMessage: String) {
        loginUtility.displayCustomErrorToast(
            this,
            this.getString(
                R.string.txt_hmm,
            ),
            errorMessage,
        )
    }

    /**
     * Returns the challenge identifiers that came in with the extras, then finishes.
     */
    private fun setResultToFinishActivity() {
        val backIntent = Intent()
        backIntent.putExtra("extraChallengeGuid", challengeGUID)
        backIntent.putExtra("challengeTrackerGUID", trackerGUID)
        backIntent.putExtra("challengeStartDate", challengeStartDate)
        setResult(RESULT_OK, backIntent)
        finish()
    }

    /**
     * True only for status 200 with a body that is non-null and not blank after trimming. For
     * example, 200 with "  " gives false, and 201 with any body gives false.
     */
    private fun whenSuccess(
        responseCode: Int,
        result: String?,
    ) = (
        responseCode ==
            HttpURLConnection.HTTP_OK &&
            result != null &&
            result.trim().isNotEmpty()
    )

    /**
     * Reads Message from the 400 body and strips its double quotes. An empty message, or the
     * server text matching the duplicate-name sentence ignoring case, shows the localized
     * duplicate string. Any other message is shown as sent. A body that is not JSON, or has no
     * Message key, also shows the duplicate string.
     */
    private fun handleDuplicateTeamResponse(result: String) {
        try {
            val message = JSONObject(result).getString("Message")
            val trimEndNewline = message.replace("\"", "")
            if (trimEndNewline.isEmpty()) {
                showErrorMessage(this.getString(R.string.team_challenge_duplicate))
            } else if (trimEndNewline.equals("Team name already exists. Please try again.", ignoreCase = true)) {
                showErrorMessage(this.getString(R.string.team_challenge_duplicate))
            } else {
                showErrorMessage(trimEndNewline)
            }
        } catch (exception: JSONException) {
            showErrorMessage(this.getString(R.string.team_challenge_duplicate))
        }
    }

    /**
     * Camera and gallery are always offered. Remove is added only when a bitmap, a picked URI or
     * an edit-mode avatar URI exists. The chosen item is identified by comparing its text with the
     * same string resources.
     */
    private fun displayAlertForTeamAvatar() {
        val optionsList = mutableListOf<String>()
        optionsList.add(resources.getString(R.string.text_take_photo))
        optionsList.add(resources.getString(R.string.text_gallery))
        //in case of editing the team, we check the earlier respective values
        if (teamCreateViewModel.getBitmap().value != null || teamCreateViewModel.getImageUri().value != null || imageUri != null) {
            optionsList.add(resources.getString(R.string.text_remove_photo))
        }
        val options =
            optionsList.toTypedArray<CharSequence>()
        val builder = AlertDialog.Builder(this)
        builder.setItems(options) { dialog: DialogInterface, item: Int ->
            if (options[item] == resources.getString(R.string.text_take_photo)) {
                // The camera opens in the callback when permission is already held. Otherwise the
                // result arrives in onRequestPermissionsResult.
                PermissionManager.checkCameraPermission(this) { imageUtility.launchCameraIntent(this) }
            } else if (options[item] == resources.getString(R.string.text_gallery)) {
                imageUtility.launchImagePicker(pickMedia, this)
            } else if (options[item] == resources.getString(R.string.text_remove_photo)) {
                //if the challenge imageGuid or currentImageName is present, then delete it by making null
                if (imageGUID != null || currentImageName != null) {
                    imageGUID = null
                    currentImageName = null
                    teamCreateViewModel.setImageUri(null)
                    teamCreateViewModel.setBitmap(null)
                }
                dialog.dismiss()
            }
        }
        builder.show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        when (requestCode) {
            // camera permission request
            ImageUtility.REQUEST_CAMERA_AND_WRITE -> {
                // An empty grant array, such as a cancelled request, is ignored, as is any denial.
                // The camera opens only when every permission was granted.
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    imageUtility.launchCameraIntent(this)
                }
            }
            else -> {
                super.onRequestPermissionsResult(
                    requestCode,
                    permissions,
                    grantResults,
                )
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every result, whatever its code, first writes app_state as 1 to the encrypted
        // preferences when they are available.
        val alwaysOnEncryptedPreference = PreferencesManager.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED)
        val editor = alwaysOnEncryptedPreference?.edit()
        editor?.putInt("app_state", 1)
        editor?.apply()
        //initializing the namefile
        val nameFile = ImageUtility.currentStoredImageName
        // Takes ImageUtility's stored name in every case except a cancelled camera capture. For
        // example, a cancelled camera keeps the previous name, while a cancelled crop still takes
        // the stored one.
        if (resultCode == RESULT_OK || requestCode != ImageUtility.CAMERA_REQ_CODE) {
            currentImageName = nameFile
        }
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // camera request
                ImageUtility.CAMERA_REQ_CODE -> {
                    handleCameraRequest()
                }
                ImageUtility.PIC_CROP -> { // Get the cropped image
                    handleCropRequest(data, currentImageName)
                }
            }
        } else if (requestCode == ImageUtility.PIC_CROP) {
            // A crop that did not return OK falls back to a thumbnail of the stored, uncropped
            // file.
            handleTeamAvatarCrop()
        }
    }

    /**
     * Takes the bitmap from the data extra, or else decodes the stream at the returned URI. It
     * clears the URI so the bitmap takes over in the UI, then writes the bitmap to the file named
     * currentImageName, which is what the upload later sends. A null Intent leaves the state
     * unchanged.
     */
    private fun handleCropRequest(
        data: Intent?,
        currentImageName: String?,
    ) {
        AlwaysOnLogger.logEvent(TAG, "PIC CROP")
        var thePic: Parcelable? = null
        try {
            if (data != null) {
                thePic =
                    if (data.hasExtra("data")) {
                        data.getParcelableExtra<Parcelable>("data")
                    } else {
                        val inputStream: InputStream =
                            data.data?.let { contentResolver.openInputStream(it) }!!
                        inputStream.use { BitmapFactory.decodeStream(it) }
                    }
                teamCreateViewModel.setImageUri(null)
                teamCreateViewModel.setBitmap(null)
                teamCreateViewModel.setBitmap(thePic as Bitmap?)
            }
        } catch (ex: FileNotFoundException) {
            AlwaysOnLogger.logError(TAG, "Exception while fetching data for crop intent")
        } finally {
            if (thePic != null) {
                imageUtility.convertIntoByteArray(
                    imageUtility.getImgProfilePicURI(
                        this,
                        currentImageName,
                    ),
                    thePic as Bitmap,
                )
            }
        }
    }

    private fun handleTeamAvatarCrop() {
        try {
            val unscaledImageBitmap =
                imageUtility.getBitmapWithImageName(
                    this,
                    currentImageName,
                )
            // Scaled down to a thumbnail before it is published to the view model and kept in
            // imageBitmap.
            imageBitmap = ImageUtility.getBitmapThumbnail(unscaledImageBitmap)
            teamCreateViewModel.setBitmap(imageBitmap)
        } catch (e: Exception) {
            AlwaysOnLogger.logError(TAG, "Exception while extracting the bitmap from filename!")
        }
    }

    private fun handleCameraRequest() {
        try {
            val currentStoredImageName = ImageUtility.currentStoredImageName
            // A blank stored name opens the camera again instead of processing and cropping.
            if (currentStoredImageName.trim().isNotEmpty()) {
                imageUtility.processCameraRequest(this, currentStoredImageName)
                AlwaysOnLogger.logEvent(TAG, "calling cropProfilePic")
                cropProfilePicture()
            } else {
                AlwaysOnLogger.logEvent(TAG, "calling cameraIntent")
                imageUtility.launchCameraIntent(this)
            }
        } catch (e: Exception) {
            AlwaysOnLogger.logError(TAG, "Exception while displaying bitmap")
        }
    }

    /**
     * If no activity can handle the crop intent, the uncropped stored file is shown through its
     * file URI instead, and the bitmap is cleared so the URI takes over.
     */
    private fun cropProfilePicture() {
        // call the standard crop action intent .. the user device may not
        // support it.
        try {
            val cropImageIntent =
                imageUtility.getCropIntent(
                    this,
                )
            // Begin Crop Activity
            startActivityForResult(cropImageIntent, ImageUtility.PIC_CROP)
        } catch (anfe: ActivityNotFoundException) {
            // Device does not support being able to crop our photo.
            teamCreateViewModel.setImageUri(null)
            teamCreateViewModel.setBitmap(null)
            teamCreateViewModel.setImageUri(
                Uri.fromFile(imageUtility.getImgProfilePicURI(this, ImageUtility.currentStoredImageName)),
            )
        }
    }
}

/**
 * Renders CreateTeamView with fixed placeholder text, empty identifiers and no image or link.
 */
@Composable
fun DisplayCreateTeam() {
    Surface() {
        CreateTeamView(IntentExtras("", "Team Name", "Team Description", ""
            , "", null, null, null , "", "", ""), null, null)
    }
}
