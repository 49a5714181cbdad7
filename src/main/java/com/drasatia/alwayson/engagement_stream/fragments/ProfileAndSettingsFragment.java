/*
 * Builds the profile and settings screen in onCreateView. Each settings row gets a title and a tap
 * that starts its activity, and the log-out text starts a LogoutTask. The profile name, avatar and
 * status arrive through two LiveData streams from ProfileAndSettingsViewModel. The status observer
 * caches the message and the shared value in fields. editStatusMessage hands those fields to the
 * bottom sheet, and onStatusMessagePostTapped overwrites them when the sheet confirms. On every
 * resume the view model is asked to refresh and to fetch the status again, so changes made in the
 * opened activities show on return.
 */
package com.drasatia.alwayson.engagement_stream.fragments;

import com.drasatia.alwayson.features.profile.presentation.ProfileActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.asynchronoustasks.LogoutTask;
import com.drasatia.alwayson.databinding.ItemProfileAndSettingBinding;
import com.drasatia.alwayson.databinding.LayoutProfileAndSettingsBinding;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity;
import com.drasatia.alwayson.engagement_stream.challenges.teamchat.ProfileAndSettingsViewModel;
import com.drasatia.alwayson.engagement_stream.profile.agreements.UserAgreementActivity;
import com.drasatia.alwayson.engagement_stream.profile.app_information.AppInfoActivity;
import com.drasatia.alwayson.engagement_stream.profile.security.SecuritySettingsActivity;
import com.drasatia.alwayson.engagement_stream.views.BottomSheetStatusUpdateView;
import com.drasatia.alwayson.engagement_stream.views.IStatusMessageUpdateConfirm;
import com.drasatia.alwayson.pushnotifications.NotificationSettingsActivity;
import com.drasatia.alwayson.pushnotifications.SupportActivity;

/**
 * The member's profile (picture, name, status message) and the settings sections: security,
 * notifications, devices, user agreements, support, app information and log out.
 */
public class ProfileAndSettingsFragment extends Fragment implements IStatusMessageUpdateConfirm {
    /**
     * Replaced on each onCreateView; the observers and the sheet callback write through whichever
     * binding is current.
     */
    private LayoutProfileAndSettingsBinding binding;
    private ProfileAndSettingsViewModel viewModel;
    /**
     * Starts as "" and 0, so a sheet opened before any status has arrived gets an empty text and a
     * zero shared value.
     */
    private String statusMessage = "";
    private int statusShared;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LayoutProfileAndSettingsBinding.inflate(inflater, container, false);
        // With the fragment as owner, the same view model instance is returned across view
        // recreations for as long as the fragment lives.
        viewModel = new ViewModelProvider(this).get(ProfileAndSettingsViewModel.class);
        binding.layoutProfileSettingsActionBar.customToolbarTextViewTitle.setText(R.string.profile_settings_title);
        setUpRow(binding.layoutProfileSettingPersonalInformation, R.string.profile_settings_personal_information,
                new Intent(requireContext(), ProfileActivity.class));
        setUpRow(binding.layoutProfileSettingSecurity, R.string.profile_settings_security,
                new Intent(requireContext(), SecuritySettingsActivity.class));
        setUpRow(binding.layoutProfileSettingNotifications, R.string.profile_settings_notifications,
                new Intent(requireContext(), NotificationSettingsActivity.class));
        // The only row whose Intent carries an extra; FanButtonContentActivity receives
        // ESUtility.DEVICE_CONSTANT under ESUtility.KEY_SELECTED_ITEM.
        setUpRow(binding.layoutProfileSettingManageDevices, R.string.profile_settings_manage_devices,
                new Intent(requireContext(), FanButtonContentActivity.class)
                        .putExtra(ESUtility.KEY_SELECTED_ITEM, ESUtility.DEVICE_CONSTANT));
        setUpRow(binding.layoutProfileSettingUserAgreement, R.string.profile_settings_user_agreements,
                new Intent(requireContext(), UserAgreementActivity.class));
        setUpRow(binding.layoutProfileSettingSupport, R.string.profile_settings_support,
                new Intent(requireContext(), SupportActivity.class));
        setUpRow(binding.layoutProfileSettingAppInformation, R.string.profile_settings_app_information,
                new Intent(requireContext(), AppInfoActivity.class));
        binding.layoutProfileSettingLogoutText.setText(R.string.profile_settings_logout);
        // Each tap creates and starts a new LogoutTask.
        binding.layoutProfileSettingLogoutText.setOnClickListener(v -> new LogoutTask(requireActivity(), 0, null).execute());
        binding.layoutProfileSettingProfileStatus.layoutProfileSettingStatusMessageEdit.setOnClickListener(v -> editStatusMessage());

        // Observing with the view lifecycle owner stops delivery once the view is destroyed, and a
        // new observer is added with each new view.
        viewModel.profileDetailReceived().observe(getViewLifecycleOwner(), profile -> {
            binding.layoutProfileSettingProfileStatus.layoutProfileSettingStatusMemberName.setText(profile.getDisplay_name());
            Glide.with(this).load(profile.getAvatar_url()).placeholder(R.drawable.avatar_coach)
                    .into(binding.layoutProfileSettingProfileStatus.layoutProfileSettingProfileImageView);
        });
        viewModel.profileStatusDetailReceived().observe(getViewLifecycleOwner(), status -> {
            // A null message becomes "", so the text view and the sheet's arguments get a non-null
            // string.
            statusMessage = status.getMessage() == null ? "" : status.getMessage();
            statusShared = status.getConnectionStatus();
            binding.layoutProfileSettingProfileStatus.layoutProfileSettingStatusMessage.setText(statusMessage);
        });
        return binding.getRoot();
    }

    /**
     * A null target leaves the row with a title and no click listener; every call above passes an
     * Intent.
     */
    private void setUpRow(ItemProfileAndSettingBinding row, int title, @Nullable Intent target) {
        row.itemProfileSettingName.setText(title);
        if (target != null) {
            row.getRoot().setOnClickListener(v -> startActivity(target));
        }
    }

    /**
     * Opens the sheet pre-filled with the cached message and shared value, with this fragment as
     * its confirm callback, in the child fragment manager under the tag "status".
     */
    private void editStatusMessage() {
        BottomSheetStatusUpdateView sheet = new BottomSheetStatusUpdateView();
        Bundle args = new Bundle();
        args.putString(STATUS_MESSAGE_KEY, statusMessage);
        args.putInt(STATUS_SHARED_KEY, statusShared);
        sheet.setArguments(args);
        sheet.setStatusUpdateInterface(this);
        sheet.show(getChildFragmentManager(), "status");
    }

    @Override
    public void onStatusMessagePostTapped(String statusText, int sharedStatus) {
        statusMessage = statusText;
        statusShared = sharedStatus;
        binding.layoutProfileSettingProfileStatus.layoutProfileSettingStatusMessage.setText(statusText);
        viewModel.postMemberStatusMessage(statusText, sharedStatus);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onResume();
        viewModel.fetchMemberStatusDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy can run without onCreateView ever having set the view model, so the null check
        // avoids a NullPointerException.
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }
}
