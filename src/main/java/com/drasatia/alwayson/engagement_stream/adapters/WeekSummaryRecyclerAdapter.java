/*
 * Shows the weeks or lessons of a self-guided program as expandable summary cards where expanding
 * one collapses the others, plus a Start, Continue or Review button per lesson for educational
 * programs. The adapter registers itself on the default EventBus in the constructor and
 * unregisters when detached. A card tap updates the expanded flags in the model list and posts
 * ProgramWeekSummaryExpandEvent; every registered adapter that did not post it collapses all its
 * items. Starting a lesson of an inactive program first requests an actor program id and waits for
 * ServiceControllerEvent before opening the chapter screen.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity;
import com.drasatia.alwayson.engagement_stream.events.ClearSearchEvent;
import com.drasatia.alwayson.engagement_stream.events.ProgramWeekSummaryExpandEvent;
import com.drasatia.alwayson.engagement_stream.events.ServiceControllerEvent;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DigitalSelfGuidedProgramModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramDetailOverViewModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramOverViewModel;
import com.drasatia.alwayson.engagement_stream.utility.ActionDropController;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.utility.ServiceControllerUtility;
import com.drasatia.alwayson.engagement_stream.views.WeekSummaryViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * To display each week summary programs
 */

public class WeekSummaryRecyclerAdapter extends RecyclerView.Adapter<WeekSummaryViewHolder> {
    private final Context mContext;
    private final ProgramOverViewModel programOverViewModel;
    private final Fragment fragmentInstance;
    private final List<ProgramDetailOverViewModel> summaryList;
    private final DigitalSelfGuidedProgramModel programModel;
    private final DSGPUtility dsgpUtility = new DSGPUtility();
    /**
     * Lesson that launchChapterView opens; -1 until a start button is tapped.
     */
    private int lessonId = -1;
    /**
     * Set by a card tap just before this adapter posts its own expand event, so onEvent can
     * recognise that event and skip the collapse-all.
     */
    private boolean isWeekSummaryClicked;
    /**
     * Marks that this adapter asked for an actor program id, so only a ServiceControllerEvent
     * after its own request opens the chapter screen.
     */
    private boolean isGetActorProgramIdTriggered;
    /**
     * Overwritten on every bind, so it holds the program GUID of the item bound most recently.
     */
    private String programGUid;
    /**
     * Starts from the program model and becomes true once activation succeeds; decides whether
     * Start must activate first.
     */
    private boolean isActive;

    public WeekSummaryRecyclerAdapter(Context context, Fragment fragment, ProgramOverViewModel programOverViewModel, DigitalSelfGuidedProgramModel programModel) {
        this.mContext = context;
        this.programOverViewModel = programOverViewModel;
        this.fragmentInstance = fragment;
        this.summaryList = programOverViewModel.getActorProgramProgressContent();
        this.programModel = programModel;
        this.isActive = programModel.isActive();

        // Registers at most once per adapter; onDetachedFromRecyclerView unregisters it.
        if (EventBus.getDefault() != null && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public WeekSummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_dsgp_detail_week_overview_card, parent, false);
        return new WeekSummaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final WeekSummaryViewHolder holder, int position) {
        final int mPosition = holder.getAdapterPosition();
        final ProgramDetailOverViewModel mSelectedModelObject = summaryList.get(mPosition);
        programGUid = mSelectedModelObject.getProgramGuid();

        holder.setTitle(ESUtility.formatHtml(mSelectedModelObject.getContentTitle()));
        holder.setSummary(ESUtility.formatHtml(mSelectedModelObject.getContent()));
        holder.expandOrCollapseView(mSelectedModelObject.isExpanded());
        // The expand state is updated before the event is posted, because handleItemClickListener
        // sets the isWeekSummaryClicked flag that this adapter's own handler checks.
        holder.getItemView().setOnClickListener(view -> {
            handleItemClickListener(holder);
            fireEventBus();
        });

        //open the recommended resources of this lesson
        holder.txtViewRecommendedResources.setOnClickListener(view -> {
            // Does nothing when the lesson has no daily resources.
            if (isResourcesAvailable(mSelectedModelObject.getProgramSegmentLevel1())) {
                launchDailyResourcesView(mSelectedModelObject.getProgramSegmentLevel1());
            }

        });
        holder.btnStartEducationalProgram.setOnClickListener(view -> {
            // An actor program id of -1 makes the button do nothing.
            if (programOverViewModel.getActorProgramId() != -1) {
                lessonId = mSelectedModelObject.getProgramSegmentLevel1();
                isGetActorProgramIdTriggered = true;
                // Inactive program: request activation and keep lessonId; the
                // ServiceControllerEvent handler opens the chapter screen later.
                if (!isActive) {
                    ServiceControllerUtility serviceControllerUtil = new ServiceControllerUtility(mContext);
                    serviceControllerUtil.getActorProgramId(mSelectedModelObject.getProgramGuid(), true, DSGPUtility.getACTOR_PROGRAM_STATUS_ACTIVE(), programOverViewModel.getActorProgramId());
                } else {
                    launchChapterView();
                }
            }
        });
        holder.setStartButtonVisibility(programModel.isEducational());
        if (programModel.isEducational()) {
            // Completed shows Review, initiated shows Continue, otherwise Start; for example, a
            // lesson of 5 chapters at current chapter 5 is completed, at 2 is initiated, and at
            // null or 0 shows Start.
            if (isLessonCompleted(mSelectedModelObject)) {
                holder.setStartCTAText(mContext.getString(R.string.txt_review));
            } else if (isLessonInitiated(mSelectedModelObject)) {
                holder.setStartCTAText(mContext.getString(R.string.text_continue));
                // Auto-expands the first lesson in progress only when nothing is expanded, so a
                // card the user opened stays open.
                if (isFirstInitiatedLesson(mPosition) && isAllItemsCollapsed()) {
                    mSelectedModelObject.setIsExpanded(true);
                    holder.expandOrCollapseView(true);
                }
            } else {
                holder.setStartCTAText(mContext.getString(R.string.txt_start));
            }
        }
        // The link shows only on an expanded card of an educational program whose lesson has
        // resources, and it reads the expanded state after the auto-expand above.
        holder.setViewRecommendedResourcesTxtVisibility(summaryList.get(mPosition).isExpanded() && programModel.isEducational() && isResourcesAvailable(mSelectedModelObject.getProgramSegmentLevel1()));
    }

    /**
     * True when DSGPUtility returns a non-empty daily resource list for this lesson id.
     */
    private boolean isResourcesAvailable(int lessonId) {
        DSGPUtility dsgpUtility = new DSGPUtility();
        return !dsgpUtility.getProgramSegmentLevel1DailyResources(programOverViewModel, lessonId).isEmpty();
    }


    /**
     * Finds the index of the first initiated lesson; it stays -1 when there is none, which matches
     * no real position.
     */
    private boolean isFirstInitiatedLesson(int position) {
        int position1 = -1;
        for (int i = 0; i < summaryList.size(); i++) {
            if (isLessonInitiated(summaryList.get(i))) {
                position1 = i;
                break;
            }
        }
        return position1 == position;
    }

    /**
     * True when no item is flagged expanded, including for an empty list.
     */
    private boolean isAllItemsCollapsed() {
        for (int i = 0; i < summaryList.size(); i++) {
            if (summaryList.get(i).isExpanded()) {
                return false;
            }
        }
        return true;
    }


    private boolean isLessonInitiated(ProgramDetailOverViewModel modelObject) {
        // Needs a positive current chapter on a lesson that is not yet completed.
        return modelObject.getActorCurrentSegmentLevel2() != null && modelObject.getActorCurrentSegmentLevel2() > 0 && !isLessonCompleted(modelObject);
    }

    private boolean isLessonCompleted(ProgramDetailOverViewModel modelObject) {
        // Completed when the current chapter equals the lesson's chapter count from DSGPUtility; a
        // null current chapter is never completed.
        int maxLevel2Length = dsgpUtility.getProgramSegmentLevel2MaxLength(programOverViewModel, modelObject.getProgramSegmentLevel1());
        return modelObject.getActorCurrentSegmentLevel2() != null && maxLevel2Length == modelObject.getActorCurrentSegmentLevel2();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgramWeekSummaryExpandEvent programWeekSummaryExpandEvent) {
        // An event from another adapter collapses every item (-1 matches no index); the adapter
        // that posted it skips this and only clears its flag.
        if (!isWeekSummaryClicked) {
            changeStateOfItemsInLayout(-1);
            notifyDataSetChanged();
        }
        isWeekSummaryClicked = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ServiceControllerEvent serviceControllerEvent) {
        // Ignored unless a real id arrived and this adapter made the request; the flag is cleared
        // first so a repeated event does not launch twice.
        if (serviceControllerEvent.actorProgramId != -1 && isGetActorProgramIdTriggered) {
            isGetActorProgramIdTriggered = false;
            this.isActive = true;
            // Both the local flag and the program model are marked active, so later Start taps go
            // straight to launchChapterView.
            programModel.setActorProgramStatus(DSGPUtility.Companion.getACTOR_PROGRAM_STATUS_ACTIVE());
            ActionDropController.dropActionForSecureMessage(mContext, "secureEducationalEnrollmentKey", programGUid);
            EventBus.getDefault().post(new ClearSearchEvent(true));
            launchChapterView();
        }
    }

    private void launchChapterView() {
        Intent intentDailyResources = new Intent(mContext, FanButtonContentActivity.class);
        intentDailyResources.putExtra(DSGPUtility.getACTOR_SEGMENT_LEVEL1_ID_KEY(), lessonId);
        intentDailyResources.putExtra("selectedItem", "dsgpEducationalDetailFragment");
        intentDailyResources.putExtra(DSGPUtility.getPROGRAM_OVERVIEW_DATA_KEY(), programOverViewModel);

        // Marks the host activity's result as OK before opening the chapter screen for a result
        // under a request code derived from the start button id.
        fragmentInstance.getActivity().setResult(Activity.RESULT_OK);
        fragmentInstance.startActivityForResult(intentDailyResources, ESUtility.getIdForActivityResults(R.id.btn_start_educational_program));
    }

    /**
     * Opens the daily resource list for the given lesson with a plain startActivity, so no result
     * comes back.
     */
    private void launchDailyResourcesView(int lessonId) {
        Intent intentDailyResources = new Intent(mContext, FanButtonContentActivity.class);
        intentDailyResources.putExtra("selectedItem", "dsgpDailyResourceListFragment");
        intentDailyResources.putExtra(DSGPUtility.getACTOR_PROGRAM_ID_KEY(), programOverViewModel.getActorProgramId());
        intentDailyResources.putExtra(DSGPUtility.getACTOR_SEGMENT_LEVEL1_ID_KEY(), lessonId);
        mContext.startActivity(intentDailyResources);
    }

    private void fireEventBus() {
        EventBus.getDefault().post(new ProgramWeekSummaryExpandEvent());
    }

    /**
     * Uses the summary text's visibility as the current state: if it is visible, only this item
     * collapses; otherwise this item expands and all others collapse. Indexes by layout position,
     * not the adapter position used in bind.
     */
    private void handleItemClickListener(WeekSummaryViewHolder holder) {
        isWeekSummaryClicked = true;
        if (holder.getSummaryTextView().getVisibility() == View.VISIBLE) {
            summaryList.get(holder.getLayoutPosition()).setIsExpanded(false);
        } else {
            summaryList.get(holder.getLayoutPosition()).setIsExpanded(true);
            changeStateOfItemsInLayout(holder.getLayoutPosition());
        }
        notifyDataSetChanged();
    }

    /**
     * Expands only the given index and collapses the rest; passing -1 collapses all.
     */
    private void changeStateOfItemsInLayout(int layoutPosition) {
        for (int i = 0; i < summaryList.size(); i++) {
            if (i == layoutPosition) {
                summaryList.get(i).setIsExpanded(true);
            } else {
                summaryList.get(i).setIsExpanded(false);
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Balances the register call made in the constructor.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getItemCount() {
        return summaryList.size();
    }
}
