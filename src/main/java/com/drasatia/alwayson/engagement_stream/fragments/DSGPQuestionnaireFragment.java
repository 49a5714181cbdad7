/*
 * Shows one assessment question with its answer input and saves the answer through
 * DSGPQuestionnairePresenterImpl. The presenter reads the fragment arguments in onResume and
 * pushes back the question text and an answer view built elsewhere. It reports the outcome through
 * a success toast, a program completion toast or a server error. Both success paths end by
 * refreshing the assessment pager through the static
 * DSGPAssessmentBaseFragment.updateStaticPagerView.
 */
package com.drasatia.alwayson.engagement_stream.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.AlwaysOnVolleyConstants;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.databinding.FragmentDsgpQuestionnaireLayoutBinding;
import com.drasatia.alwayson.engagement_stream.models.incentive_model.Incentive;
import com.drasatia.alwayson.engagement_stream.presenters.DSGPQuestionnairePresenterImpl;
import com.drasatia.alwayson.engagement_stream.views.IDSGPQuestionnaireView;
import com.drasatia.alwayson.login.LoginUtility;

/** Assessment page: the program's questionnaire, one question with its answer choices. */
public class DSGPQuestionnaireFragment extends Fragment implements IDSGPQuestionnaireView {

    private FragmentDsgpQuestionnaireLayoutBinding binding;
    private DSGPQuestionnairePresenterImpl presenter;
    private Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDsgpQuestionnaireLayoutBinding.inflate(inflater, container, false);
        presenter = new DSGPQuestionnairePresenterImpl(this);
        // Listeners are set before presenter.onResume, so the finish button already saves even if
        // the presenter fills the page at once.
        setUpComponents();
        presenter.onResume(requireArguments());
        return binding.getRoot();
    }

    @Override
    public void setUpComponents() {
        binding.finishAssessmentCta.setOnClickListener(v -> presenter.saveAnswer());
    }

    @Override
    public void displayQuestionText(String questionText) {
        binding.dsgpSurveyQuestionText.setText(questionText);
    }

    @Override
    public void displayAnswerView(View answerView) {
        // Clearing first keeps a single answer view when the presenter sends a new one; a null
        // view leaves the container empty.
        binding.questionInputContainer.removeAllViews();
        if (answerView != null) {
            binding.questionInputContainer.addView(answerView);
        }
    }

    @Override
    public void displayProgramCompletionAlert(Incentive incentive) {
        // The incentive argument is not read; the alert is the same toast style as a saved
        // assessment, with a completion message.
        new LoginUtility().displayCustomSuccessToast(mContext, getString(R.string.txt_success), getString(R.string.txt_program_completed));
        finishAssessment();
    }

    @Override
    public void finishAssessment() {
        // The static call means no instance of the base fragment is passed here; the refresh runs
        // once after each toast.
        DSGPAssessmentBaseFragment.updateStaticPagerView();
    }

    @Override
    public boolean isFragmentAttachedToWindow() {
        // False before the first onCreateView, since binding is only set there, or when the
        // fragment is not added to an activity.
        return isAdded() && binding != null;
    }

    @Override
    public void displayConfirmationToast() {
        new LoginUtility().displayCustomSuccessToast(mContext, getString(R.string.txt_success), getString(R.string.txt_assessment_saved));
        finishAssessment();
    }

    @Override
    public void displayServerError() {
        AlwaysOnVolleyConstants.showInternalServerErrorMessage(mContext);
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
