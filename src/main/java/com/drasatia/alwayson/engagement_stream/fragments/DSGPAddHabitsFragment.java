/*
 * Shows the habits picked during enrolment as removable rows and enables the next button only
 * while there is at least one. The list lives in the shared ProgramEnrollmentBaseModel singleton,
 * not in the fragment. Either add control opens DSGPHabitCreationFragment as a child dialog,
 * passing the program ids and a copy of the current list. A HabitCreatedEvent on the EventBus then
 * replaces the singleton's list and redraws the rows. Bus registration spans onCreateView to
 * onDestroyView, so events are handled only while the views exist. The presenter handles the help
 * video action and saving.
 */
package com.drasatia.alwayson.engagement_stream.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.databinding.FragmentDsgpAddHabitLayoutBinding;
import com.drasatia.alwayson.databinding.ItemDsgpHabitViewBinding;
import com.drasatia.alwayson.engagement_stream.events.HabitCreatedEvent;
import com.drasatia.alwayson.engagement_stream.models.dsgp.Habit;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentBaseModel;
import com.drasatia.alwayson.engagement_stream.presenters.DSGPAddHabitPresenterImpl;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.views.IDSGPAddHabitsView;
import com.drasatia.alwayson.engagement_stream.views.IDSGPEnrollmentBaseView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Enrolment step: the habits the member commits to, created one by one; the program starts when
 * they are saved.
 */
public class DSGPAddHabitsFragment extends Fragment implements IDSGPAddHabitsView {

    private FragmentDsgpAddHabitLayoutBinding binding;
    private DSGPAddHabitPresenterImpl presenter;
    private Context mContext;

    public static DSGPAddHabitsFragment newInstance(IDSGPEnrollmentBaseView enrollmentBaseView) {
        return new DSGPAddHabitsFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDsgpAddHabitLayoutBinding.inflate(inflater, container, false);
        presenter = new DSGPAddHabitPresenterImpl(this);
        binding.txtCreateHealthyHabit.setOnClickListener(v -> openHabitCreation());
        binding.addHabitContainer.getRoot().setOnClickListener(v -> openHabitCreation());
        binding.txtHabitHelp.setOnClickListener(v -> presenter.dropActionOnAccessingVideo());
        binding.textNextCta.setOnClickListener(v -> presenter.saveHabits());
        // Registered only after the binding exists, because onEvent redraws through it;
        // onDestroyView undoes this so a destroyed view is never touched.
        EventBus.getDefault().register(this);
        // Draws any habits already held by the model, for example when the member comes back to
        // this step, and sets the next button to match.
        updateHabitsView();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Creates an empty list in the model on first use, so callers never see null. It returns the
     * model's own list, so any change to it changes the shared enrolment state.
     */
    private List<Habit> selectedHabits() {
        ProgramEnrollmentBaseModel model = ProgramEnrollmentBaseModel.getProgramEnrollmentBaseModelInstance();
        if (model.getSelectedHabits() == null) {
            model.setSelectedHabits(new ArrayList<>());
        }
        return model.getSelectedHabits();
    }

    private void openHabitCreation() {
        DSGPHabitCreationFragment habitCreationFragment = new DSGPHabitCreationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(DSGPUtility.getACTOR_PROGRAM_ID_KEY(), DSGPEnrollmentBaseFragment.ACTOR_PROGRAM_ID);
        bundle.putString(DSGPUtility.getPROGRAM_GUID_KEY(), DSGPEnrollmentBaseFragment.PROGRAM_GUID);
        bundle.putBoolean(DSGPUtility.getHABIT_CREATION_IS_ENROLLMENT_KEY(), true);
        // Passes a copy, so the bundle does not hold the model's live list.
        bundle.putParcelableArrayList(DSGPUtility.getHABIT_CREATION_AVAILABLE_HABITS_KEY(), new ArrayList<>(selectedHabits()));
        habitCreationFragment.setArguments(bundle);
        habitCreationFragment.show(getChildFragmentManager(), "Habit creation");
    }

    /** The habit list after a habit was created in the dialog. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HabitCreatedEvent event) {
        // Events where no habit was created or no list came back are ignored. A copy of the
        // event's list becomes the model's selection.
        if (event.isHabitCreated && event.updatedHabitList != null) {
            ProgramEnrollmentBaseModel.getProgramEnrollmentBaseModelInstance().setSelectedHabits(new ArrayList<>(event.updatedHabitList));
            updateHabitsView();
        }
    }

    @Override
    public void addHabitView(int habitDescription) {
        binding.txtMakeSmallChoices.setText(habitDescription);
    }

    @Override
    public void updateHabitsView() {
        // Rows are rebuilt from scratch on every call; without this, each redraw would append a
        // second set of rows.
        binding.selectedHabitContainer.removeAllViews();
        List<Habit> habits = selectedHabits();
        for (int i = 0; i < habits.size(); i++) {
            // Each row captures its own index. A delete redraws every row, so indexes stay
            // current: deleting row 0 of 3 leaves 2 rows with indexes 0 and 1.
            final int position = i;
            ItemDsgpHabitViewBinding row = ItemDsgpHabitViewBinding.inflate(getLayoutInflater(), binding.selectedHabitContainer, false);
            row.triggerText.setText(habits.get(i).getTriggerText());
            row.actionText.setText(habits.get(i).getActionText());
            // Only deletion is offered at this step; the yes/no section and the edit icon stay
            // hidden.
            row.layoutSelectionYesOrNoSection.setVisibility(View.GONE);
            row.imageEditHabit.setVisibility(View.GONE);
            row.imageDeleteHabit.setOnClickListener(v -> {
                ProgramEnrollmentBaseModel.getProgramEnrollmentBaseModelInstance().deleteHabit(position);
                updateHabitsView();
            });
            binding.selectedHabitContainer.addView(row.getRoot());
        }
        // An empty list, such as after the last delete, disables the next button.
        enableNextCTA(!habits.isEmpty());
    }

    @Override
    public void enableNextCTA(boolean shouldEnable) {
        binding.textNextCta.setEnabled(shouldEnable);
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
