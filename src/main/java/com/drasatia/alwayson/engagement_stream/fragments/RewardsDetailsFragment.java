/*
 * Acts as the passive view of RewardsDetailsPresenter, which is built in onCreateView with the
 * optional tab key from the arguments. The presenter calls the RewardsDetailView methods:
 * setUpComponents wires Redeem and the spinner, setUpSubPrograms fills the spinner, and
 * setSpinnerPosition chooses a tab. setUpFragmentView swaps that tab's fragment into the
 * placeholder, and the show and hide pairs lay out the header. Spinner choices go back to the
 * presenter as positions. The context saved in onAttach serves the adapter, toolbar, progress
 * dialog and error message.
 */
package com.drasatia.alwayson.engagement_stream.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.AlwaysOnVolleyConstants;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.databinding.ActivityLayoutRewardsDetailsBinding;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.presenters.RewardsDetailsPresenter;
import com.drasatia.alwayson.engagement_stream.views.RewardsDetailView;

import java.util.ArrayList;

/**
 * Rewards ("Rewards", argument "tab_name"): the incentive program's name and value, a redeem
 * button, and a picker of the incentive tabs (summary, eligible activities, history,
 * achievements), the chosen one shown below.
 */
public class RewardsDetailsFragment extends Fragment implements RewardsDetailView {

    private ActivityLayoutRewardsDetailsBinding binding;
    private RewardsDetailsPresenter presenter;
    /**
     * Set in onAttach and never cleared, so it keeps pointing at the activity the fragment last
     * attached to.
     */
    private Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivityLayoutRewardsDetailsBinding.inflate(inflater, container, false);
        // No arguments, or no entry under SELECT_TAB_NAME, gives the presenter a null tab key.
        String tabKey = getArguments() == null ? null : getArguments().getString(ESUtility.SELECT_TAB_NAME);
        presenter = new RewardsDetailsPresenter(this, null, tabKey);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is asked to do its work on every resume.
        presenter.onResume();
    }

    @Override
    public void setUpComponents() {
        binding.activityRewardsTextViewRedeem.setOnClickListener(v -> presenter.onRedeemTapped());
        // Positions reported here index the list last given to setUpSubPrograms; onNothingSelected
        // does nothing, so the shown tab stays.
        binding.activityRewardsSpinnerSubProgram.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                presenter.onSubProgramItemSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void setUpFragmentView(@NonNull Fragment fragment) {
        // commitAllowingStateLoss lets the replace run even after the state is saved, instead of
        // throwing IllegalStateException, at the cost of the change possibly not being restored.
        getChildFragmentManager().beginTransaction().replace(R.id.incentive_fragment_place_holder, fragment).commitAllowingStateLoss();
    }

    @Override
    public void setUpToolbar(@NonNull String title) {
        ESUtility.setToolBarTitle(mContext, getActivity(), title);
    }

    @Override
    public void setRewardsValueText(@NonNull String rewardsValue) {
        binding.activityRewardsTextViewRewardValue.setText(rewardsValue);
    }

    @Override
    public void setAdditionalRewardsText(@NonNull String additionalRewardsText) {
        binding.activityRewardsTextViewProgramText.setText(additionalRewardsText);
    }

    @Override
    public void setProgramNameText(@NonNull String programName) {
        binding.activityRewardsTextViewProgramName.setText(programName);
    }

    @Override
    public void displayServerError() {
        AlwaysOnVolleyConstants.showInternalServerErrorMessage(mContext);
    }

    @Override
    public void loadRedeemURL(@NonNull String redeemUrl) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(redeemUrl)));
    }

    @Override
    public void launchRedeemDialog() {
        // Shows no dialog itself; it hands back to the presenter to fetch the redeem detail.
        presenter.fetchRedeemDetail();
    }

    @Override
    public void setUpSubPrograms(@NonNull ArrayList<String> arrayListSubPrograms) {
        // Spinner positions follow the list order: for ["Summary", "History"], choosing History
        // reports position 1.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, arrayListSubPrograms);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.activityRewardsSpinnerSubProgram.setAdapter(adapter);
    }

    @Override
    public void setSpinnerPosition(int index) {
        // When index differs from the shown position, the listener also fires later for it, so
        // onSubProgramItemSelected can receive the same index twice.
        binding.activityRewardsSpinnerSubProgram.setSelection(index);
        // Selecting the shown position again fires no selection event, so the tab is shown here.
        presenter.onSubProgramItemSelected(index);
    }

    @Override
    public void showRewardsValue() {
        binding.activityRewardsTextViewRewardValue.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRewardsValue() {
        // GONE rather than INVISIBLE, so each hidden header part takes no space; the three other
        // hide methods do the same.
        binding.activityRewardsTextViewRewardValue.setVisibility(View.GONE);
    }

    @Override
    public void showAdditionalRewardsText() {
        binding.activityRewardsTextViewProgramText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAdditionalRewardsText() {
        binding.activityRewardsTextViewProgramText.setVisibility(View.GONE);
    }

    @Override
    public void showProgramName() {
        binding.activityRewardsTextViewProgramName.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgramName() {
        binding.activityRewardsTextViewProgramName.setVisibility(View.GONE);
    }

    @Override
    public void showRedeemButton() {
        binding.activityRewardsTextViewRedeem.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRedeemButton() {
        binding.activityRewardsTextViewRedeem.setVisibility(View.GONE);
    }

    /**
     * From an empty history tab: shows the eligible activities tab.
     */
    public void showEligibleActivities() {
        // Declared here rather than in RewardsDetailView; which tab it shows is up to
        // handleEmptyHistoryDataTap.
        presenter.handleEmptyHistoryDataTap();
    }

    @Override
    public void showProgress() {
        AlwaysOnUtilities.showProgressDialog(mContext, "", "");
    }

    @Override
    public void dismissProgress() {
        AlwaysOnUtilities.dismissProgressDialog(mContext);
    }

    @Override
    public Context getAppContext() {
        // Needs onAttach to have run first, or mContext is null.
        return mContext.getApplicationContext();
    }

    @Override
    public Context getActivityContext() {
        return mContext;
    }
}
