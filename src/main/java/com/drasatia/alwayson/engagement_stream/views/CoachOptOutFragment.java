/*
 * Presents the opt-out prompt and leaves its logic to CoachOptOutPresenterImpl, which drives the
 * screen through the ICoachOptOutView callbacks. newInstance stores the model as a parcelable
 * under the presenter's key. onCreateView reads it back to build the presenter and wires both
 * choices to presenter.postResponse.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.databinding.FragmentCoachOptOutBinding;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.CoachOptOutModel;
import com.drasatia.alwayson.engagement_stream.presenters.CoachOptOutPresenterImpl;
import com.drasatia.alwayson.engagement_stream.presenters.ICoachOptOutPresenter;

/**
 * The coaching opt-out prompt shown after the health assessment: the content, a button that keeps
 * the member in coaching and a link that opts out. Either choice is posted and the screen closes.
 */
public class CoachOptOutFragment extends Fragment implements ICoachOptOutView {
    private FragmentCoachOptOutBinding binding;
    private CoachOptOutPresenterImpl presenter;

    /**
     * Use this factory rather than the constructor, because onCreateView calls requireArguments,
     * which throws when no arguments were set.
     */
    public static CoachOptOutFragment newInstance(CoachOptOutModel coachOptOutModel) {
        CoachOptOutFragment fragment = new CoachOptOutFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ICoachOptOutPresenter.COACH_OPT_OUT_KEY, coachOptOutModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCoachOptOutBinding.inflate(inflater, container, false);
        // getParcelable returns null when the key is missing, and the presenter then receives that
        // null.
        presenter = new CoachOptOutPresenterImpl(this, requireArguments().getParcelable(ICoachOptOutPresenter.COACH_OPT_OUT_KEY));
        // The call-to-action text posts false (stays in coaching) and the link posts true (opts
        // out).
        binding.coachOptOutCtaText.setOnClickListener(v -> presenter.postResponse(false));
        binding.coachOptOutLinkText.setOnClickListener(v -> presenter.postResponse(true));
        return binding.getRoot();
    }

    @Override
    public void setContent(String currentContent) {
        // The content is HTML, which is turned into styled text for a text view.
        binding.coachOptOutContentWebview.setText(ESUtility.fromHtml(currentContent));
    }

    @Override
    public void setLinkText(String linkText) {
        binding.coachOptOutLinkText.setText(linkText);
    }

    @Override
    public void setCTAText(String currentContent) {
        binding.coachOptOutCtaText.setText(currentContent);
    }

    @Override
    public void dismissView() {
        // Closing finishes the whole host activity, not just this fragment.
        requireActivity().finish();
    }

    @Override
    public void setUpToolbar(String openFrom) {
        // The openFrom value becomes the activity title as given.
        requireActivity().setTitle(openFrom);
    }

    @Override
    public void showProgress() {
        // The require calls throw IllegalStateException if the fragment is not attached when the
        // presenter calls back.
        AlwaysOnUtilities.showProgressDialog(requireContext(), "", "");
    }

    @Override
    public void dismissProgress() {
        AlwaysOnUtilities.dismissProgressDialog(requireContext());
    }

    @Override
    public Context getAppContext() {
        return requireContext().getApplicationContext();
    }

    @Override
    public Context getActivityContext() {
        return requireActivity();
    }
}
