/*
 * Shows coaching programs as cards in a RecyclerView, one per dashboard goal in the model. Each
 * bind sets the card's banner, CTA, title and image, and attaches a click listener that hands the
 * goal back through the constructor callbacks. Binding marks matching goals active and stores
 * their actor goal id on the shared model, and the click handler later reads those values.
 * Localized strings come from the context captured while the adapter is attached, so they come out
 * empty or null once it is detached.
 */
package com.drasatia.alwayson.engagement_stream.coaching.programs_home

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnConstants
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.finish.programs.FinishCoachingProgramForms
import com.drasatia.alwayson.engagement_stream.coaching.common.settings.CoachingSettingsHolder
import com.drasatia.alwayson.engagement_stream.coaching.programs_home.model.CoachingProgramBaseModel
import com.drasatia.alwayson.engagement_stream.coaching.programs_home.model.DashboardGoals
import com.drasatia.alwayson.engagement_stream.coaching.programs_home.model.Goals
import com.drasatia.alwayson.inflate

/**
 * The four callbacks default to no-ops. The model is never replaced, so a new model needs a new
 * adapter.
 */
class CoachingProgramsAdapter(
    val coachingProgramBaseModel: CoachingProgramBaseModel?,
    val onActiveProgramClicked: (activeGoalId: Int) -> Unit = {},
    val onInactiveProgramClicked: (goalName: String, goalSystemName: String, trackerGuid: String, goalId: Int) -> Unit = {_,_,_,_ ->},
    val showOptInCoachingMessageDialog: (hostView: View, disableCoachingClick: () -> Unit, declineDisableCoaching: () -> Unit) -> Unit = {_, _, _ ->},
    val showCoachingProgramTOS: (hasAcceptedTOS: () -> Unit, declineTOS: () -> Unit) -> Unit = {_, _ ->}
): RecyclerView.Adapter<CoachingProgramsAdapter.CoachingProgramViewHolder>() {
    // Set only between attach and detach. Every lookup through it uses a safe call, so a detached
    // adapter yields null and shows empty text.
    private var recyclerViewContext: Context? = null
    inner class CoachingProgramViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val imageContainer = itemView.findViewById<ImageView>(R.id.coaching_program_image)
        private val titleTextView = itemView.findViewById<TextView>(R.id.coaching_program_title)
        private val programStatusLayout = itemView.findViewById<LinearLayout>(R.id.program_status_banner_layout)
        private val programStatusText = itemView.findViewById<TextView>(R.id.program_status_text)
        val cta = itemView.findViewById<TextView>(R.id.coaching_program_cta)

        fun setImage(imageUrl: String?) {
            // Posting to the main looper defers the load until after the current bind returns. A
            // null URL falls back to a fixed default image path.
            Handler(Looper.getMainLooper()).post {
                AlwaysOnUtilities.setImageFromURL(
                    ESUtility.getImagePath(
                        imageUrl ?: "/Images/challenges/food_for_thought.jpg"
                    ), imageContainer
                )
            }
        }
        fun showProgramStatusBanner() {
            programStatusLayout.visibility = View.VISIBLE
        }
        fun hideProgramStatusBanner() {
            programStatusLayout.visibility = View.GONE
        }
        fun setTitle(title: String) {
            titleTextView.text = title
        }
        fun setProgramStatus(status: String?) {
            programStatusText.text = status ?: ""
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoachingProgramViewHolder {
        return CoachingProgramViewHolder(parent.inflate(R.layout.item_coaching_program_card_layout))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerViewContext = recyclerView.context
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerViewContext = null
    }

    override fun onBindViewHolder(holder: CoachingProgramViewHolder, position: Int) {
        coachingProgramBaseModel?.let { model ->
            val goal = model.goals.dashboardGoals.getOrNull(position)
            // Order matters here: the active step runs after the recommendation step and
            // overwrites its banner. An active goal therefore shows the Active label instead of
            // Recommended.
            setupHolderRecommendationStatus(holder, isRecommended = goal?.recommended == true)
            setupHolderActiveOrInactiveGoal(holder, goal, model.goals)
            setupHolderGoalTitle(holder, goal)
            holder.setImage(goal?.goalImageSrc)
            setupHolderCTAOnClickListener(holder.cta, goal)
        }
    }

    private fun setupHolderGoalTitle(holder: CoachingProgramViewHolder, goal: DashboardGoals?) {
        // A non-negative resource id wins over the server name. If goalName is null the title is
        // not set at all, so a recycled holder keeps its previous title.
        val titleResourceId = FinishCoachingProgramForms.GoalTitleStringResourceId.byGoalSystemName(goal?.goalSystemName)
        goal?.goalName?.let {
            val title = if(titleResourceId >= 0) holder.cta.context.getString(titleResourceId) else it
            holder.setTitle(title)
        }
    }

    // A recommended goal is shown with the banner and the Recommended label, and any other goal
    // has the banner hidden.
    private fun setupHolderRecommendationStatus(holder: CoachingProgramViewHolder, isRecommended: Boolean) {
        if (isRecommended) {
            holder.showProgramStatusBanner()
            holder.setProgramStatus(recyclerViewContext?.getString(R.string.txt_recommended))
        } else {
            holder.hideProgramStatusBanner()
        }
    }

    // With no actor goals at all, this step changes nothing, and the CTA and banner stay as the
    // layout and the recommendation step left them.
    private fun setupHolderActiveOrInactiveGoal(holder: CoachingProgramViewHolder, goal: DashboardGoals?, goalList: Goals) {
        if(goalList.actorGoals.isNotEmpty()) {
            // A dashboard goal is active when the member already has an actor goal with the same system name
            val activeGoals = goalList.actorGoals.filter { it.goalSystemName == goal?.goalSystemName }
            if(activeGoals.isNotEmpty()) {
                holder.cta.text = recyclerViewContext?.getString(R.string.text_continue) ?: ""
                holder.cta.visibility = View.VISIBLE
                holder.showProgramStatusBanner()
                holder.setProgramStatus(recyclerViewContext?.getString(R.string.txt_active))
                // These writes go into the shared model. The click handler reads them later to
                // choose between the active and inactive callbacks.
                goal?.isActive = true
                goal?.actorGoalId = activeGoals[0].actorGoalID
            } else {
                // With a single goal allowed and one already taken, the CTA stays invisible, so
                // the card keeps its space but cannot be started. The banner is hidden even for a
                // recommended goal.
                if(goalList.maxGoals == 1) holder.cta.visibility = View.INVISIBLE
                else {
                    holder.cta.visibility = View.VISIBLE
                    holder.cta.text = recyclerViewContext?.getString(R.string.txt_start) ?: ""
                }
                holder.hideProgramStatusBanner()
            }
        }
    }


    // Opens the program, asking first for coaching opt-in and TOS acceptance when needed
    private fun setupHolderCTAOnClickListener(
        holderCTA: TextView,
        goal: DashboardGoals?
    ) {
        // The TOS flag is read at click time, not at bind time, so accepting the TOS takes effect
        // without a rebind.
        holderCTA.setOnClickListener {
            val hasAcceptedTnC = AlwaysOnConstants.memberConfiguration.hasAcceptedCoachingTOS.value ?: false
            // Written as a lambda so isActive is read when the action runs. The two id arguments
            // fall back to 1 when actorGoalId is null.
            val rootLayoutDestination = { goal != null && goal.isActive }
            val onContinueAction = {
                if (rootLayoutDestination()) onActiveProgramClicked(goal?.actorGoalId ?: 1)
                else onInactiveProgramClicked(goal?.goalName ?: "",
                    goal?.goalSystemName ?: "",
                    goal?.trackerGuid ?: "",
                    goal?.actorGoalId?: 1)
            }
            val onStartInActiveGoal = {
                if (hasAcceptedTnC) onContinueAction()
                else showCoachingProgramTOS({ onContinueAction() }, { })
            }

            // The steps run in a fixed order: opt-in dialog, then TOS, then navigation. For
            // example, an opted-out member who has not accepted the TOS sees the opt-in dialog,
            // then the TOS dialog, and only then the callback. Declining either dialog does
            // nothing.
            if (CoachingSettingsHolder.isOptedOutOfCoaching()) showOptInCoachingMessageDialog(holderCTA, { onStartInActiveGoal() }, {})
            else onStartInActiveGoal()
        }
    }

    // Returns zero for a null model, so onBindViewHolder is never called in that case.
    override fun getItemCount(): Int {
        return coachingProgramBaseModel?.goals?.dashboardGoals?.size ?: 0
    }

}
