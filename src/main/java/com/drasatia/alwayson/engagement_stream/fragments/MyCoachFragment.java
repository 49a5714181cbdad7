/*
 * Shows the member's coach. MyCoachPresenterImpl is created with the view and asked for coach info
 * on every resume. It answers through setCoachDetails, the certification and hours setters,
 * setContactCoach and showErrorMessage. Both message entries open CoachMessagesActivity. The
 * new-message entry shows only while the static unread count in AlwaysOnConstants is above zero.
 * Loading is shown with a skeleton layout rather than a dialog.
 */
package com.drasatia.alwayson.engagement_stream.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.databinding.ActivityMyCoachBinding;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.activities.CoachMessagesActivity;
import com.drasatia.alwayson.engagement_stream.presenters.MyCoachPresenterImpl;
import com.drasatia.alwayson.engagement_stream.views.IMyCoachView;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.services.ServicesModel.Coach;

/**
 * The member's coach (coaching dashboard tab): name, picture, certification and hours, with
 * calling the coach and the coach messages.
 */
public class MyCoachFragment extends Fragment implements IMyCoachView {

    private ActivityMyCoachBinding binding;
    private MyCoachPresenterImpl presenter;
    private Context mContext;

    public static MyCoachFragment newInstance() {
        return new MyCoachFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivityMyCoachBinding.inflate(inflater, container, false);
        // Sending a message and reading a new one open the same activity.
        binding.txtSendMessage.setOnClickListener(v -> startMessagingActivity());
        binding.txtNewMessageFromCoach.setOnClickListener(v -> startMessagingActivity());
        presenter = new MyCoachPresenterImpl(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume from the shared count. For example, 0 hides the entry and 3
        // shows it.
        binding.txtNewMessageFromCoach.setVisibility(AlwaysOnConstants.unread_message_count > 0 ? View.VISIBLE : View.GONE);
        presenter.getCoachInfo();
    }

    @Override
    public void setCoachDetails(Coach coach) {
        binding.txtMyCoach.setText(coach.getName());
        // The avatar value goes through ESUtility.getImagePath before Glide loads it.
        Glide.with(mContext).load(ESUtility.getImagePath(coach.getAvatar())).into(binding.imageMyCoach);
        // The coach block becomes visible only once details arrive.
        binding.myCoachLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCoachCertificateDetail() {
        binding.txtCertificationMyCoach.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCoachCertificateDetail() {
        binding.txtCertificationMyCoach.setVisibility(View.GONE);
    }

    @Override
    public void setCoachingHours(String coachingHours) {
        binding.txtTimeContactMyCoach.setText(coachingHours);
    }

    @Override
    public void setCoachCertifications(String coachCertifications) {
        binding.txtCertificationMyCoach.setText(coachCertifications);
    }

    /** The coach's phone number, dialled by "call now". */
    @Override
    public void setContactCoach(String coachPhone) {
        // Each call replaces the listener, so the last number passed is the one dialled. Until the
        // first call the button has no listener set here.
        binding.txtCallNow.setOnClickListener(v -> {
            try {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + coachPhone)));
            } catch (ActivityNotFoundException ex) {
                // Thrown when no installed app handles dialling.
                new LoginUtility().displayCustomErrorToast(mContext, getString(R.string.thats_weird), getString(R.string.txt_internal_server_error));
            }
        });
    }

    @Override
    public void showErrorMessage(String errorTitle, String errorMessage) {
        new LoginUtility().displayCustomErrorToast(mContext, errorTitle, errorMessage);
    }

    @Override
    public void startMessagingActivity() {
        startActivity(new Intent(mContext, CoachMessagesActivity.class));
    }

    @Override
    public void showProgress() {
        // The skeleton placeholder takes the place of a progress dialog.
        binding.myCoachSkeleton.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissProgress() {
        binding.myCoachSkeleton.setVisibility(View.GONE);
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
