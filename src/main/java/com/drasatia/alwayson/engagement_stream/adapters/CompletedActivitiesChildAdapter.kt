/*
 * Binds a list of completed activity models into card views for a RecyclerView, filling in the
 * title, incentive, completion date, call-to-action label and image. addItems replaces the whole
 * list and triggers a full rebind, and onBindViewHolder reads each row by position from that list.
 * Holders are recycled, so each bind resets the date text and the image before filling them only
 * when the model has a value. That keeps a previous row's data from showing through.
 */
package com.drasatia.alwayson.engagement_stream.adapters

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnDates
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.databinding.ItemDashboardCompletedCardBinding
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.engagement_stream.models.dashboard.CompletedActivityModel
import com.drasatia.alwayson.engagement_stream.utility.IncentiveViewUtils
import com.drasatia.alwayson.engagement_stream.utility.Stage

class CompletedActivitiesChildAdapter(var mContext: Context) :
    RecyclerView.Adapter<CompletedActivitiesChildAdapter.CompletedActivitiesChildViewHolder>() {

    /**
     * Replaced as a whole by addItems, and empty until then, so getItemCount is 0 before the first
     * call.
     */
    private var activitiesList = listOf<CompletedActivityModel>()
    /**
     * Created on the first bind and reused for every row after that.
     */
    private val incentiveViewUtils by lazy { IncentiveViewUtils() }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CompletedActivitiesChildViewHolder {
        val binding = ItemDashboardCompletedCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CompletedActivitiesChildViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CompletedActivitiesChildViewHolder, position: Int) {
        val binding = holder.binding
        val incentives = binding.incentives

        val model = activitiesList[position]
        binding.activityName.text = activitiesList[position].title

        // Shows the incentive in its COMPLETED stage; a tap opens rewards using the row's own view
        // context.
        incentiveViewUtils.displayIncentive(incentives, model.incentive, Stage.COMPLETED) {
            incentiveViewUtils.navigateToRewards(binding.root.context)
        }

        binding.root.setOnClickListener {

        }

        // Only set when the model has a completion date. Otherwise the text view is cleared.
        binding.completedDate.text = ""
        model.actionCompleteDate?.let {
            val textView = binding.completedDate
            setCompletedDateText(textView, it)
        }

        val cardCta = binding.cardCta
        // The label falls back to the localized continue string when actionText is null, but the
        // CTA is hidden on completed cards either way.
        cardCta.text = ESUtility.getUnderlinedText(model.actionText ?: mContext.getString(R.string.text_continue))
        cardCta.visibility = View.GONE

        // Clearing first means a recycled card whose model has no imageUrl shows no image left
        // over from an earlier row.
        binding.completedCardImage.setImageDrawable(null)
        model.imageUrl?.let {
            val imageView = binding.completedCardImage
            setImageUrl(imageView, it)
        }
    }

    /**
     * Converts a timestamp in yyyy-MM-dd'T'HH:mm:ss form to MM/dd/yyyy through AlwaysOnDates, then
     * inserts it into the completed-on string resource.
     */
    private fun setCompletedDateText(
        textView: TextView,
        date: String,
    ) {
        val modifiedSubscriptionDate = AlwaysOnDates().displayDate(
            mContext,
            "yyyy-MM-dd'T'HH:mm:ss",
            "MM/dd/yyyy",
            date
        )

        textView.text = mContext.getString(R.string.txt_completed_on_date, modifiedSubscriptionDate)
    }

    private fun setImageUrl(
        imageView: ImageView,
        imageUrl: String,
    ) {
        // Posting to the main looper queues the load to run after the current bind returns rather
        // than inside it.
        Handler(Looper.getMainLooper()).post {
            AlwaysOnUtilities.setImageFromURL(imageUrl, imageView)
        }
    }

    override fun getItemCount() = activitiesList.size

    /**
     * Keeps the given list reference without copying it, then redraws every row.
     */
    fun addItems(items: List<CompletedActivityModel>) {
        activitiesList = items
        notifyDataSetChanged()
    }

    inner class CompletedActivitiesChildViewHolder(val binding: ItemDashboardCompletedCardBinding) :
        RecyclerView.ViewHolder(binding.root)
}
