/*
 * Hosts a connection's challenges. The profile arrives as JSON in the arguments and is parsed in
 * onCreate. onCreateView builds a presenter with this fragment and the profile, and onResume hands
 * control to it. The view methods below are what that presenter can call: a pager with active and
 * completed tabs, tab visibility, the toolbar title, or a single list that takes the pager's
 * place. nameOf is also used by both list fragments to name the connection in their detail extras.
 */
package com.drasatia.alwayson.connections.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.connections.presenter.ConnectionsChallengesParentPresenter;
import com.drasatia.alwayson.connections.presenter.ConnectionsChallengesParentPresenterImpl;
import com.drasatia.alwayson.connections.view.adapter.ConnectionsChallengesParentAdapter;
import com.drasatia.alwayson.databinding.FragmentChallengesParentBinding;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.ConnectionsProfile;
import com.google.gson.Gson;

/**
 * All challenges of a connected member: the active and completed tabs, or the one list the member
 * has when the other is empty.
 */
public class ConnectionsChallengesParentFragment extends Fragment implements ConnectionsChallengesParentView {
    /**
     * Same value as in the two list fragments.
     */
    private static final String PROFILE_KEY = "extraConnectionProfile";
    private ConnectionsProfile profile;
    private FragmentChallengesParentBinding binding;
    private ConnectionsChallengesParentPresenter presenter;

    public static ConnectionsChallengesParentFragment newInstance(ConnectionsProfile profile) {
        ConnectionsChallengesParentFragment fragment = new ConnectionsChallengesParentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PROFILE_KEY, new Gson().toJson(profile));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read back from the arguments, which a rotation or a restored process keeps.
        profile = new Gson().fromJson(requireArguments().getString(PROFILE_KEY), ConnectionsProfile.class);
    }

    /** The name a connection is shown under: the nickname, else the first name. */
    static String nameOf(ConnectionsProfile profile) {
        // A null or empty nickname falls back to the first name; a non-empty nickname wins even
        // when a first name exists.
        String nickname = profile.getNickname();
        return nickname == null || nickname.isEmpty() ? profile.getFirstName() : nickname;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChallengesParentBinding.inflate(inflater, container, false);
        // Built with each new view, so it always holds the current binding's fragment.
        // onCreateView runs before onResume, so presenter is set when onResume uses it.
        presenter = new ConnectionsChallengesParentPresenterImpl(this, profile);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void setupViewPager(ConnectionsProfile profile) {
        // The child fragment manager makes the pages belong to this fragment.
        binding.viewPager.setAdapter(new ConnectionsChallengesParentAdapter(getChildFragmentManager(), profile));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Texts are set after setupWithViewPager, which rebuilds the tabs from the adapter. The
        // adapter must give at least two pages for these indexes to exist.
        binding.tabLayout.getTabAt(0).setText(R.string.txt_active_challenges);
        binding.tabLayout.getTabAt(1).setText(R.string.txt_completed_challenges);
    }

    @Override
    public void showTabLayout() {
        binding.tabLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTabLayout() {
        binding.tabLayout.setVisibility(View.GONE);
    }

    @Override
    public void setProfileName(String name) {
        // The name is formatted into connections_profile_challenges and set as the host activity's
        // toolbar title.
        ESUtility.setToolBarTitle(getContext(), getActivity(), getString(R.string.connections_profile_challenges, name));
    }

    @Override
    public void showOnlyActiveChallenges(ConnectionsProfile profile) {
        showOnly(ConnectionsChallengesActiveFragment.newInstance(profile));
    }

    @Override
    public void showOnlyCompleteChallenges(ConnectionsProfile profile) {
        showOnly(ConnectionsChallengesCompleteFragment.newInstance(profile));
    }

    /**
     * Hides the pager and puts one list into tab_relative_layout instead. commitAllowingStateLoss
     * runs even after the state is saved, at the price that this change may be missing after a
     * restore.
     */
    private void showOnly(Fragment list) {
        binding.viewPager.setVisibility(View.GONE);
        getChildFragmentManager().beginTransaction().replace(R.id.tab_relative_layout, list).commitAllowingStateLoss();
    }
}
