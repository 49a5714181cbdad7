/*
 * Shows one connection's profile and its shared items. The actor id that newInstance stores in the
 * arguments is read in onCreateView to build the presenter. The presenter is bound to this
 * fragment, told of every onResume, and then fills the screen through the show, hide, set and
 * navigate methods below. The view-all buttons and both adapters are handed the presenter, and it
 * picks the destination. Detail screens start as activities with the connection's data in extras.
 * The two view-all lists replace this fragment in its container, with the actor id added to their
 * arguments.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.connections.view.ConnectionsInactiveChallengeDetailActivity;
import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.databinding.FragmentConnectionsProfileBinding;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.adapters.ConnectionsChallengeAdapter;
import com.drasatia.alwayson.engagement_stream.adapters.ConnectionsTrackerAdapter;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.models.ConnectionsProfile;
import com.drasatia.alwayson.engagement_stream.models.TrackersConfiguredList;
import com.drasatia.alwayson.engagement_stream.presenters.ConnectionsProfilePresenter;
import com.drasatia.alwayson.engagement_stream.presenters.ConnectionsProfilePresenterImpl;
import com.drasatia.alwayson.login.LoginUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * A connection's profile (argument: its actor id): name, picture and status, and what the
 * connection shares: active and completed challenges and trackers, each with "view all".
 */
public class ConnectionsProfileFragment extends ConnectionsProfileSubView {

    /**
     * Key for the connection's actor id. open() also writes it into the arguments of each fragment
     * it opens, under this same key.
     */
    private static final String ACTOR_ID_KEY = "extraConnectionActorId";

    /**
     * Pager state for the active and completed challenges. Each index follows page selections, and
     * each count is set to the list size when that list is shown. All four start at 0, so they
     * hold defined values before any data arrives.
     */
    public final MutableLiveData<Integer> mChallengesPageIndicatorActivePageIndex = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> mChallengesPageIndicatorPageCount = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> mCompletedChallengePagerIndicatorActivePageIndex = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> mCompletedChallengePagerIndicatorPageCount = new MutableLiveData<>(0);

    private FragmentConnectionsProfileBinding binding;
    private ConnectionsProfilePresenter presenter;

    /**
     * Create the fragment here. onCreateView calls requireArguments(), which throws if no
     * arguments bundle was set.
     */
    public static ConnectionsProfileFragment newInstance(int connectionActorId) {
        ConnectionsProfileFragment fragment = new ConnectionsProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ACTOR_ID_KEY, connectionActorId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentConnectionsProfileBinding.inflate(inflater, container, false);
        // A new presenter is built each time the view is created. The click listeners below read
        // the presenter field when tapped.
        presenter = new ConnectionsProfilePresenterImpl(requireArguments().getInt(ACTOR_ID_KEY));
        presenter.bindView(this);
        binding.connectionsProfileChallengesViewAll.setOnClickListener(v -> presenter.onChallengeViewAllButtonClicked());
        binding.connectionsProfileTrackersViewAll.setOnClickListener(v -> presenter.onTrackerViewAllButtonClicked());
        // Only page selection is tracked. Swiping to the third active challenge sets the index to
        // 2.
        binding.connectionsProfileActiveChallengesViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mChallengesPageIndicatorActivePageIndex.setValue(position);
            }
        });
        binding.connectionsProfileCompletedChallengesViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCompletedChallengePagerIndicatorActivePageIndex.setValue(position);
            }
        });
        // Runs after both pager listeners are attached. It is given this fragment, whose public
        // LiveData fields hold the indicator state, and the root view.
        ConnectionsProfileFragmentExtensionsKt.setupPagerIndicators(this, binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is told on every resume, including when this fragment comes back from the
        // back stack or a detail activity closes.
        presenter.onResume();
    }

    /**
     * Replaces this fragment inside its own container (getId()) and adds the transaction to the
     * back stack, so Back returns to the profile.
     */
    private void open(Fragment fragment) {
        // The actor id joins the arguments the fragment was made with (the challenges' profile).
        Bundle bundle = fragment.getArguments() == null ? new Bundle() : fragment.getArguments();
        // The existing bundle is kept, so arguments from the fragment's own factory survive. Only
        // this one key is added, or overwritten if already present.
        bundle.putInt(ACTOR_ID_KEY, requireArguments().getInt(ACTOR_ID_KEY));
        fragment.setArguments(bundle);
        getParentFragmentManager().beginTransaction().replace(getId(), fragment).addToBackStack(null).commit();
    }

    @Override
    public void showLoadingIndicator() {
        // Hides the "nothing shared" text, so text from an earlier result is not on screen while
        // loading.
        binding.connectionsProfileNothingShared.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingIndicator() {
    }

    @Override
    public void showError() {
        // The same fixed error title and message appear whatever failed.
        new LoginUtility().displayCustomErrorToast(getContext(), getString(R.string.txt_hmm), getString(R.string.txt_internal_server_error));
    }

    @Override
    public void setProfileName(String name) {
        binding.connectionsProfileName.setText(name);
        // The name also becomes the toolbar title of the hosting activity.
        ESUtility.setToolBarTitle(getContext(), getActivity(), name);
    }

    @Override
    public void setProfileAvatar(String imageUrl) {
        Glide.with(this).load(imageUrl).into(binding.connectionsProfileAvatar);
    }

    @Override
    public void setProfileStatusMessage(String message) {
        binding.connectionsProfileStatusMessage.setText(message);
    }

    @Override
    public void showTrackers(List<TrackersConfiguredList> trackers) {
        binding.connectionsProfileTrackersContainer.setVisibility(View.VISIBLE);
        // Trackers are laid out two per row.
        binding.connectionsProfileTrackersRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapter is handed the presenter along with the list.
        binding.connectionsProfileTrackersRecycler.setAdapter(new ConnectionsTrackerAdapter(getContext(), presenter, trackers));
    }

    @Override
    public void hideTrackers() {
        binding.connectionsProfileTrackersContainer.setVisibility(View.GONE);
    }

    @Override
    public void showNothingSharedText() {
        binding.connectionsProfileNothingShared.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNothingSharedText() {
        binding.connectionsProfileNothingShared.setVisibility(View.GONE);
    }

    @Override
    public void showChallenges(List<Challenge> challenges) {
        binding.connectionsProfileActiveChallengesContainer.setVisibility(View.VISIBLE);
        // The adapter gets a copy of the list, so later changes to the caller's list don't reach
        // the pager. The count is then set to the list size; for example, 4 challenges give a
        // count of 4.
        binding.connectionsProfileActiveChallengesViewPager.setAdapter(new ConnectionsChallengeAdapter(getContext(), new ArrayList<>(challenges), presenter));
        mChallengesPageIndicatorPageCount.setValue(challenges.size());
    }

    @Override
    public void showCompletedChallenges(List<Challenge> completedChallenges) {
        binding.connectionsProfileCompletedChallengesContainer.setVisibility(View.VISIBLE);
        // Same as the active pager, but it writes its own indicator count.
        binding.connectionsProfileCompletedChallengesViewPager.setAdapter(new ConnectionsChallengeAdapter(getContext(), new ArrayList<>(completedChallenges), presenter));
        mCompletedChallengePagerIndicatorPageCount.setValue(completedChallenges.size());
    }

    @Override
    public void navigateToTracker(int connectionActorId, String connectionUserId, String connectionName, TrackersConfiguredList tracker) {
        // Extra keys are literals. "extraConnectionActorId" is the same string as ACTOR_ID_KEY.
        // The tracker is sent only by its GUID.
        startActivity(new Intent(getContext(), ConnectionsTrackerDetailActivity.class)
                .putExtra("extraConnectionActorId", connectionActorId)
                .putExtra("extraConnectionUserId", connectionUserId)
                .putExtra("extraConnectionName", connectionName)
                .putExtra("TrackerGuId", tracker.getGuid()));
    }

    @Override
    public void navigateToActiveChallenge(String connectionUserId, String connectionName, Challenge challenge, String imageUrl) {
        // Unlike the tracker screen, no actor id is sent. The challenge goes by its GUID and its
        // tracker's GUID.
        startActivity(new Intent(getContext(), ConnectionsActiveChallengeDetailActivity.class)
                .putExtra("extraConnectionUserId", connectionUserId)
                .putExtra("extraConnectionName", connectionName)
                .putExtra("extraConnectionAvatarURL", imageUrl)
                .putExtra("challengeId", challenge.getGuid())
                .putExtra("challengeTrackerGUID", challenge.getTrackerGuid()));
    }

    @Override
    public void navigateToCompletedChallenge(String connectionUserId, String connectionName, Challenge challenge, String imageUrl) {
        // The completed screen takes the challenge GUID under "challenge_id", not "challengeId" as
        // the active screen does.
        startActivity(new Intent(getContext(), ConnectionsCompletedChallengeDetailActivity.class)
                .putExtra("extraConnectionUserId", connectionUserId)
                .putExtra("extraConnectionName", connectionName)
                .putExtra("extraConnectionAvatarURL", imageUrl)
                .putExtra("challenge_id", challenge.getGuid()));
    }

    @Override
    public void navigateToAllChallenges(ConnectionsProfile connectionsProfile) {
        // The whole profile goes to the challenges parent fragment, and open() then adds the actor
        // id to its arguments.
        open(com.drasatia.alwayson.connections.view.ConnectionsChallengesParentFragment.newInstance(connectionsProfile));
    }

    @Override
    public void navigateToInactiveChallengeDetail(String connectionName, Challenge challenge) {
        // The challenge travels through shared preferences instead of the intent, so it has to be
        // stored before the activity starts.
        new ChallengesUtility().storeSelectedChallengeToSharedPreferences(getContext(), challenge);
        startActivity(new Intent(getContext(), ConnectionsInactiveChallengeDetailActivity.class)
                .putExtra("extraConnectionName", connectionName));
    }

    @Override
    public void navigateToAllTrackers() {
        // The trackers list gets only the actor id, which open() adds.
        open(new ConnectionsTrackersFragment());
    }
}
