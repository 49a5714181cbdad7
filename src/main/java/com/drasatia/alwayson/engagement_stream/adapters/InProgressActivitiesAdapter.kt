/*
 * Shows in-progress goals, challenges and programs as clickable cards and opens the matching
 * screen in FanButtonContentActivity when a card is tapped. addItems replaces the backing list and
 * rebinds all rows. onBindViewHolder then sets the name, a localized type label, the incentive and
 * the coach view, plus a start-date line for challenges that begin after today. navigateToPage
 * picks a launch method by the activityType string, and each method builds an Intent with the
 * extras for its screen section.
 */
package com.drasatia.alwayson.engagement_stream.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.drasatia.alwayson.R
import com.drasatia.alwayson.coaching.GoalUtility
import com.drasatia.alwayson.common.AlwaysOnDates
import com.drasatia.alwayson.databinding.ItemDashboardInprogressCardBinding
import com.drasatia.alwayson.engagement_stream.ChallengesUtility
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity
import com.drasatia.alwayson.engagement_stream.models.dashboard.InProgressActivityModel
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility
import com.drasatia.alwayson.engagement_stream.utility.IncentiveViewUtils
import com.drasatia.alwayson.pushnotifications.PushNotificationHandler

class InProgressActivitiesAdapter(var mContext: Context) :
    RecyclerView.Adapter<InProgressActivitiesAdapter.InProgressActivityViewHolder>() {
    /**
     * Replaced as a whole by addItems, and empty until then.
     */
    private var activitiesList = listOf<InProgressActivityModel>()
    private val incentiveViewUtils by lazy { IncentiveViewUtils() }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): InProgressActivityViewHolder {
        val binding = ItemDashboardInprogressCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return InProgressActivityViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InProgressActivityViewHolder, position: Int) {
        val binding = holder.binding
        val incentives = binding.incentives

        val model = activitiesList[position]
        binding.activityName.text = model.activityName
        binding.activityType.text = getActivityType(model.activityType)

        // When incentives are disabled the whole incentive block is hidden; otherwise
        // displayIncentive fills it and a tap routes to rewards.
        if (IncentiveUtility.isIncentiveEnabled()) {
            incentiveViewUtils.displayIncentive(incentives, model.incentive) {
                incentiveViewUtils.navigateToRewards(binding.root.context)
            }
        } else {
            incentives.root.visibility = View.GONE
        }

        // Exact, case-sensitive match, so the coach view appears only on cards whose type equals
        // the goal type string.
        if(model.activityType.equals(ActivityType.GOAL.type, ignoreCase = false)) {
            binding.inprogressActivityCoachView.visibility = View.VISIBLE
        }else
            binding.inprogressActivityCoachView.visibility = View.GONE

        // navigateToPage has no fallback branch, so tapping a card whose type matches none of
        // goal, challenge or program does nothing.
        binding.root.setOnClickListener {
            navigateToPage(model)
        }

        binding.cardCta.text = ESUtility.getUnderlinedText(mContext.getString(R.string.text_continue))

        // This check ignores case, unlike the exact matches used for the type label and
        // navigation.
        if(model.activityType.contentEquals(ActivityType.CHALLENGE.type, ignoreCase = true)) {
            val challengeStartDate = ChallengesUtility().getChallengeStartDate(model.activityStartDate)

            // A positive compareTo means the challenge start is later than the current date, so
            // the starts-on line appears only for challenges that have not begun; on or before
            // today it is hidden.
            if(challengeStartDate.compareTo(AlwaysOnDates().getCurrentDateInDateFormat()) > 0) {
                binding.activityStartDate.visibility = View.VISIBLE
                model.activityStartDate?.let {
                    val textView = binding.activityStartDate
                    setActivityStartDate(textView, it)
                }
            } else{
                binding.activityStartDate.visibility = View.GONE
            }
        } else {
            binding.activityStartDate.visibility = View.GONE
        }
    }

    override fun getItemCount() = activitiesList.size

    fun addItems(items: List<InProgressActivityModel>) {
        activitiesList = items
        notifyDataSetChanged()
    }

    /**
     * Maps the raw type string to a localized label; a null or unknown type gives an empty label.
     */
    private fun getActivityType(type: String?): String {
        return when (type) {
            ActivityType.GOAL.type -> {
                mContext.getString(R.string.txt_goal)
            }
            ActivityType.CHALLENGE.type -> {
                mContext.getString(R.string.txt_challenge)
            }
            ActivityType.PROGRAM.type -> {
                mContext.getString(R.string.txt_program)
            }
            else -> {
                ""
            }
        }
    }

    private fun navigateToPage(activity: InProgressActivityModel) {
        val type = activity.activityType

        if (type == ActivityType.GOAL.type) {
            launchGoal(activity)
        } else if (type == ActivityType.CHALLENGE.type) {
            launchChallenge(activity)
        } else if (type == ActivityType.PROGRAM.type) {
            launchProgram(activity)
        }
    }

    /**
     * The program screen receives the activity identifier under PROGRAM_GUID_KEY, together with
     * the GuidedPrograms section selector.
     */
    private fun launchProgram(activity: InProgressActivityModel) {
        Intent(mContext, FanButtonContentActivity::class.java).also {
            it.putExtra(DSGPUtility.PROGRAM_GUID_KEY, activity.activityIdentifier)
            it.putExtra("selectedItem", "GuidedPrograms")
            ContextCompat.startActivity(mContext, it, null)
        }
    }

    /**
     * The challenge screen receives the Challenges section selector and the activity identifier as
     * extraChallengeGuid.
     */
    private fun launchChallenge(activity: InProgressActivityModel) {
        Intent(mContext, FanButtonContentActivity::class.java).also {
            it.putExtra("selectedItem", "Challenges")
            it.putExtra("extraChallengeGuid", activity.activityIdentifier)
            ContextCompat.startActivity(mContext, it, null)
        }
    }

    /**
     * The static goal state is set first: the navigateToGoalDetail flag, plus the required goal
     * action and title on PushNotificationHandler. It is therefore in place before the activity
     * starts. The Intent then carries the trackerGuid with navigatedByCreation set to false.
     */
    private fun launchGoal(activity: InProgressActivityModel) {
        GoalUtility.navigateToGoalDetail = true
        PushNotificationHandler.setRequiredGoalAction("Goal_Tracker")
        PushNotificationHandler.setRequiredGoalTitle(activity.activityName)
        Intent(mContext, FanButtonContentActivity::class.java).also {
            it.putExtra("selectedItem", "coachingProgramOverView")
            it.putExtra("trackerGuid", activity.trackerGuid)
            it.putExtra("navigatedByCreation", false)
            ContextCompat.startActivity(mContext, it, null)
        }
    }

    /**
     * Uses the same timestamp-to-MM/dd/yyyy conversion as the completed cards, but fills the
     * starts-on string resource instead.
     */
    private fun setActivityStartDate(
        textView: TextView,
        date: String
    ) {
        val modifiedSubscriptionDate = AlwaysOnDates().displayDate(
            mContext,
            "yyyy-MM-dd'T'HH:mm:ss",
            "MM/dd/yyyy",
            date
        )
        textView.text = mContext.getString(R.string.txt_starts_on_date, modifiedSubscriptionDate)
    }

    inner class InProgressActivityViewHolder(val binding: ItemDashboardInprogressCardBinding) :
        RecyclerView.ViewHolder(binding.root)
}
