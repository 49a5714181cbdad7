/*
 * Shows a team's chat thread, lets the user post to it, and receives new messages live through a
 * bound TeamChatService. onCreate reads the challenge, team and conversation extras and builds a
 * TeamMemberChatPresenter. The ITeamMemberChatView methods below are its callbacks: init and
 * setUpToolbar wire the widgets, handleTeamChatView and handleTeamChatViewOnPostNewMessage fill
 * the list, and startTeamChatService binds the service. Once bound, the service is given the
 * presenter as its listener, and single incoming messages come back through updateNewTeamChat.
 * init must run before any list method, because the adapter setup reuses the layout manager it
 * creates; onStop undoes the binding.
 */
package com.drasatia.alwayson.engagement_stream.activities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.adapters.TeamMemberChatAdapter;
import com.drasatia.alwayson.engagement_stream.models.TeamChat;
import com.drasatia.alwayson.engagement_stream.presenters.TeamMemberChatPresenter;
import com.drasatia.alwayson.engagement_stream.utility.TeamChatService;
import com.drasatia.alwayson.engagement_stream.views.ITeamMemberChatPresenter;
import com.drasatia.alwayson.engagement_stream.views.ITeamMemberChatView;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.login.TimeoutActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.UUID;

/*
Developer notes

TeamMemberChatActivity Activity is used to display Team chat messages between the team members.
The user can post a new message and view the message posted by the current user and other team members in this view also.
TeamMemberChatPresenter handles the business logic and UI update for this activity.
 */
public class TeamMemberChatActivity extends TimeoutActivity implements ITeamMemberChatView {

    private final LoginUtility loginUtility = new LoginUtility();
    private LinearLayoutManager layoutManager;
    private ITeamMemberChatPresenter teamMemberChatPresenter;
    private EditText editTextMessage;
    /**
     * Snapshot of the layout manager's item count, first visible position and child count. It is
     * refreshed on every swipe-to-refresh gesture to decide whether older messages may be fetched.
     */
    private int teamId, scrolledItems, totalItems, visibleItemCount;
    private TextView textViewSend;
    private RecyclerView recyclerViewTeamChat;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TeamChatService teamChatService;
    /**
     * All three are handed back unchanged in the result intent, and challengeGUID also goes to the
     * presenter.
     */
    private String challengeGUID, trackerGUID, challengeStartDate;
    /**
     * Sent to TeamChatService in the bind intent; it stays null when the launch intent had no
     * extras.
     */
    private UUID conversationKey;
    /**
     * Holds the list last given to setUpTeamChatAdapter, and updateNewTeamChat inserts into this
     * same instance. It starts empty, so a message arriving before the first load still has a list
     * to grow.
     */
    private ArrayList<TeamChat> arrayListTeamChat = new ArrayList<>();
    /**
     * Null until the first list delivery, which is how handleTeamChatView tells a first load from
     * a refresh.
     */
    private TeamMemberChatAdapter teamMemberChatAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_engagement_stream_team_member_chat_view);
        // Without extras, the GUIDs, date and key stay null and teamId stays 0, yet the presenter
        // is still created with those values.
        Bundle viewBundle = getIntent().getExtras();
        if (viewBundle != null) {
            challengeGUID = viewBundle.getString("extraChallengeGuid");
            teamId = viewBundle.getInt("teamChallengeID");
            trackerGUID = viewBundle.getString("challengeTrackerGUID");
            challengeStartDate = viewBundle.getString("challengeStartDate");
            conversationKey = (UUID) viewBundle.get("conversationKey");
        }
        teamMemberChatPresenter = new TeamMemberChatPresenter(this, challengeGUID, teamId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != teamMemberChatPresenter)
            teamMemberChatPresenter.onResume();
    }

    @Override
    public void onStop() {
        // The bind flag is set when bindService is called, so a bind whose callback has not yet
        // arrived is still unbound here; the connection is closed only once a service was received.
        if (isServiceBindRequested) {
            unbindService(connection);
            isServiceBindRequested = false;
            isServiceConnectionBound = false;
            // teamChatService is set only by onServiceConnected, so the service connection is
            // closed and its foreground state dropped only when a service was actually received.
            if (teamChatService != null) {
                teamChatService.closeConnection();
                teamChatService.stopForeground(true);
            }
        }
        super.onStop();
    }

    @Override
    public void init() {
        recyclerViewTeamChat = findViewById(R.id.team_member_chat_recycler_view);
        editTextMessage = findViewById(R.id.team_member_chat_message_edit_text);
        textViewSend = findViewById(R.id.team_member_chat_send_text_view);
        swipeRefreshLayout = findViewById(R.id.team_member_chat_swipe_refresh_layout);
        // Created here and shared by setUpTeamChatAdapter and the refresh listener, so init must
        // run before any chat list is shown.
        layoutManager = new LinearLayoutManager(getActivityContext());
        textViewSend.setOnClickListener(v -> {
            // Whitespace-only input is ignored and the trimmed text is what gets posted. The field
            // is emptied only when the presenter calls clearInputField.
            if (!editTextMessage.getText().toString().trim().isEmpty())
                teamMemberChatPresenter.postMessage(editTextMessage.getText().toString().trim());
        });
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // With the reversed layout, the highest position is the oldest message at the top of
            // the screen, so a fetch runs only when the visible children reach the end of the
            // list. For example, 20 items with first visible position 12 and 8 children gives 12 +
            // 8 = 20 and fetches; with first visible position 5 the sum is 13, and the spinner is
            // just stopped.
            totalItems = layoutManager.getItemCount();
            scrolledItems = layoutManager.findFirstVisibleItemPosition();
            visibleItemCount = layoutManager.getChildCount();
            if ((visibleItemCount + scrolledItems) == totalItems) {
                teamMemberChatPresenter.fetchTeamChatDetail();
            } else {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        editTextMessage.addTextChangedListener(editMessageWatcher);
    }

    @Override
    public void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.alwayson_custom_toolbar);
        ((TextView) toolbar.findViewById(R.id.custom_toolbar_text_view_title)).setText(getString(R.string.txt_team_member_chat));
        toolbar.setNavigationIcon(R.drawable.arrow_left_disabled);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void handleTeamChatView(ArrayList<TeamChat> teamChatMessages) {
        // The first delivery builds the adapter and layout; later deliveries pass the new list to
        // the existing adapter, keeping the scroll setup.
        if (teamMemberChatAdapter == null) {
            setUpTeamChatAdapter(teamChatMessages);
        } else {
            teamMemberChatAdapter.setUpChatList(teamChatMessages);
        }
    }

    @Override
    public void handleErrorMessage() {
        loginUtility.displayCustomErrorToast(getActivityContext(), getString(R.string.txt_sorry), getString(R.string.txt_internal_server_error));
    }

    @Override
    public void clearInputField() {
        editTextMessage.setText("");
    }

    @Override
    public void handleTeamChatViewOnPostNewMessage(ArrayList<TeamChat> teamChatMessages) {
        // Unlike handleTeamChatView, this always builds a fresh adapter, so the list is rebuilt
        // after a post.
        setUpTeamChatAdapter(teamChatMessages);
    }

    private void setUpTeamChatAdapter(ArrayList<TeamChat> teamChatMessages) {
        // The same list object is kept, so later inserts from addNewTeamChatAtFirstIndex change it
        // in place.
        arrayListTeamChat = teamChatMessages;
        teamMemberChatAdapter = new TeamMemberChatAdapter(getActivityContext());
        // Reverse layout draws index 0 at the bottom, so a live message, which is inserted at
        // index 0, appears next to the input field.
        layoutManager.setReverseLayout(true);
        recyclerViewTeamChat.setLayoutManager(layoutManager);
        teamMemberChatAdapter.setUpChatList(teamChatMessages);
        recyclerViewTeamChat.setAdapter(teamMemberChatAdapter);
    }

    @Override
    public void setResultToHandleUnreadMessageStatus() {
        // Returns the same three keys that onCreate reads, so the calling screen can tell which
        // challenge's chat was opened.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("extraChallengeGuid", challengeGUID);
        resultIntent.putExtra("challengeTrackerGUID", trackerGUID);
        resultIntent.putExtra("challengeStartDate", challengeStartDate);
        setResult(RESULT_OK, resultIntent);
    }

    @Override
    public void updateNewTeamChat(final TeamChat teamChat) {
        // The list insert and the adapter update are posted together to the main thread, whichever
        // thread delivered the message.
        runOnUiThread(() -> {
            addNewTeamChatAtFirstIndex(teamChat);
            // If no adapter exists yet, this creates one from the list holding just this message.
            handleTeamChatView(arrayListTeamChat);
        });
    }

    @Override
    public void disableSwipeToRefresh() {
        // Null-checked because the presenter may call this before init has looked up the layout.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * handle the visibility of send option based on the input type of user
     */
    private final TextWatcher editMessageWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            // Trimmed like the click handler, so whitespace-only text both disables the send view
            // and greys it out.
            if (s.toString().trim().isEmpty()) {
                textViewSend.setEnabled(false);
                textViewSend.setTextColor(ContextCompat.getColor(getActivityContext(), R.color.alwayson_greyed));
            } else {
                textViewSend.setEnabled(true);
                textViewSend.setTextColor(ContextCompat.getColor(getActivityContext(), R.color.Dark_Blue));
            }
        }
    };

    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }

    @Override
    public void showProgress() {
        AlwaysOnUtilities.showProgressDialog(getActivityContext(), "", "");
    }


    @Override
    public void dismissProgress() {
        AlwaysOnUtilities.dismissProgressDialog(getActivityContext());
    }

    @Override
    public void startTeamChatService() {
        Intent intent = new Intent(getActivityContext(), TeamChatService.class);
        // UUID is Serializable, so it travels as a serializable extra under the same key name that
        // onCreate reads.
        intent.putExtra("conversationKey", conversationKey);
        // BIND_AUTO_CREATE creates the service if it is not running. The service instance is only
        // available later, in onServiceConnected.
        bindService(intent, connection, Context.BIND_AUTO_CREATE);
        isServiceBindRequested = true;
    }

    private void addNewTeamChatAtFirstIndex(TeamChat teamChatMessage) {
        // Copies into a LinkedList to prepend, then refills the original ArrayList so its identity
        // is kept. For example, [B, A] plus C becomes [C, B, A].
        LinkedList linkedList = new LinkedList(arrayListTeamChat);
        linkedList.addFirst(teamChatMessage);
        arrayListTeamChat.clear();
        arrayListTeamChat.addAll(linkedList);
        linkedList.clear();
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    /**
     * boolean check to check if the service is bound
     */
    private boolean isServiceConnectionBound = false;

    /**
     * boolean check to check if bindService has been called and not yet unbound
     */
    private boolean isServiceBindRequested = false;

    /**
     * Defines callbacks for service binding, passed to bindService()
     */
    private final ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // Bound to TeamChatService, cast the IBinder and get the TeamChatService instance
            TeamChatService.LocalBinder binder = (TeamChatService.LocalBinder) service;
            // The cast holds only for TeamChatService's own LocalBinder, whose getService returns
            // the service object itself.
            teamChatService = binder.getService();
            // From here on the service reports to the presenter, not to the activity.
            teamChatService.setTeamChatListener(teamMemberChatPresenter);
            isServiceConnectionBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // After this, onStop still unbinds and closes the connection.
            isServiceConnectionBound = false;
        }
    };
}
