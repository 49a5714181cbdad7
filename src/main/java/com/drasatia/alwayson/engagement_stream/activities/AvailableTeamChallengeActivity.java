/*
 * Lists the teams a user can join in a challenge, filters them by search text, and handles joining
 * through a terms screen and a confirmation dialog. onCreate reads the challenge extras, builds
 * the presenter and resumes it at once. The presenter then drives this screen through the view
 * interface: showing the list, toggling the empty-state text and reporting success or error. Taps
 * on a team row reach handleJoinTeamClick, which goes back to the presenter. The terms screen is
 * started for a result, and onActivityResult opens either the join dialog (request 100) or the
 * members screen (request 101). setResultToFinishActivity returns the challenge identifiers to the
 * caller and closes the screen.
 */
package com.drasatia.alwayson.engagement_stream.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.adapters.AvailableTeamChallengeAdapter;
import com.drasatia.alwayson.engagement_stream.models.AvailableTeamChallenge;
import com.drasatia.alwayson.engagement_stream.models.TeamActorDetail;
import com.drasatia.alwayson.engagement_stream.presenters.AvailableTeamChallengePresenter;
import com.drasatia.alwayson.engagement_stream.views.IAvailableTeamChallengePresenter;
import com.drasatia.alwayson.engagement_stream.views.IAvailableTeamChallengeView;
import com.drasatia.alwayson.engagement_stream.views.IJoinTeamChallengeDialogCallback;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.login.TimeoutActivity;
import com.drasatia.alwayson.termsofservice.ActivityTermsOfService;

import java.util.ArrayList;

public class AvailableTeamChallengeActivity extends TimeoutActivity implements IAvailableTeamChallengeView, IJoinTeamChallengeDialogCallback {
    /**
     * Created in onCreate and shared by the list adapter, the search watcher and the join dialog,
     * so each user action ends up in this one presenter.
     */
    private IAvailableTeamChallengePresenter availableTeamChallengePresenter;
    private RecyclerView recyclerViewAvailableTeam;
    private RelativeLayout relativeLayoutSearchContainer;
    private final String TAG = getClass().getSimpleName();
    private EditText editTextSearch;
    private ImageView imageViewClearSearch;
    /**
     * The challenge GUID, tracker GUID and start date are kept only so that
     * setResultToFinishActivity can return them to the caller unchanged.
     */
    private String challengeGUID;
    private String trackerGUID;
    private String challengeStartDate;
    private TextView textViewTeamNotFound;
    /**
     * These limits default to 0 when the extras omit them, because Bundle.getInt returns 0 for a
     * missing key.
     */
    private int maxMembersPerTeam;
    private int minMembersPerTeam;
    private final LoginUtility loginUtility = new LoginUtility();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_engagement_stream_available_team_challenge_view);
        final Bundle bundle = getIntent().getExtras();
        // Without extras every field keeps its default: the strings stay null and the limits stay
        // 0, and the presenter is still built with these values.
        if (null != bundle) {
            challengeGUID = bundle.getString("extraChallengeGuid");
            trackerGUID = bundle.getString("challengeTrackerGUID");
            challengeStartDate = bundle.getString("challengeStartDate");
            maxMembersPerTeam = bundle.getInt("challengeMaxMembersPerTeam");
            minMembersPerTeam = bundle.getInt("challengeMinMembersPerTeam");
        }
        availableTeamChallengePresenter = new AvailableTeamChallengePresenter(this, challengeGUID,
                maxMembersPerTeam, minMembersPerTeam);
        // The presenter is resumed straight from onCreate, so the team data is requested once when
        // the screen is created.
        availableTeamChallengePresenter.onResume();
    }

    @Override
    public void init() {
        recyclerViewAvailableTeam = findViewById(R.id.available_team_challenge_recycler_view);
        relativeLayoutSearchContainer = findViewById(R.id.available_team_search_container);
        editTextSearch = findViewById(R.id.available_team_search_edit_text);
        imageViewClearSearch = findViewById(R.id.available_team_clear_search);
        textViewTeamNotFound = findViewById(R.id.available_team_not_found);

        editTextSearch.setOnFocusChangeListener((v, hasFocus) -> {
            // Focus changes are ignored while the presenter is not yet assigned, which leaves the
            // cursor and clear icon unchanged.
            if (availableTeamChallengePresenter == null) {
                return;
            }
            // Gaining focus shows the cursor and the clear icon, and losing focus hides both, so
            // the icon only appears while the user is editing.
            if (v.hasFocus()) {
                editTextSearch.setCursorVisible(true);
                imageViewClearSearch.setVisibility(View.VISIBLE);
            } else {
                editTextSearch.setCursorVisible(false);
                imageViewClearSearch.setVisibility(View.GONE);
            }
        });
        // A tap on a field that already has focus fires no focus change, so the click listener
        // shows the icon and cursor again.
        editTextSearch.setOnClickListener((v) -> {
            imageViewClearSearch.setVisibility(View.VISIBLE);
            editTextSearch.setCursorVisible(true);
        });
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The whole current text is sent on every change, not just the changed range.
                // Typing "ab" therefore gives two searches, "a" and then "ab".
                availableTeamChallengePresenter.handleTeamSearch(editTextSearch.getText().toString());
            }
            @Override
            public void afterTextChanged(Editable editable) { }
        });
        imageViewClearSearch.setOnClickListener((v) -> {
            // Setting the empty text also fires onTextChanged, so the presenter receives an empty
            // search; this is the only reset of the filter.
            editTextSearch.setText("");
            editTextSearch.clearFocus();
            editTextSearch.setCursorVisible(false);
            imageViewClearSearch.setVisibility(View.GONE);
            // If hiding the keyboard fails, the error is logged and the rest of the clear action
            // has already taken effect.
            try {
                InputMethodManager imm = (InputMethodManager) getActivityContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            } catch (Exception ex) {
                AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while minimizing the keyboard");
            }
        });
    }

    @Override
    public void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.alwayson_custom_toolbar);
        TextView toolbarTextView = (TextView) toolbar.findViewById(R.id.custom_toolbar_text_view_title);
        toolbarTextView.setText(getString(R.string.team_challenge_join));
        // The back arrow only finishes the screen and sets no result, unlike
        // setResultToFinishActivity.
        toolbar.setNavigationIcon(R.drawable.arrow_left_disabled);
        toolbar.setNavigationOnClickListener((v) -> finish());
    }

    @Override
    public Context getAppContext() { return getApplicationContext(); }

    /**
     * Function to launch the progress spinner
     * */
    @Override
    public void showProgress() { AlwaysOnUtilities.showProgressDialog(getActivityContext(), "", ""); }

    /**
     * Function to dismiss the progress spinner
     * */
    @Override
    public void dismissProgress() { AlwaysOnUtilities.dismissProgressDialog(getActivityContext());  }

    @Override
    public void showErrorMessage() {
        // The same generic server-error text is shown for every failure, because the method takes
        // no details.
        loginUtility.displayCustomErrorToast(getActivityContext(), getString(R.string.txt_hmm),
                getString(R.string.txt_internal_server_error));
    }

    /**
     * Method show available teams in the challenge to user for joining
     * @param availableTeamsChallenges - teams available in the challenge
     * @param maxMembersPerTeam - maximum team members per team
     * @param minMembersPerTeam - minimum team members per team
     * */
    @Override
    public void showAvailableTeamsInChallenge(ArrayList<AvailableTeamChallenge> availableTeamsChallenges,
                                              int maxMembersPerTeam, int minMembersPerTeam) {
        // A new layout manager and a new adapter are created on each call, so every new result
        // list, for example after a search, replaces the old one instead of updating it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivityContext());
        recyclerViewAvailableTeam.setLayoutManager(linearLayoutManager);
        // The adapter gets the presenter and the team size limits so each row can check capacity
        // and send its taps to the presenter.
        recyclerViewAvailableTeam.setAdapter(new AvailableTeamChallengeAdapter(getActivityContext(),
                availableTeamChallengePresenter, availableTeamsChallenges, maxMembersPerTeam, minMembersPerTeam));
    }

    @Override
    public void showSuccessMessage(String teamName) {
        // The team name is put into the success string so the toast names the team that was
        // joined.
        loginUtility.displayCustomSuccessToast(getActivityContext(), getString(R.string.txt_success),
                getString(R.string.team_challenge_join_success, teamName));
    }

    /**
     * Shows the join dialog or the team members screen depending on which screen returned
     * @param requestCode - flag which decides what is done with the result
     * @param resultCode - result sent back by ETOS
     * @param data - result data received from ETOS
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches run only for RESULT_OK, so a cancelled terms screen does nothing. Each
        // branch expects the result intent to carry the keys it reads: request 100 needs an extras
        // bundle with the team id and name, and request 101 needs the member list.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            joinTeamChallengeDialog(data.getExtras().getInt("teamChallengeID"),
                    data.getExtras().getString("teamChallengeName"));
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            navigateToTeamChallengeMembers(data.getParcelableArrayListExtra("teamChallengeMembers"));
        }
    }

    @Override
    public void setResultToFinishActivity() {
        // The keys match the ones onCreate read, so the caller gets back the same GUIDs and start
        // date it passed in.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("extraChallengeGuid", challengeGUID);
        returnIntent.putExtra("challengeTrackerGUID", trackerGUID);
        returnIntent.putExtra("challengeStartDate", challengeStartDate);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void displaySearchField() {
        // The search box is only made visible here; init wires it but does not show it.
        relativeLayoutSearchContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoTeamsFound() { textViewTeamNotFound.setVisibility(View.VISIBLE); }

    @Override
    public void hideNoTeamsFound() { textViewTeamNotFound.setVisibility(View.GONE); }

    @Override
    public void showTeamsRecyclerView() { recyclerViewAvailableTeam.setVisibility(View.VISIBLE); }

    @Override
    public void hideTeamsRecyclerView() { recyclerViewAvailableTeam.setVisibility(View.GONE); }

    /**
     * Shows the dialog asking the user to join an available team in this challenge
     * @param teamChallengeID - team id in this challenge
     * @param teamChallengeName - team name
     * */
    @Override
    public void joinTeamChallengeDialog(int teamChallengeID, String teamChallengeName) {
        // A new dialog is built on each call. Only the Yes button joins; No, back and an outside
        // tap just close it.
        final Dialog dialog = new Dialog(getActivityContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.team_challenge_join_popup);

        TextView wantToJoinTextView = dialog.findViewById(R.id.want_to_join_team_text_view);
        TextView yesTextView = dialog.findViewById(R.id.yes_text_view);
        TextView noTextView = dialog.findViewById(R.id.no_text_view);

        wantToJoinTextView.setText(getActivityContext().getString(R.string.team_challenge_join_msg, teamChallengeName));
        yesTextView.setOnClickListener((clickedView) -> {
            // The join request is sent before the dialog is dismissed, and the outcome is reported
            // later through showSuccessMessage or showErrorMessage.
            availableTeamChallengePresenter.joinTeamChallenge(teamChallengeID, teamChallengeName);
            dialog.dismiss();
        });
        noTextView.setOnClickListener((clickedView) -> dialog.dismiss());

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // The transparent window background lets the popup layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Navigates the user to team challenge members activity
     * @param teamChallengeMembers - team members for team in this challenge
     * */
    @Override
    public void navigateToTeamChallengeMembers(ArrayList<TeamActorDetail> teamChallengeMembers) {
        final Intent teamSummaryIntent = new Intent(getActivityContext(), TeamChallengeMembersActivity.class);
        // The member list goes to the next screen under the same key that onActivityResult reads,
        // so the list from the terms screen passes straight through.
        teamSummaryIntent.putParcelableArrayListExtra("teamChallengeMembers", teamChallengeMembers);
        getActivityContext().startActivity(teamSummaryIntent);
    }

    /**
     * Function to handle click on view team Members/join
     * @param isJoinTeamClicked - boolean to determine whether <<join team>> button is click or not
     * @param teamChallenge - object containing data related to team
     */
    @Override
    public void handleJoinTeamClick(boolean isJoinTeamClicked, AvailableTeamChallenge teamChallenge) {
        // The boolean tells the presenter whether the join button or the view-members link was
        // tapped on the row.
        availableTeamChallengePresenter.handleJoinTeamClick(isJoinTeamClicked, teamChallenge);
    }

    /**
     * Function to navigate to team challenge TOS screen
     * @param teamChallenge - object containing data related to team
     * @param requestCode - request code the ETOS activity is started with
     */
    @Override
    public void navigateToTeamChallengeTOS(AvailableTeamChallenge teamChallenge, int requestCode) {
        // The terms screen gets the team id, name and members under the keys that onActivityResult
        // later reads, so it can return them in its result.
        final Intent etosIntent = new Intent(getActivityContext(), ActivityTermsOfService.class);
        etosIntent.putExtra("extraTosType", "teamChallenge");
        etosIntent.putExtra("teamChallengeID", teamChallenge.getTeamID());
        etosIntent.putExtra("teamChallengeName", teamChallenge.getTeamName());
        etosIntent.putParcelableArrayListExtra("teamChallengeMembers",
                teamChallenge.getTeamActorDetails());
        // This flag is always true on this path, whatever state the challenge is in.
        etosIntent.putExtra("isNavigationFromInactiveChallenge", true);
        // The request code comes from the caller and decides which branch of onActivityResult
        // handles the answer.
        startActivityForResult(etosIntent , requestCode);
    }

    /**
     * Getter function to get the context of activity
     * @return Context says the context of activity
     * */
    @Override
    public Context getActivityContext() { return this; }
}
