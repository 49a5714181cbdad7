/*
 * Full-screen dialog for building a habit. Its presenter receives the arguments in onCreateView
 * and drives the view through setUpComponents, the text setters and enableCTA. Clicks on the
 * category, trigger and action sections ask the presenter for choices, which setUpAdapter shows in
 * a bottom sheet. The chosen texts are kept only in the TextViews and are read back through the
 * getters. Trigger and action lists open only after a category has been chosen.
 */
package com.drasatia.alwayson.engagement_stream.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.databinding.FragmentHabitCreationLayoutBinding;
import com.drasatia.alwayson.engagement_stream.presenters.DSGPHabitCreationPresenterImpl;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.views.DSGPBottomSheet;
import com.drasatia.alwayson.engagement_stream.views.IDSGPHabitCreationView;
import com.drasatia.alwayson.login.LoginUtility;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen dialog that creates a habit, or edits the one in the arguments: a category, then
 * "when I" (trigger) and "I will" (action), each picked from a bottom sheet. The result goes out
 * as a HabitCreatedEvent.
 */
public class DSGPHabitCreationFragment extends DialogFragment implements IDSGPHabitCreationView {

    private FragmentHabitCreationLayoutBinding binding;
    private DSGPHabitCreationPresenterImpl presenter;
    private Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A normal style with a non-dialog Material theme and no action bar, so the dialog fills
        // the screen and uses this fragment's own toolbar.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_NoActionBar);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHabitCreationLayoutBinding.inflate(inflater, container, false);
        presenter = new DSGPHabitCreationPresenterImpl(this);
        // getArguments() is null when no arguments were set; it is passed on as is.
        presenter.onResume(getArguments());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the view goes, so bottom-sheet picks stop reaching the presenter
        // once the dialog is gone.
        EventBus.getDefault().unregister(presenter);
        super.onDestroyView();
    }

    @Override
    public void setUpComponents() {
        setUpToolbar();
        enableCTA(false);
        binding.categoryFilterSection.setOnClickListener(v -> presenter.handleCategoryDropDownContainerClickListener());
        binding.habitTriggerFilterSection.setOnClickListener(v -> {
            // An empty category text means no category has been chosen yet, so the click is
            // ignored; otherwise the shown category selects the list.
            if (!getCategoryText().isEmpty()) {
                presenter.handleTriggerDropDownContainerClickListener(getCategoryText());
            }
        });
        binding.habitActionFilterSection.setOnClickListener(v -> {
            if (!getCategoryText().isEmpty()) {
                presenter.handleActionDropDownContainerClickListener(getCategoryText());
            }
        });
        binding.addHabitCta.setOnClickListener(v -> presenter.handleDoneCTAClickListener());
        binding.txtHabitHelp.setOnClickListener(v -> presenter.dropActionOnAccessingVideo());
    }

    @Override
    public void setUpToolbar() {
        binding.habitCreationToolbar.customToolbarTextViewTitle.setText(R.string.txt_healthy_habits);
        binding.habitCreationToolbar.alwaysonCustomToolbar.setNavigationIcon(R.drawable.arrow_left);
        // The toolbar arrow closes the dialog the same way as dismissView.
        binding.habitCreationToolbar.alwaysonCustomToolbar.setNavigationOnClickListener(v -> dismissView());
    }

    /** Opens the bottom sheet of choices; a pick comes back to the presenter as an event. */
    @Override
    public void setUpAdapter(List<String> habitOptionSelector, boolean shouldChange) {
        DSGPBottomSheet bottomSheet = new DSGPBottomSheet();
        Bundle bundle = new Bundle();
        // The choices are copied into an ArrayList, the list type Bundle stores for strings.
        bundle.putStringArrayList(DSGPUtility.getHABIT_CREATION_ITEM_KEY(), new ArrayList<>(habitOptionSelector));
        // shouldChange is stored under the is-category key.
        bundle.putBoolean(DSGPUtility.getHABIT_CREATION_IS_CATEGORY_KEY(), shouldChange);
        bottomSheet.setArguments(bundle);
        // Shown on the child fragment manager, so the sheet belongs to this dialog.
        bottomSheet.show(getChildFragmentManager(), bottomSheet.getTag());
    }

    @Override
    public void setCategoryText(String categoryText) {
        binding.selectedCategoryText.setText(categoryText);
        // habitActionTriggerCoverLayout is hidden the first time a category is set, and nothing
        // here shows it again.
        binding.habitActionTriggerCoverLayout.setVisibility(View.GONE);
    }

    @Override
    public void setTriggerText(String triggerText) {
        binding.selectedTriggerText.setText(triggerText);
    }

    @Override
    public void setActionText(String actionText) {
        binding.selectedActionText.setText(actionText);
    }

    @Override
    public void dismissView() {
        // Allowing state loss lets this run after the activity has saved its state, without an
        // IllegalStateException.
        dismissAllowingStateLoss();
    }

    @Override
    public String getCategoryText() {
        return binding.selectedCategoryText.getText().toString();
    }

    @Override
    public String getTriggerText() {
        return binding.selectedTriggerText.getText().toString();
    }

    @Override
    public String getActionText() {
        return binding.selectedActionText.getText().toString();
    }

    @Override
    public void enableCTA(boolean enable) {
        binding.addHabitCta.setEnabled(enable);
        // A disabled button is also drawn at half opacity.
        binding.addHabitCta.setAlpha(enable ? 1f : 0.5f);
    }

    @Override
    public void showHabitAvailableText() {
        new LoginUtility().displayCustomErrorToast(mContext, getString(R.string.txt_hmm), getString(R.string.txt_habit_already_available));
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
