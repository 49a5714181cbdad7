/*
 * Shows one lesson's chapters in a pager and records reading progress through the presenter.
 * onCreateView reads the lesson id and program overview from the arguments, wires the page
 * listener and the next-lesson button, then asks the presenter to load. When setUpPagerAdapter
 * receives the chapters, it stores them, opens the pager at the presenter's current chapter and
 * runs updateViewpagerContent. Every later page change runs that method again, saving progress and
 * showing or hiding the button. The stored chapter list is shared by the adapter, the button and
 * the completion alert, which take the program guid and title from its first entry.
 */
package com.drasatia.alwayson.engagement_stream.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.databinding.FragmentDsgpEducationalDetailLayoutBinding;
import com.drasatia.alwayson.databinding.ItemDsgpEducationalProgramCompletionAlertBinding;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DetailContentViewModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramOverViewModel;
import com.drasatia.alwayson.engagement_stream.models.incentive_model.Incentive;
import com.drasatia.alwayson.engagement_stream.presenters.DSGPEducationalDetailPresenterImpl;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.views.IDSGPEducationalDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * A lesson of an educational program ("dsgpEducationalDetailFragment", the lesson and the
 * program's overview in the arguments): its chapters a page each, opened at the chapter the member
 * reached. Each chapter shown is saved as read; after the last chapter the next-lesson button
 * closes the lesson, or finishes the program when every lesson is read.
 */
public class DSGPEducationalDetailFragment extends Fragment implements IDSGPEducationalDetailView {

    private FragmentDsgpEducationalDetailLayoutBinding binding;
    private DSGPEducationalDetailPresenterImpl presenter;
    private ProgramOverViewModel programOverViewModel;
    private final DSGPUtility dsgpUtility = new DSGPUtility();
    /**
     * Replaced by a copy in setUpPagerAdapter and empty until then, so the button handler and the
     * completion alert, which read index 0, need the chapters loaded first.
     */
    private List<DetailContentViewModel> chapters = new ArrayList<>();
    /**
     * Read with Bundle.getInt, so it is 0 when the key is absent.
     */
    private int lessonId;
    private Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDsgpEducationalDetailLayoutBinding.inflate(inflater, container, false);
        lessonId = requireArguments().getInt(DSGPUtility.getACTOR_SEGMENT_LEVEL1_ID_KEY());
        programOverViewModel = requireArguments().getParcelable(DSGPUtility.getPROGRAM_OVERVIEW_DATA_KEY());
        presenter = new DSGPEducationalDetailPresenterImpl(this);
        // The listeners are attached before the presenter starts loading, so they are already in
        // place when the chapters arrive.
        setupComponents();
        presenter.onResume(lessonId, programOverViewModel.getActorProgramId());
        return binding.getRoot();
    }

    @Override
    public void setupComponents() {
        // Stays hidden until updateViewpagerContent finds the last chapter in view.
        binding.nextLessonCta.setVisibility(View.GONE);
        binding.chapterContentViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Passing false means a swipe saves only chapters past the presenter's current
                // chapter, not the chapter the pager opened at.
                updateViewpagerContent(false);
            }
        });
        binding.nextLessonCta.setOnClickListener(v -> {
            // When the program is complete, this branch only asks the presenter to mark it so and
            // does not close the activity; the completion alert's confirm button does that.
            if (dsgpUtility.isProgramComplete(programOverViewModel)) {
                presenter.markProgramComplete(chapters.get(0).getProgramGuid(), programOverViewModel.getActorProgramId());
            } else {
                // Tells the presenter the lesson is done, then closes the activity straight after.
                presenter.dropActionForLessonCompletion(chapters.get(0).getProgramGuid(), programOverViewModel.getActorProgramId());
                finishEducationalProgram();
            }
        });
    }

    /** Saves the chapter in view as read and offers the next lesson on the last chapter. */
    @Override
    public void updateViewpagerContent(boolean isFirstTimeLoading) {
        // Pager positions start at 0 and chapter numbers at 1, so page 2 is chapter 3.
        int chapter = binding.chapterContentViewPager.getCurrentItem() + 1;
        // With a current chapter of 3, the first load uses 3 - 1 = 2 as the bar, so opening at
        // chapter 3 saves it. After that the bar is 3, so only chapters 4 and up are saved, and
        // going back to chapters 1 to 3 saves nothing. A lesson that is already complete saves
        // nothing at all.
        if (!presenter.isLessonComplete(programOverViewModel, lessonId)
                && chapter > presenter.getCurrentChapterId(programOverViewModel, lessonId) - (isFirstTimeLoading ? 1 : 0)) {
            presenter.updateChapterStatus(programOverViewModel, chapters.get(0).getProgramGuid(), lessonId, chapter);
        }
        // With 5 chapters, the button shows only on page 4, which is chapter 5.
        binding.nextLessonCta.setVisibility(chapter == chapters.size() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setUpPagerAdapter(List<DetailContentViewModel> detailContentViewModels) {
        chapters = new ArrayList<>(detailContentViewModels);
        // Only the page in view is resumed; neighbouring pages the adapter keeps are held at
        // STARTED.
        binding.chapterContentViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Each page receives a copy of the whole chapter list together with its own
                // chapter.
                return DSGPChapterViewFragment.newInstance(new ArrayList<>(chapters), chapters.get(position));
            }

            @Override
            public int getCount() {
                return chapters.size();
            }
        });
        // Opens without animation at the presenter's current chapter; for example, current chapter
        // 3 gives page 2.
        binding.chapterContentViewPager.setCurrentItem(presenter.getCurrentChapterId(programOverViewModel, lessonId) - 1, false);
        // Called with true so the chapter opened here is saved even when it equals the current
        // chapter.
        updateViewpagerContent(true);
    }

    /** Moves to the chapter before or after the one in view (-1 or 1). */
    public void showChapter(int offset) {
        // ViewPager clamps the target to the adapter's range, so -1 on the first chapter or 1 on
        // the last leaves the page unchanged.
        binding.chapterContentViewPager.setCurrentItem(binding.chapterContentViewPager.getCurrentItem() + offset);
    }

    @Override
    public void displayProgramCompletionAlert(Incentive incentive) {
        ItemDsgpEducationalProgramCompletionAlertBinding alert = ItemDsgpEducationalProgramCompletionAlertBinding.inflate(getLayoutInflater());
        alert.programCompletionAlertProgramTitle.setText(chapters.get(0).getTitle());
        alert.programCompletionAlertEarnedIncentivesText.setVisibility(incentive == null ? View.GONE : View.VISIBLE);
        if (incentive != null) {
            // The value and the type name are joined by a space; for example, 50 and "points" give
            // "50 points".
            alert.programCompletionAlertEarnedIncentivesText.setText(incentive.getIncentiveValue() + " " + incentive.getIncentiveTypeName());
        }
        AlertDialog dialog = new AlertDialog.Builder(mContext).setView(alert.getRoot()).create();
        alert.programCompletionAlertConfirmCta.setOnClickListener(v -> {
            dialog.dismiss();
            finishEducationalProgram();
        });
        // Only the confirm button is offered; the repeat and view-other buttons are hidden.
        alert.programCompletionAlertRepeatCta.setVisibility(View.GONE);
        alert.programCompletionAlertViewOtherCta.setVisibility(View.GONE);
        dialog.show();
    }

    @Override
    public void finishEducationalProgram() {
        requireActivity().finish();
    }

    @Override
    public boolean isFragmentAttachedToWindow() {
        return isAdded() && binding != null;
    }

    @Override
    public void setupToolBar(String mTitle) {
        ESUtility.setToolBarTitle(mContext, getActivity(), mTitle);
    }

    @Override
    public ProgramOverViewModel getProgramOverViewModel() {
        return programOverViewModel;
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
