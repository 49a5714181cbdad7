/*
 * Lists the incentives the employer offers, while EFEligibleActivityPresenter drives every view
 * method. The fragment creates the presenter with itself as the view, sets a layout manager on the
 * list, and resumes the presenter each time the fragment resumes. The presenter then fills the
 * list and the how-to-earn title and description. It switches the mandatory note, the list, the
 * texts and the error message through paired show and hide methods.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drasatia.alwayson.common.AlwaysOnUtilities;

import com.drasatia.alwayson.databinding.EmployerFundedEligibleActivityParentLayoutBinding;
import com.drasatia.alwayson.engagement_stream.adapters.EFIEligibleActivitiesAdapter;
import com.drasatia.alwayson.engagement_stream.models.EFIncentive;
import com.drasatia.alwayson.engagement_stream.presenters.EFEligibleActivityPresenter;

import java.util.ArrayList;

/**
 * Employer-funded incentive tab "EligibleActivities": the incentives available and how to earn
 * them, marking the mandatory ones.
 */
public class EFEligibleActivityFragment extends Fragment implements EFEligibleActivityFragmentView {

    /**
     * Set in onCreateView; every view method writes through it, so none can run before that.
     */
    private EmployerFundedEligibleActivityParentLayoutBinding binding;
    private EFEligibleActivityPresenter presenter;
    /**
     * Host context from onAttach, used for the layout manager, the adapter and the progress
     * dialog.
     */
    private Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EmployerFundedEligibleActivityParentLayoutBinding.inflate(inflater, container, false);
        // A new presenter comes with each new view.
        presenter = new EFEligibleActivityPresenter(this);
        // The layout manager is set once; setAdapterForList only swaps the adapter.
        binding.employerFundedEligibleActivityRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is resumed on every resume, not only the first.
        presenter.onResume();
    }

    @Override
    public void setAdapterForList(ArrayList<EFIncentive> incentiveArrayList) {
        // A new adapter per result replaces the whole list.
        binding.employerFundedEligibleActivityRecyclerView.setAdapter(new EFIEligibleActivitiesAdapter(mContext, incentiveArrayList));
    }

    @Override
    public void showMandatoryIndicatorMessage() {
        binding.textMessageActivityIndicatorTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMandatoryIndicatorMessage() {
        // GONE, so the hidden note frees its space; each hide method here works the same way.
        binding.textMessageActivityIndicatorTextView.setVisibility(View.GONE);
    }

    @Override
    public void showRecyclerView() {
        binding.employerFundedEligibleActivityRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRecyclerView() {
        binding.employerFundedEligibleActivityRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void setHowToEarnIncentiveTitle(String title) {
        binding.textHowToEarnIncentivesTitle.setText(title);
    }

    @Override
    public void showHowToEarnIncentiveTitle() {
        binding.textHowToEarnIncentivesTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideHowToEarnIncentiveTitle() {
        binding.textHowToEarnIncentivesTitle.setVisibility(View.GONE);
    }

    @Override
    public void setHowToEarnIncentiveDescription(String description) {
        binding.textHowToEarnIncentivesDescription.setText(description);
    }

    @Override
    public void showHowToEarnIncentiveDescription() {
        binding.textHowToEarnIncentivesDescription.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideHowToEarnIncentiveDescription() {
        binding.textHowToEarnIncentivesDescription.setVisibility(View.GONE);
    }

    @Override
    public void showIncentiveInformationError() {
        // Shows only the error text; the list and the how-to-earn texts are switched by their own
        // calls.
        binding.textErrorMessageEmployerFundedEligibleActivity.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideIncentiveInformationError() {
        binding.textErrorMessageEmployerFundedEligibleActivity.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        // No title or message; dismissProgress closes it through the same context.
        AlwaysOnUtilities.showProgressDialog(mContext, "", "");
    }

    @Override
    public void dismissProgress() {
        AlwaysOnUtilities.dismissProgressDialog(mContext);
    }

    @Override
    public Context getAppContext() {
        // The application context, which outlives this fragment.
        return mContext.getApplicationContext();
    }

    @Override
    public Context getActivityContext() {
        return mContext;
    }
}
