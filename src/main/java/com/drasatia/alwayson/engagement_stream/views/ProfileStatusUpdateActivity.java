/*
 * Shows an editor where the user writes a profile status message and picks one of three share
 * options. The activity reads the starting message and status id from the intent, hands them to a
 * ProfileStatusUpdatePresenter, and then forwards every UI event to it: text edits, the IME done
 * action, the post button, the clear icon and share option taps. In return, the presenter drives
 * the screen through the ProfileStatusUpdateView callbacks: toolbar, init, post button state,
 * character count, selected share option, progress, errors and finishing. init must run before any
 * callback that touches a widget field, because those fields are only assigned there.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.models.Connection;
import com.drasatia.alwayson.engagement_stream.presenters.ProfileStatusUpdatePresenter;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.login.TimeoutActivity;

public class ProfileStatusUpdateActivity extends TimeoutActivity implements ProfileStatusUpdateView {

    /**
     * Created in onCreate and reused by onResume, which builds a new one only if this is still
     * null.
     */
    protected IProfileStatusUpdatePresenter profileStatusUpdatePresenter;
    /**
     * Stays empty and profileStatusId stays 0 when the intent carries no matching extra.
     */
    protected String profileStatusMessage = "";
    private EditText edTxtStatusMessage;
    private TextView txtStatusMessageCount;
    private TextView txtPostStatusButton;
    private TextView txtInnerCircle;
    private TextView txtOnlyMe;
    private TextView txtOuterCircle;
    protected int profileStatusId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_status_update);
        handleIntentExtras();
        profileStatusUpdatePresenter = new ProfileStatusUpdatePresenter(ProfileStatusUpdateActivity.this, profileStatusMessage, profileStatusId);
    }

    /**
     * method which handles the intent data sent by caller context
     */
    private void handleIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("profileStatusId")) {
            // The INNER_CIRCLE ordinal is used only if the key exists but does not hold an int.
            profileStatusId = intent.getIntExtra("profileStatusId", (Connection.ConnectionStatusId.INNER_CIRCLE.ordinal()));
        }
        if (intent.hasExtra("profileStatusMessage")) {
            profileStatusMessage = intent.getStringExtra("profileStatusMessage");
        }
    }

    @Override
    public void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.alwayson_custom_toolbar);
        toolbar.setNavigationIcon(R.drawable.arrow_left_disabled);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void init(String profileMessage, int maxTextLimit) {
        edTxtStatusMessage = findViewById(R.id.activity_profile_status_update_edit_text_status);
        edTxtStatusMessage.setHint(getString(R.string.connections_text_type_your_status_message));
        edTxtStatusMessage.setText(profileMessage);
        edTxtStatusMessage.setHorizontallyScrolling(false);
        edTxtStatusMessage.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxTextLimit)});
        edTxtStatusMessage.setMaxLines(Integer.MAX_VALUE);
        // Puts the cursor after the prefilled text, so the text must be set before this call.
        edTxtStatusMessage.setSelection(profileMessage.length());
        edTxtStatusMessage.setOnEditorActionListener((textView, actionId, event) -> {
            // Identifier of the action. This will be either the identifier you supplied,
            // or IME_NULL if being called due to the enter key being pressed.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                profileStatusUpdatePresenter.onDoneTapped(edTxtStatusMessage.getText().toString());
            }
            // Returning false leaves the action unconsumed, so the IME's default handling for done
            // still runs after the presenter is notified.
            return false;
        });
        // The watcher is added after setText above, so the prefilled message does not fire it, but
        // later setText calls such as clearStatusMessage do.
        edTxtStatusMessage.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                // updates the text count dynamically.
                profileStatusUpdatePresenter.onProfileMessageTextChanged(edTxtStatusMessage.getText().toString());
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        txtPostStatusButton = findViewById(R.id.activity_profile_status_text_post_button);
        // One shared listener serves the post button and all three share options and tells them
        // apart by view id. setOnClickListener also makes a view clickable, so it must run before
        // any disablePostButton call.
        txtPostStatusButton.setOnClickListener(onConnectionStatusItemTap);
        txtOnlyMe = findViewById(R.id.activity_profile_status_update_text_view_only_me);
        txtOnlyMe.setOnClickListener(onConnectionStatusItemTap);
        txtInnerCircle = findViewById(R.id.activity_profile_status_update_text_view_inner_circle);
        txtInnerCircle.setOnClickListener(onConnectionStatusItemTap);
        txtOuterCircle = findViewById(R.id.activity_profile_status_update_text_view_outer_circle);
        txtOuterCircle.setOnClickListener(onConnectionStatusItemTap);
        txtStatusMessageCount = findViewById(R.id.activity_profile_status_update_text_view_count);
        ImageView clearImageView = findViewById(R.id.activity_profile_status_update_image_view_clear);
        clearImageView.setOnClickListener(v -> profileStatusUpdatePresenter.onClearTapped());
    }

    // disable the post button
    @Override
    public void disablePostButton() {
        // Greying the text is only the visual cue. Turning off clickability is what stops taps
        // from reaching onDoneTapped.
        txtPostStatusButton.setTextColor(getResources().getColor(R.color.selected_text));
        txtPostStatusButton.setClickable(false);
    }

    // enable the post button
    @Override
    public void enablePostButton() {
        txtPostStatusButton.setTextColor(getResources().getColor(R.color.White));
        txtPostStatusButton.setClickable(true);
    }

    // update the text count based on characters entered by user from message remaining
    @Override
    public void setTextCount(String messageCount) {
        txtStatusMessageCount.setText(messageCount);
    }

    @Override
    public void clearStatusMessage() {
        // Clearing through setText fires the watcher, so the presenter receives an empty string
        // and can refresh the count and the post button.
        edTxtStatusMessage.setText("");
        InputMethodManager imgr = (InputMethodManager) getActivityContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks the IME to show the keyboard only as a hint, so the system may
        // decline.
        imgr.showSoftInput(edTxtStatusMessage, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Method used to update the status background depends on current status Id.
     *
     * @param connectionStatusId
     */
    @Override
    public void setConnectionStatus(int connectionStatusId) {
        // reset all the background to default on/off state
        txtOnlyMe.setBackgroundResource(R.drawable.background_tracker_rounded_edges_grey);
        // Resetting all three first keeps at most one option highlighted after a change.
        txtInnerCircle.setBackgroundResource(R.drawable.background_tracker_rounded_edges_grey);
        txtOuterCircle.setBackgroundResource(R.drawable.background_tracker_rounded_edges_grey);
        // update the background based on current profile connection status
        switch (connectionStatusId) {
            // 0, 1 and 2 select only me, inner circle and outer circle. Any other id leaves all
            // three unselected.
            case 0:
                txtOnlyMe.setBackgroundResource(R.drawable.background_tracker_rounded_edges_grey_selected);
                break;
            case 1:
                txtInnerCircle.setBackgroundResource(R.drawable.background_tracker_rounded_edges_grey_selected);
                break;
            case 2:
                txtOuterCircle.setBackgroundResource(R.drawable.background_tracker_rounded_edges_grey_selected);
                break;
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void showProgress() {
        // Uses the activity rather than the application context, because a dialog needs a window.
        AlwaysOnUtilities.showProgressDialog(ProfileStatusUpdateActivity.this, null, getResources().getString(R.string.please_wait));
    }

    @Override
    public void dismissProgress() {
        AlwaysOnUtilities.dismissProgressDialog(ProfileStatusUpdateActivity.this);
    }

    @Override
    public void showError(String errorTitle, String errorMessage) {
        LoginUtility loginUtility = new LoginUtility();
        loginUtility.displayCustomErrorToast(this, errorTitle, errorMessage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guards against a presenter that was never assigned, so presenter.onResume always has an
        // instance to call.
        if (profileStatusUpdatePresenter == null)
            profileStatusUpdatePresenter = new ProfileStatusUpdatePresenter(ProfileStatusUpdateActivity.this, profileStatusMessage, profileStatusId);
        profileStatusUpdatePresenter.onResume();
    }

    /**
     * The field initializer runs when the activity is constructed, before onCreate, so the
     * listener already exists when init assigns it.
     */
    View.OnClickListener onConnectionStatusItemTap = new View.OnClickListener() {
        public void onClick(View view) {
            int viewId = view.getId();
            switch (viewId) {
                case R.id.activity_profile_status_update_text_view_only_me:
                    profileStatusUpdatePresenter.onShareOptionOnlyMeClicked();
                    break;

                case R.id.activity_profile_status_update_text_view_inner_circle:
                    profileStatusUpdatePresenter.onShareOptionInnerCircleClicked();
                    break;

                case R.id.activity_profile_status_update_text_view_outer_circle:
                    profileStatusUpdatePresenter.onShareOptionOuterCircleClicked();
                    break;

                case R.id.activity_profile_status_text_post_button:
                    // Posting takes the same path as the IME done action, with the current text of
                    // the editor.
                    profileStatusUpdatePresenter.onDoneTapped(edTxtStatusMessage.getText().toString());
                    break;
            }
        }
    };
}
