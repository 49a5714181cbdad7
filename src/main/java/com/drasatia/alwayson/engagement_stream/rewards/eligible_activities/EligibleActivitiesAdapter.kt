/*
 * Binds EligibleActivityModel items into the shared eligible-activity card layout, turning null
 * text fields into empty strings. The image is loaded from a URL in a task posted to the main
 * thread. A learn-more icon appears only for long descriptions and opens a bottom sheet. The CTA's
 * visibility, text and click target come from the first action. The order of calls in
 * onBindViewHolder matters: setCtaText runs after setCtaVisibility and sets the CTA visibility
 * again, so its result is the one that stays.
 */
package com.drasatia.alwayson.engagement_stream.rewards.eligible_activities

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.databinding.IncentiveLayoutBinding
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.engagement_stream.models.incentive_model.Action
import com.drasatia.alwayson.engagement_stream.rewards.eligible_activities.data_classes.Actions
import com.drasatia.alwayson.engagement_stream.rewards.eligible_activities.data_classes.EligibleActivityModel
import com.drasatia.alwayson.engagement_stream.utility.IncentiveViewUtils
import com.drasatia.alwayson.engagement_stream.utility.Stage
import com.drasatia.alwayson.engagement_stream.utility.TextHandler
import com.drasatia.alwayson.inflate

class EligibleActivitiesAdapter(
    var mContext: Context,
    var activitiesList: ArrayList<EligibleActivityModel>
) : RecyclerView.Adapter<EligibleActivitiesAdapter.EligibleActivityViewHolder>() {

    private val textHandler by lazy {
        TextHandler()
    }

    /**
     * A main-looper Handler, so the work that setImage posts runs on the UI thread after the
     * current message finishes.
     */
    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Created lazily, and one instance is shared by all holders.
     */
    private val incentiveViewUtils by lazy {
        IncentiveViewUtils()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EligibleActivityViewHolder {
        return EligibleActivityViewHolder(parent.inflate(R.layout.item_eligible_activity_card))
    }

    override fun getItemCount(): Int {
        return activitiesList.size
    }

    fun updateList(newList: ArrayList<EligibleActivityModel>) {
        activitiesList = newList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: EligibleActivityViewHolder, position: Int) {
        val activity = activitiesList[position]

        // Bind the activity data to the views
        holder.setTitle(activity.activityTitle ?: "")
        holder.setType(activity.activityType ?: "")
        holder.setShortDescription(activity.activityDescription ?: "")
        // setCtaText overwrites this visibility two lines later using the same rule: the CTA shows
        // only when the first action is a mobile feature.
        holder.setCtaVisibility(activity.actions?.firstOrNull()?.isMobileFeature() == true)
        // The icon shows only when the description is strictly longer than
        // DEFAULT_CHARACTER_LEN_DESCRIPTION. A null description counts as length 0 and hides it,
        // and a description exactly at the limit also hides it.
        holder.setLearnMoreVisibility((activity.activityDescription?.length
            ?: 0) > TextHandler.DEFAULT_CHARACTER_LEN_DESCRIPTION
        )
        holder.setCtaText(activity.actions ?: arrayListOf())
        holder.setImage(activity.imageUrl)
        holder.setIncentiveView(activity)

        // Opens a bottom sheet with the full description and title. Nothing happens when the
        // context is not an AppCompatActivity.
        holder.ctaLearMore.setOnClickListener {
            (mContext as? AppCompatActivity)?.supportFragmentManager?.also {
                ESUtility.showBottomSheetDialog(it, activity.activityDescription, activity.activityTitle)
            }
        }
    }

    inner class EligibleActivityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageContainer: ImageView = itemView.findViewById(R.id.eligible_activity_card_image)
        private val typeTextView: TextView = itemView.findViewById(R.id.eligible_activity_type)
        private val titleTextView: TextView = itemView.findViewById(R.id.eligible_activity_title)
        private val shortDescriptionTextView: TextView = itemView.findViewById(R.id.eligible_activity_desc)
        val cta: TextView = itemView.findViewById(R.id.eligible_activity_cta)
        val ctaLearMore: ImageView = itemView.findViewById(R.id.eligible_activity_learn_more_cta)
        private val mobileFeatureText: TextView = itemView.findViewById(R.id.eligible_activity_mobile_feature_text)
        /**
         * Declared nullable, and setIncentiveView returns early when the layout has no view with
         * this id.
         */
        private val incentiveLayout: View? = itemView.findViewById(R.id.incentive_layout)

        fun setImage(imageUrl: String?) {
            // Resolves the image path and loads it in the posted task, not inline during the bind.
            handler.post {
                val glideImageUrl = ESUtility.getImagePath(imageUrl)
                AlwaysOnUtilities.setImageFromURL(glideImageUrl, imageContainer)
            }
        }

        fun setMobileFeatureText(text: String) {
            TextHandler.setHTMLTextWithLinks(mContext, this.mobileFeatureText, text)
        }

        fun setTitle(title: String) {
            titleTextView.text = title
        }

        fun setType(type: String) {
            typeTextView.text = type
        }

        fun setShortDescription(description: String) {
            return textHandler.setHowToEarnIncentivesDescription(mContext, description, shortDescriptionTextView)
        }

        /**
         * There are three outcomes. With no action, the CTA is hidden. With a mobile-feature
         * action, the CTA is shown. With any other action, the CTA is hidden and the action's hint
         * text is shown in its place.
         */
        fun setCtaText(actions: List<Actions>) {
            // defaultAction is the first action, or null when there are no actions.
            val defaultAction = actions.firstOrNull()
            // Resets the hint first so a recycled holder drops the hint from its previous row.
            setMobileFeatureTextVisibility(false)

            if (defaultAction == null) {
                cta.visibility = View.GONE
            } else {
                // isMobileFeature() is compared with true, so a null result is treated like false
                // and takes the hint-text branch.
                if (defaultAction.isMobileFeature() == true) {
                    cta.visibility = View.VISIBLE
                } else {
                    cta.visibility = View.GONE
                    setMobileFeatureTextVisibility(true)
                    setMobileFeatureText(defaultAction.mobileHintText ?: "")
                }
            }
            // On click, copies the default action's component name, URL and sub-name into a new
            // Action and passes it on. With no action, all three are null, but the CTA is hidden
            // in that case.
            cta.setOnClickListener {
                val action = Action().also {
                    it.componentName = defaultAction?.componentName
                    it.componentUrl = defaultAction?.componentUrl
                    it.componentSubName = defaultAction?.componentSubName
                }

                ESUtility.getIntentForAction(action, mContext, "")
            }

            // The text is assigned only when an action exists. Otherwise the CTA keeps whatever
            // text it had, though it is hidden.
            defaultAction?.let {
                // A null ctaText clears the CTA's text.
                cta.text = it.ctaText ?: ""
            }
        }

        fun setCtaVisibility(show: Boolean) {
            cta.visibility = if (show) View.VISIBLE else View.GONE
        }

        fun setMobileFeatureTextVisibility(show: Boolean) {
            mobileFeatureText.visibility = if (show) View.VISIBLE else View.GONE
        }

        fun setLearnMoreVisibility(show: Boolean) {
            ctaLearMore.visibility = if (show) View.VISIBLE else View.GONE
        }

        /**
         * Binds IncentiveLayoutBinding to the existing view on each call and passes the model's
         * incentive with Stage.DEFAULT. The trailing lambda is an empty callback.
         */
        fun setIncentiveView(matrix: EligibleActivityModel) {
            val binding = incentiveLayout?.let {
                IncentiveLayoutBinding.bind(it)
            } ?: return
            incentiveViewUtils.displayIncentive(
                binding,
                matrix.getIncentive(),
                Stage.DEFAULT
            ) {

            }
        }
    }
}
