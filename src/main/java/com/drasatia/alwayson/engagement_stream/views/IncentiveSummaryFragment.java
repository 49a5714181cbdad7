/*
 * Shows the program summary as HTML. onCreateView builds an IncentiveSummaryPresenter for the
 * "IncentiveType" argument, or null without arguments. Each onResume hands control to the
 * presenter, which sends the HTML to loadProgramSummaryContent and uses the progress and error
 * methods around it.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.drasatia.alwayson.apiservices.AlwaysOnVolleyConstants;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.databinding.FragmentIncentiveTabBinding;
import com.drasatia.alwayson.engagement_stream.presenters.IncentiveSummaryPresenter;

/**
 * Incentive tab "ProgramSummary": the incentive program's description.
 */
public class IncentiveSummaryFragment extends Fragment implements IIncentiveSummaryView {

    private FragmentIncentiveTabBinding binding;
    private IncentiveSummaryPresenter presenter;
    private Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Shows the shared internal-server-error message using the context saved in onAttach.
     */
    @Override
    public void displayServerError() {
        AlwaysOnVolleyConstants.showInternalServerErrorMessage(mContext);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentIncentiveTabBinding.inflate(inflater, container, false);
        // Built per view, so the presenter always writes into the current binding.
        presenter = new IncentiveSummaryPresenter(this, getArguments() == null ? null : getArguments().getString("IncentiveType"));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so the content can be fetched again on return.
        presenter.onResume();
    }

    @Override
    public void loadProgramSummaryContent(String summaryContent) {
        // A null base URL makes the WebView use "about:blank" as the base, so relative links and
        // images in the HTML do not resolve.
        binding.incentivesSummaryText.loadDataWithBaseURL(null, summaryContent, "text/html", "UTF-8", null);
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
        return mContext.getApplicationContext();
    }

    @Override
    public Context getActivityContext() {
        return mContext;
    }
}
