/*
 * Lists the user's active challenges from a challenge list passed in the launch intent, and
 * forwards quit requests to ViewAllActiveChallengesPresenter. onCreate requires the
 * "activeChallengeDetails" extra, then creates the presenter with that list and the
 * device-connected flag and starts it at once. The IViewAllActiveChallengesView methods below are
 * the presenter's callbacks for the toolbar, list, progress and errors. Quit requests arrive as
 * QuitChallengeEvent posts on the default EventBus, and the activity stays registered for them
 * from onCreate until onDestroy.
 */
package com.drasatia.alwayson.engagement_stream.activities;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.adapters.ActiveChallengesVerticalAdapter;
import com.drasatia.alwayson.engagement_stream.events.QuitChallengeEvent;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.presenters.ViewAllActiveChallengesPresenter;
import com.drasatia.alwayson.engagement_stream.views.IViewAllActiveChallengesView;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.login.TimeoutActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
Developer Notes

ViewAllActiveChallengesActivity is used to display all the challenges currently active for the current user.
User can quit an individual challenge from this view.
ViewAllActiveChallengesPresenter handles the business logic and UI update for this activity.
This activity uses ActiveChallengesVerticalAdapter to populate data in the recycler view.
 */
public class ViewAllActiveChallengesActivity extends TimeoutActivity implements IViewAllActiveChallengesView {

    private final LoginUtility loginUtility = new LoginUtility();
    private ViewAllActiveChallengesPresenter viewAllActiveChallengesPresenter;
    private RecyclerView recyclerViewActiveChallenges;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_all_active_challenges);
        recyclerViewActiveChallenges = findViewById(R.id.view_all_active_challenges_recycler_view);
        Bundle bundle = getIntent().getExtras();
        // Without the challenge list the screen closes. finish only schedules the close, so the
        // EventBus registration below still runs, and the presenter stays null.
        if (bundle != null && bundle.containsKey("activeChallengeDetails")) {
            ArrayList<Challenge> challengeDetail = bundle.getParcelableArrayList("activeChallengeDetails");
            // Defaults to false when the flag was not sent.
            boolean isDeviceConnected = bundle.getBoolean("isDeviceConnected", false);
            viewAllActiveChallengesPresenter = new ViewAllActiveChallengesPresenter(this, challengeDetail, isDeviceConnected);
            // Started here rather than in onResume, so it runs once per activity instance and not
            // on every return to the screen.
            viewAllActiveChallengesPresenter.onResume();
        } else
            finish();

        // The isRegistered check prevents a second registration, which EventBus rejects with an
        // exception.
        if (EventBus.getDefault() != null && !EventBus.getDefault().isRegistered(ViewAllActiveChallengesActivity.this)) {
            EventBus.getDefault().register(ViewAllActiveChallengesActivity.this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus stops holding this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(ViewAllActiveChallengesActivity.this);
    }

    @Override
    public void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.alwayson_custom_toolbar);
        TextView txtViewTitle = toolbar.findViewById(R.id.custom_toolbar_text_view_title);
        txtViewTitle.setText(getString(R.string.txt_active_challenges));
        toolbar.setNavigationIcon(R.drawable.arrow_left_disabled);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }

    @Override
    public void showProgress() {
        AlwaysOnUtilities.showProgressDialog(getActivityContext(), null, getResources().getString(R.string.please_wait));
    }

    @Override
    public void dismissProgress() {
        AlwaysOnUtilities.dismissProgressDialog(getActivityContext());
    }

    @Override
    public void showError() {
        loginUtility.displayCustomErrorToast(getActivityContext(), getString(R.string.txt_hmm), getString(R.string.txt_internal_server_error));
    }

    @Override
    public void setUpActiveChallenges(ArrayList<Challenge> arrayListActiveChallenges, boolean isDeviceConnected) {
        // Each call builds a new layout manager and adapter, replacing whatever list was shown
        // before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivityContext());
        ActiveChallengesVerticalAdapter activeChallengesVerticalAdapter = new ActiveChallengesVerticalAdapter(arrayListActiveChallenges, isDeviceConnected);
        recyclerViewActiveChallenges.setLayoutManager(layoutManager);
        recyclerViewActiveChallenges.setAdapter(activeChallengesVerticalAdapter);
    }

    /**
     * EventBus delivers this on the main thread whatever thread posted the event, so the
     * presenter's quit handling runs there too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuitChallengeEvent quitChallengeEvent) {
        viewAllActiveChallengesPresenter.onQuitChallenge(quitChallengeEvent.challenge);
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

}
