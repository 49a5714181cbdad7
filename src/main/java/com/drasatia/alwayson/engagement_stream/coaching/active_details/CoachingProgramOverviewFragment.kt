package com.drasatia.alwayson.engagement_stream.coaching.active_details

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.drasatia.alwayson.coaching.program.StartCoachingProgramActivity
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.GoalOverviewModel
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.GoalRecommendedArticles
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.GoalVideo
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement
import com.drasatia.alwayson.engagement_stream.views.EngagementStreamInAppBrowserView

/**
 * Overview of one of the member's coaching programs (argument "actorGoalId"): goals, plan,
 * resources and journal, with the edit-plan, quit and finish screens. "navigatedByCreation" shows
 * the congratulations banner after the program was just started.
 */
class CoachingProgramOverviewFragment : Fragment() {
    private val overviewViewModel: CoachingOverviewViewModel by lazy {
        ViewModelProvider(this).get(CoachingOverviewViewModel::class.java)
    }

    fun getViewModel(): CoachingOverviewViewModel = overviewViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = CoachingProgramOverviewComposable(this)
        return ComposeView(requireContext()).apply { setContent { content() } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        overviewViewModel.goalOverviewModel.observe(viewLifecycleOwner, CoachingProgramOverviewObserver { model ->
            (model as? GoalOverviewModel)?.let {
                overviewViewModel.updateStartDestination(it)
                overviewViewModel.updateGoalActionCardDataList(it)
                overviewViewModel.updateTrackerSliderData(it)
                overviewViewModel.updateGoalRecommendedArticles(it)
                overviewViewModel.updateActiveJournalMessage(it)
                overviewViewModel.helper.updateFinishProgramInputs(it)
                overviewViewModel.fetchGoalEditPlan(it)
            }
        })
        // the finish form's button follows its input: the stress slider once loaded, and each value picked on it
        overviewViewModel.helper.stressTrackerSliderData.observe(viewLifecycleOwner) { data ->
            overviewViewModel.helper.updateFinishProgramFormValid()
            data?.sliderData?.value?.observe(viewLifecycleOwner) { overviewViewModel.helper.updateFinishProgramFormValid() }
        }
        // the edit-plan screen: its actions come from the plan's edit choices, and a card's check
        // adds it to or takes it from the member's selection, which enables saving once it changed
        overviewViewModel.editPlanResponse.observe(viewLifecycleOwner) { it?.let(overviewViewModel::updateGoalActions) }
        overviewViewModel.goalOptionalActions.observe(viewLifecycleOwner) { cards ->
            cards.forEach { card ->
                card.isSelected.observe(viewLifecycleOwner) { selected ->
                    val chosen = overviewViewModel.goalOptionalActionsEditPlanUserSelected.value.orEmpty().any { it.value.title == card.value.title }
                    if (selected && !chosen) overviewViewModel.onOptionalCardSelected(card)
                    if (!selected && chosen) overviewViewModel.onOptionalCardUnselected(card)
                }
            }
        }
        overviewViewModel.goalOptionalActionsEditPlanUserSelected.observe(viewLifecycleOwner) { selected ->
            overviewViewModel.updateEditPlanEnabled(selected)
            if (selected.size >= StartCoachingProgramActivity.getGoalActionPlanMaxOptional(overviewViewModel.goalRequiredActions.value?.size))
                overviewViewModel.disableAllUnselectedOptionalCards()
            else
                overviewViewModel.enableAllOptionalCards()
        }
        updateData()
    }

    /**
     * Loads the program (argument "actorGoalId", else the program of argument "trackerGuid") again,
     * after the plan was edited or the program quit; leaves the overview when it can't be loaded.
     */
    fun updateData() {
        val actorGoalId = arguments?.getInt("actorGoalId") ?: 0
        val trackerGuid = arguments?.getString("trackerGuid")
        if (actorGoalId == 0 && trackerGuid != null)
            overviewViewModel.fetchCoachingOverViewWithTrackerGuid(trackerGuid, FinishOnTrackerProgramLoadFailure(this))
        else
            overviewViewModel.fetchCoachingOverView(actorGoalId, FinishOnOverviewLoadFailure(this))
    }

    /** Leaves the overview. */
    fun finish() {
        requireActivity().finish()
    }

    fun onMessageYourCoach() {
        startSection(ESUtility.MESSAGING_CONSTANT)
    }

    fun onManageDevices(trackerMeasurement: TrackerMeasurement) {
        startSection(ESUtility.DEVICE_CONSTANT)
    }

    fun onClickToPlayVideo(video: GoalVideo) {
        openLink(video.videoUrl)
    }

    fun onClickToViewArticle(article: GoalRecommendedArticles) {
        openLink(article.articleUrl)
    }

    private fun startSection(section: String) {
        startActivity(Intent(requireContext(), FanButtonContentActivity::class.java)
            .putExtra(ESUtility.KEY_SELECTED_ITEM, section))
    }

    private fun openLink(url: String?) {
        if (url.isNullOrBlank()) return
        startActivity(Intent(requireContext(), EngagementStreamInAppBrowserView::class.java).putExtra("URL", url))
    }
}
