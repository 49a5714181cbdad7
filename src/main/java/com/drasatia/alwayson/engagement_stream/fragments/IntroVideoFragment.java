/*
 * Shows a program's intro video thumbnail, lets the member play the video, and then lets them get
 * started. The program is read from the arguments under DSGPUtility's program key and handed to
 * IntroVideoPresenterImpl, together with whether this is a first creation. The presenter drives
 * the view through setThumbnail, enablePlay, playVideo and launchIntermediatePage. Playing enables
 * the get-started button, which opens FanButtonContentActivity on the enrolment screen with the
 * same program and closes this screen. If the intermediate info screen returns anything but
 * RESULT_OK, the host activity is finished.
 */
package com.drasatia.alwayson.engagement_stream.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.databinding.ProgramIntroVideoLayoutBinding;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DigitalSelfGuidedProgramModel;
import com.drasatia.alwayson.engagement_stream.presenters.IntroVideoPresenterImpl;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.views.DSGPIntermediateInfoActivity;
import com.drasatia.alwayson.engagement_stream.views.IIntroVideoView;

/**
 * The intro video of an interactive program ("programIntroVideoView", the program in the
 * arguments), shown before the member enrols; "get started" opens the enrolment.
 */
public class IntroVideoFragment extends Fragment implements IIntroVideoView {

    private ProgramIntroVideoLayoutBinding binding;
    private IntroVideoPresenterImpl presenter;
    private DigitalSelfGuidedProgramModel programModel;
    private Context mContext;
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches the started state.
     */
    private final ActivityResultLauncher<Intent> intermediatePage = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // A cancelled or any other non-OK result closes the host activity. getActivity is
                // checked because the fragment may be detached by then.
                if (result.getResultCode() != Activity.RESULT_OK && getActivity() != null) {
                    getActivity().finish();
                }
            });

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ProgramIntroVideoLayoutBinding.inflate(inflater, container, false);
        // requireArguments throws if the fragment was created without arguments.
        programModel = requireArguments().getParcelable(DSGPUtility.getPROGRAM_DATA_KEY());
        // savedInstanceState == null tells the presenter this is a fresh start rather than a
        // restore.
        presenter = new IntroVideoPresenterImpl(this, savedInstanceState == null);
        // Listeners are wired before the presenter runs, so its enable calls act on views that are
        // ready.
        setUpComponents();
        presenter.onResume(programModel);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume from the program's title. A null programModel here would
        // throw.
        ESUtility.setToolBarTitle(mContext, getActivity(), programModel.getTitle());
    }

    @Override
    public void setUpComponents() {
        // Play stays disabled until the presenter calls enablePlay.
        binding.thumbnailContainer.setEnabled(false);
        binding.thumbnailContainer.setOnClickListener(v -> presenter.playVideo());
        binding.programIntroVideoGetStartedCta.setOnClickListener(v -> {
            // Passes the enrolment screen key and the same program, then finishes the host so back
            // does not return here.
            startActivity(new Intent(mContext, FanButtonContentActivity.class)
                    .putExtra(ESUtility.KEY_SELECTED_ITEM, ESUtility.PROGRAM_ENROLLMENT_FRAGMENT_KEY)
                    .putExtra(DSGPUtility.getPROGRAM_DATA_KEY(), programModel));
            requireActivity().finish();
        });
    }

    @Override
    public void setThumbnail(String videoThumbnailUrl) {
        Glide.with(mContext).load(videoThumbnailUrl).into(binding.imageVideoThumbnail);
    }

    @Override
    public void playVideo(String videoUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(videoUrl), "video/*");
        // Starts the player only if some activity resolves the intent, so startActivity is not
        // called with no handler.
        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
            startActivity(intent);
        }
        // Enabled whether or not a player was found.
        enableGetStartedCTA();
    }

    @Override
    public void launchIntermediatePage() {
        // The outcome arrives in the intermediatePage callback.
        intermediatePage.launch(new Intent(mContext, DSGPIntermediateInfoActivity.class));
    }

    @Override
    public void enablePlay() {
        binding.thumbnailContainer.setEnabled(true);
    }

    @Override
    public void enableGetStartedCTA() {
        binding.programIntroVideoGetStartedCta.setEnabled(true);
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
