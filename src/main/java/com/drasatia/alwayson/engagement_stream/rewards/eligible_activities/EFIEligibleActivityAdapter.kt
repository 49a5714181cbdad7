/*
 * Shows each EFIncentive as a card in a RecyclerView. onCreateViewHolder inflates the card layout,
 * and onBindViewHolder fills the title, type, description and incentive area through the inner
 * holder. Tapping the call-to-action opens a detail dialog fragment that receives the incentive as
 * an argument. updateList swaps in a whole new list and redraws every row. The holder is an inner
 * class so it can use the adapter's context and shared TextHandler.
 */
package com.drasatia.alwayson.engagement_stream.rewards.eligible_activities

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.drasatia.alwayson.R
import com.drasatia.alwayson.engagement_stream.models.EFIncentive
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility
import com.drasatia.alwayson.engagement_stream.utility.IncentiveViewUtils
import com.drasatia.alwayson.engagement_stream.utility.Stage
import com.drasatia.alwayson.engagement_stream.utility.TextHandler
import com.drasatia.alwayson.inflate

class EFIEligibleActivityAdapter(
    var mContext: Context,
    var activitiesList: ArrayList<EFIncentive>
) : RecyclerView.Adapter<EFIEligibleActivityAdapter.EligibleActivityViewHolder>() {

    /**
     * Created lazily on first use and then shared by every holder this adapter binds.
     */
    private val textHandler by lazy {
        TextHandler()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EligibleActivityViewHolder {
        return EligibleActivityViewHolder(parent.inflate(R.layout.item_eligible_activity_card))
    }

    override fun getItemCount(): Int {
        return activitiesList.size
    }

    /**
     * Keeps the passed list itself rather than a copy. notifyDataSetChanged rebinds all visible
     * rows because no diff is computed.
     */
    fun updateList(newList: ArrayList<EFIncentive>) {
        activitiesList = newList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: EligibleActivityViewHolder, position: Int) {
        val activity = activitiesList[position]

        // Bind the activity data to the views
        holder.setImage()
        holder.setTitle(activity.name)
        holder.setType(activity.incentiveTypeDescription)
        // The description goes through IncentiveUtility.getJoinedString with a single-space
        // separator before the text handler formats it into the view.
        holder.setShortDescription(
            IncentiveUtility.getJoinedString(
            " ",
            activity.description
        ))
        // Here the CTA is always shown with the "learn more" string, whatever the incentive holds.
        holder.setCtaVisibility(true)
        holder.setCtaText(mContext.getString(R.string.learn_more))
        holder.setIncentiveView(activity)
        // The learn-more icon is hidden on every bind, so a recycled holder never keeps it
        // visible.
        holder.ctaLearMore.visibility = View.GONE

        // The listener is set again on each bind and captures this row's activity, so a reused
        // holder opens the incentive it currently shows.
        holder.cta.setOnClickListener {
            val bundle = Bundle().also {
                it.putParcelable("efiIncentive", activity)
            }

            // The incentive travels as a Parcelable under the key "efiIncentive". If the context
            // is not an AppCompatActivity, the safe cast yields null and no dialog is shown.
            EFIActivityDetailFragment().also {
                it.arguments = bundle
                (mContext as? AppCompatActivity)?.supportFragmentManager?.let { manager ->
                    it.show(manager, "EFI Details")
                }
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
        private val incentiveLayout: LinearLayoutCompat = itemView.findViewById(R.id.incentive_layout)

        fun setImage() {
            // FIT_XY stretches the fixed background drawable to fill the view and ignores its
            // aspect ratio.
            imageContainer.scaleType = ImageView.ScaleType.FIT_XY
            imageContainer.setImageResource(R.drawable.efi_background)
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

        fun setCtaText(text: String) {
            this.cta.text = text
        }

        fun setCtaVisibility(show: Boolean) {
            cta.visibility = if (show) View.VISIBLE else View.GONE
        }

        /**
         * stage defaults to Stage.DEFAULT, and onBindViewHolder never passes any other value.
         */
        fun setIncentiveView(efIncentive: EFIncentive, stage: Stage = Stage.DEFAULT) {
            IncentiveViewUtils.showEFIncentive(
                efIncentive, incentiveLayout, stage
            )
        }
    }
}
