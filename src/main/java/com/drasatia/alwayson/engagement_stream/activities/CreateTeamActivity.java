/*
 * Screen that creates a team for a challenge, or edits the caller's existing team when the
 * launching intent carries team leaderboard details. onCreate pulls the challenge identifiers and
 * any matching team's GUID, name, motto, avatar and image GUID from the extras, then builds the
 * presenter with them and calls its onResume. init, setUpToolbar and populateTeamDetail are
 * ICreateTeamView callbacks, and init must run before anything that touches the text fields or the
 * avatar view. The avatar comes from a camera, gallery or remove dialog; camera and crop results
 * return through onActivityResult, which reads the stored image name from ImageUtility's static
 * field. The create button either submits with the existing image GUID or passes the new local
 * image name to uploadTeamAvatar.
 */
package com.drasatia.alwayson.engagement_stream.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.common.RoundedImageView;
import com.drasatia.alwayson.core.preferences.PreferencesManager;
import com.drasatia.alwayson.core.preferences.common.PreferenceType;
import com.drasatia.alwayson.engagement_stream.ImageUtility;
import com.drasatia.alwayson.engagement_stream.models.TeamChallengeLeaderboard;
import com.drasatia.alwayson.engagement_stream.models.TeamLeaderboardDetails;
import com.drasatia.alwayson.engagement_stream.presenters.CreateTeamPresenter;
import com.drasatia.alwayson.engagement_stream.views.ICreateTeamPresenter;
import com.drasatia.alwayson.engagement_stream.views.ICreateTeamView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.login.TimeoutActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CreateTeamActivity extends TimeoutActivity implements ICreateTeamView {

    private final String TAG = this.getClass().getSimpleName();
    private EditText editTextCreateTeamName, editTextCreateTeamDescription;
    private RoundedImageView imageViewCreateTeamAvatar;
    private TextView textViewCreateTeam, textViewNameRemainingChar, textViewDescRemainingChar;
    private ICreateTeamPresenter createTeamPresenter;
    private final ImageUtility imageUtility = new ImageUtility();
    private final LoginUtility loginUtility = new LoginUtility();
    /**
     * A non-null teamGUID means edit mode. imageGUID is the team's existing image identifier and
     * is sent when no new local image has been picked.
     */
    private String challengeGUID, trackerGUID, imageGUID, teamGUID, teamName, teamDescription, teamAvatar;
    private String challengeStartDate, challengeTitle;
    /**
     * Name of the locally stored picked or captured image. Null or blank means no new avatar,
     * which makes the create button call createTeamChallenge instead of uploadTeamAvatar.
     */
    private String currentImageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_engagement_stream_create_team_challenge);
        Bundle intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            challengeGUID = intentExtras.getString("extraChallengeGuid");
            trackerGUID = intentExtras.getString("challengeTrackerGUID");
            challengeStartDate = intentExtras.getString("challengeStartDate");
            challengeTitle = intentExtras.getString("teamChallengeName");
            // Without this key, all team fields stay null and the screen works in create mode.
            if (intentExtras.containsKey("teamChallengeDetail")) {
                TeamChallengeLeaderboard teamChallengeDetail = intentExtras.getParcelable("teamChallengeDetail");
                if (teamChallengeDetail != null) {
                    ArrayList<TeamLeaderboardDetails> teamLeaderboardDetailsList = teamChallengeDetail.getTeamLeaderboardDetails();
                    // The motto is taken whenever the detail exists, even if no leaderboard entry
                    // below matches.
                    teamDescription = teamChallengeDetail.getTeamMotto();
                    // Finds the leaderboard entry whose team id equals the detail's own team id.
                    // The first match wins; with no match teamGUID stays null, so the screen stays
                    // in create mode.
                    for(int i=0;i<teamLeaderboardDetailsList.size();i++)  {
                        if(teamChallengeDetail.getTeamId()==teamLeaderboardDetailsList.get(i).getTeamId()) {
                            teamGUID = teamLeaderboardDetailsList.get(i).getTeamGuid();
                            teamName = teamLeaderboardDetailsList.get(i).getTeamName();
                            teamAvatar = teamLeaderboardDetailsList.get(i).getTeamAvatar();
                            imageGUID = teamLeaderboardDetailsList.get(i).getImageGuid();
                            break;
                        }
                    }
                }
            }
        }
        // The presenter gets teamGUID, which is null in create mode, so it can tell creation from
        // editing.
        if (createTeamPresenter == null) {
            createTeamPresenter = new CreateTeamPresenter(this, teamGUID, challengeTitle, challengeGUID, trackerGUID, challengeStartDate);
        }
        createTeamPresenter.onResume();
    }

    @Override
    public void init() {
        editTextCreateTeamName = findViewById(R.id.create_team_name_edit_text);
        editTextCreateTeamDescription = findViewById(R.id.create_team_description_edit_text);
        imageViewCreateTeamAvatar = findViewById(R.id.create_team_avatar_image_view);
        ImageView imageViewUploadAvatar = findViewById(R.id.create_team_upload_image_view);
        textViewCreateTeam = findViewById(R.id.create_team_text_view);
        // The watchers are attached before populateTeamDetail fills the fields, so prefilled text
        // also updates the remaining-character counters and the button's enabled state.
        editTextCreateTeamName.addTextChangedListener(createTeamNameWatcher);
        editTextCreateTeamDescription.addTextChangedListener(createTeamDescriptionWatcher);
        // Moves the cursor to the end of whatever the field holds now, which is before
        // populateTeamDetail has set any team name.
        editTextCreateTeamName.setSelection(editTextCreateTeamName.getText().toString().length());
        textViewNameRemainingChar = findViewById(R.id.create_team_name_remaining_char_text_view);
        textViewDescRemainingChar = findViewById(R.id.create_team_description_remaining_char_text_view);
        textViewCreateTeam.setOnClickListener(v -> {
            // A null or whitespace-only image name counts as no new image.
            if (currentImageName == null || currentImageName.trim().length() <= 0) {
                // Only the name is trimmed; the description is sent as typed.
                createTeamPresenter.createTeamChallenge(editTextCreateTeamName.getText().toString().trim(), editTextCreateTeamDescription.getText().toString(), imageGUID);
            } else {
                createTeamPresenter.uploadTeamAvatar(editTextCreateTeamName.getText().toString().trim(), editTextCreateTeamDescription.getText().toString(), currentImageName);
            }
        });
        editTextCreateTeamName.setOnClickListener(v -> editTextCreateTeamName.setCursorVisible(true));
        imageViewUploadAvatar.setOnClickListener(v -> displayAlertForTeamAvatar());
        // Only in edit mode are the fields prefilled and the button relabelled.
        if(teamGUID!=null) {
            populateTeamDetail();
        }
    }

    @Override
    public void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.alwayson_custom_toolbar);
        TextView textViewToolbarTitle = toolbar.findViewById(R.id.custom_toolbar_text_view_title);
        textViewToolbarTitle.setText(getString(R.string.txt_challenges));
        toolbar.setNavigationIcon(R.drawable.arrow_left_disabled);
        // Finishing here sets no result, so the caller receives RESULT_CANCELED rather than the
        // identifiers setResultToFinishActivity returns.
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void showEditedSuccessMessage() {
        loginUtility.displayCustomSuccessToast(getActivityContext(), getString(R.string.txt_team_edited_title), getString(R.string.txt_updated_successfully));

    }

    @Override
    public void showCreatedSuccessMessage() {
        loginUtility.displayCustomSuccessToast(getActivityContext(), getString(R.string.txt_team_created_title), getString(R.string.txt_team_created_success_message));
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        loginUtility.displayCustomErrorToast(getActivityContext(), getString(R.string.txt_hmm), errorMessage);
    }

    @Override
    public void setResultToFinishActivity() {
        // Hands back the same three identifiers the screen was launched with, under the same extra
        // keys.
        Intent intent = new Intent();
        intent.putExtra("extraChallengeGuid", challengeGUID);
        intent.putExtra("challengeTrackerGUID", trackerGUID);
        intent.putExtra("challengeStartDate", challengeStartDate);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void populateTeamDetail() {
        // Requires teamName and teamDescription to be non-null, since both are trimmed before
        // display.
        editTextCreateTeamName.setText(teamName.trim());
        editTextCreateTeamDescription.setText(teamDescription.trim());
        // A null or empty avatar passes a null model to Glide, so the avatar_coach placeholder is
        // shown.
        Glide.with(this)
                .load(teamAvatar != null && !teamAvatar.isEmpty() ? teamAvatar : null)
                .placeholder(R.drawable.avatar_coach)
                .into(imageViewCreateTeamAvatar);

        // When reached from init teamGUID is non-null, so the label is the update text there.
        textViewCreateTeam.setText(teamGUID != null ? getString(R.string.txt_tracker_update) : getString(R.string.create_team));
    }

    private void enableCreateButton() {
        // Enabled only when both fields contain non-whitespace text; for example a name of "   "
        // leaves the button disabled.
        textViewCreateTeam.setEnabled(!editTextCreateTeamName.getText().toString().trim().isEmpty() && !editTextCreateTeamDescription.getText().toString().trim().isEmpty());
    }

    private final TextWatcher createTeamNameWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            textViewNameRemainingChar.setVisibility(View.VISIBLE);
            // Remaining count is 30 minus the full length including spaces; for example "Runners"
            // (7 characters) shows 23.
            textViewNameRemainingChar.setText(getString(R.string.txt_create_team_remaining_character, (30 - (editTextCreateTeamName.getText().toString().length()))));
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            /*Empty method implementation*/
        }

        @Override
        public void afterTextChanged(Editable s) {
            enableCreateButton();
        }
    };

    private final TextWatcher createTeamDescriptionWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            textViewDescRemainingChar.setVisibility(View.VISIBLE);
            // Same counter with a limit of 50; a 12-character description shows 38.
            textViewDescRemainingChar.setText(getString(R.string.txt_create_team_remaining_character, (50 - (editTextCreateTeamDescription.getText().toString().length()))));
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            /*Empty method implementation*/
        }

        @Override
        public void afterTextChanged(Editable s) {
            enableCreateButton();
        }
    };

    private void displayAlertForTeamAvatar() {
        final List<CharSequence> options = new ArrayList<>();
        options.add(getResources().getString(R.string.text_take_photo));
        options.add(getResources().getString(R.string.text_gallery));
        // Falls back to the default avatar drawable when the view is empty, so the comparison
        // below sees no change.
        Bitmap currentBitmap = ((BitmapDrawable) (imageViewCreateTeamAvatar.getDrawable() == null ? (getResources().getDrawable(R.drawable.avatar_coach)) : imageViewCreateTeamAvatar.getDrawable())).getBitmap();
        Bitmap defaultBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.avatar_coach)).getBitmap();
        // sameAs compares size, config and pixel data, so the remove option is offered only when
        // an image other than the default avatar is shown.
        if (currentBitmap != null && defaultBitmap != null && !currentBitmap.sameAs(defaultBitmap)) {
            options.add(getResources().getString(R.string.text_remove_photo));
        }

        final CharSequence[] items = options.toArray(new CharSequence[options.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivityContext());
        // Choices are matched by label rather than position because the remove option is not
        // always in the list.
        builder.setItems(items, (dialog, item) -> {
            if (items[item].equals(getResources().getString(R.string.text_take_photo))) {
                List<String> permissionRequests = new ArrayList<>();
                // Only missing permissions are requested. If any are missing, the camera launch
                // waits for onRequestPermissionsResult; otherwise the camera starts at once.
                if (ContextCompat.checkSelfPermission(getActivityContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    permissionRequests.add(Manifest.permission.CAMERA);
                }
                if (ContextCompat.checkSelfPermission(getActivityContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissionRequests.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                if (!permissionRequests.isEmpty()) {
                    ActivityCompat.requestPermissions(this,
                            permissionRequests.toArray(new String[permissionRequests.size()]),
                            ImageUtility.REQUEST_CAMERA_AND_WRITE);
                } else {
                    imageUtility.launchCameraIntent(getActivityContext());
                }
            } else if (items[item].equals(getResources().getString(R.string.text_gallery))) {
                imageUtility.launchImagePicker(pickMedia, getActivityContext());
            } else if (items[item].equals(getResources().getString(R.string.text_remove_photo))) {
                // Clearing both makes the next tap call createTeamChallenge with a null image
                // GUID.
                if (imageGUID != null || currentImageName != null) {
                    imageGUID = null;
                    currentImageName = null;
                }
                imageViewCreateTeamAvatar.setImageDrawable(null);
                imageViewCreateTeamAvatar.setImageDrawable(getResources().getDrawable(R.drawable.avatar_coach));
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * The launcher is registered during field initialisation because registerForActivityResult
     * must be called before the activity reaches STARTED.
     */
    private ActivityResultLauncher<PickVisualMediaRequest> pickMedia =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
                // Callback is invoked after the user selects a media item or closes the
                // photo picker.
                if (uri != null) {
                    // A null uri means the picker was closed without a choice, so nothing changes.
                    // A picked image is passed to handleImage and then to the crop step.
                    imageUtility.handleImage(uri,this);
                    imageUtility.cropProfilePic(getActivityContext(), imageViewCreateTeamAvatar);
                }
            });


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case ImageUtility.REQUEST_CAMERA_AND_WRITE: {
                // Any denial ends the request silently. An empty grantResults array skips the loop
                // and still launches the camera.
                for (int permissionGrantResult : grantResults) {
                    if (permissionGrantResult != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
                imageUtility.launchCameraIntent(getActivityContext());
                break;
            }
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // app_state is written as 1 on every activity result, before the request code or result is
        // examined.
        SharedPreferences.Editor editor = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).edit();
        editor.putInt("app_state", 1);
        editor.apply();
        // The name is read from ImageUtility's static field on every return except a cancelled
        // camera capture, so a file that was never written is not uploaded.
        if (resultCode == Activity.RESULT_OK || requestCode != ImageUtility.CAMERA_REQ_CODE) {
            currentImageName = ImageUtility.currentStoredImageName;
        }
        // On success a camera capture goes on to cropping and a crop result is shown and saved. A
        // cancelled or failed crop falls back to showing the uncropped stored image.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ImageUtility.CAMERA_REQ_CODE) {
                handleCameraRequest(currentImageName, 0);
            } else if (requestCode == ImageUtility.PIC_CROP) {
                handleCropRequest(data, currentImageName);
            }

        } else {
            if (requestCode == ImageUtility.PIC_CROP) {
                handleTeamAvatarCrop();
            }

        }
    }

    /**
     * The view is cleared first, so if loading the stored file throws, the avatar stays empty and
     * the error is only logged.
     */
    private void handleTeamAvatarCrop() {
        try{
            imageViewCreateTeamAvatar.setImageBitmap(null);
            // Uses the field currentImageName, which onActivityResult has just set from
            // ImageUtility's static name.
            Bitmap bitmap = imageUtility.getBitmapWithImageName(getActivityContext(), currentImageName);
            bitmap = ImageUtility.getBitmapThumbnail(bitmap);
            imageViewCreateTeamAvatar.setImageBitmap(bitmap);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while extracting the bitmap from filename!");
        }
    }

    /**
     * The parameter shadows the field of the same name. The bitmap comes either from a "data"
     * extra or by decoding the content URI the crop returned.
     */
    private void handleCropRequest(Intent data, String currentImageName) {
        AlwaysOnLogger.INSTANCE.logEvent(TAG, "PIC CROP");
        Bitmap finalBitmap = null;
        try {
            if (data.hasExtra("data")) {
                finalBitmap = data.getParcelableExtra("data");
                imageViewCreateTeamAvatar.setImageBitmap(finalBitmap);
            } else {
                if (data.getData() != null) {
                    Uri imageUri = data.getData();
                    // try-with-resources closes the stream even if decoding fails.
                    try (InputStream inputStream = getActivityContext()
                            .getContentResolver().openInputStream(imageUri)) {
                        finalBitmap = BitmapFactory.decodeStream(inputStream);
                    }
                    imageViewCreateTeamAvatar.setImageBitmap(finalBitmap);
                }
            }
        } catch (IOException ex) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while fetching data for crop intent");
        } finally {
            // Runs even after an IOException, but saves only when a bitmap was obtained. If only
            // closing the stream failed, the decoded bitmap is still written to the URI for the
            // image name.
            if (finalBitmap != null) {
                imageUtility.convertIntoByteArray(imageUtility.getImgProfilePicURI(getActivityContext(), currentImageName), finalBitmap);
            }
        }
    }

    private void handleCameraRequest(String currentImageName, int rotateValue) {
        try {
            // Reads ImageUtility's static name directly rather than the passed-in name. A null
            // value throws on trim and is caught and logged below.
            String storedImageName = ImageUtility.currentStoredImageName;
            // With a stored name, the capture is processed and then cropped; with a blank name,
            // the camera is launched again.
            if (ImageUtility.currentStoredImageName.trim().length() > 0) {
                imageUtility.processCameraRequest(getActivityContext(), storedImageName);
                // After processing the camera request we will start cropping
                AlwaysOnLogger.INSTANCE.logEvent(TAG, "calling cropProfilePic");
                imageUtility.cropProfilePic(getActivityContext(), imageViewCreateTeamAvatar);
            } else {
                AlwaysOnLogger.INSTANCE.logEvent(TAG, "calling cameraIntent");
                imageUtility.launchCameraIntent(getActivityContext());
            }
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while displaying bitmap");
        }
    }

    @Override
    public Context getAppContext() {
        // Application context, unlike getActivityContext, which returns the activity itself for
        // dialogs, toasts and permission checks.
        return getApplicationContext();
    }

    @Override
    public void showProgress() {
        // Shows the progress dialog with an empty title and message.
        AlwaysOnUtilities.showProgressDialog(getActivityContext(), "", "");
    }

    @Override
    public void dismissProgress() {
        // Uses the same activity context as showProgress.
        AlwaysOnUtilities.dismissProgressDialog(getActivityContext());
    }

    @Override
    public Context getActivityContext() {
        return CreateTeamActivity.this;
    }
}
