/*
 * Lists accepted agreements in a RecyclerView, one row per AcceptedTOSModel in tosList. Each row
 * shows the trimmed, underlined title and the acceptance date reformatted for display. Tapping the
 * title passes that row's model to the callback, which decides how to show the document.
 */
package com.drasatia.alwayson.engagement_stream.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnDates
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.engagement_stream.models.AcceptedTOSModel
import com.drasatia.alwayson.engagement_stream.views.ITOSAcceptedPDFViewCallback

class AcceptedTOSAdapter(
    var tosList: ArrayList<AcceptedTOSModel>,
    val iTOSAcceptedPDFViewCallback: ITOSAcceptedPDFViewCallback
) : RecyclerView.Adapter<AcceptedTOSAdapter.AcceptedTOSViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AcceptedTOSViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return AcceptedTOSViewHolder(layoutInflater, parent)
    }

    override fun onBindViewHolder(holder: AcceptedTOSViewHolder, position: Int) {
        val agreementDocument: AcceptedTOSModel = tosList[position]
        holder.bind(agreementDocument)
    }

    override fun getItemCount(): Int = tosList.size

    inner class AcceptedTOSViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ) : RecyclerView.ViewHolder(
        inflater.inflate(
            R.layout.accepted_tos_profile_item,
            parent,
            false
        )
    ) {

        private val tosTitle: TextView = itemView.findViewById(R.id.txt_accepted_tos_title)
        private val tosAcceptedDate: TextView = itemView.findViewById(R.id.txt_accepted_tos_date)

        fun bind(acceptedTOSModel: AcceptedTOSModel) {

            // agreementTitle must not be null, because the !! throws NullPointerException
            // otherwise.
            tosTitle.text = ESUtility.getUnderlinedText(acceptedTOSModel.agreementTitle!!.trim())
            // Parses updatedDate with the millisecond timestamp pattern and rewrites it as
            // month/day/year.
            tosAcceptedDate.text = AlwaysOnDates().getDateInFormat(
                acceptedTOSModel.updatedDate,
                "yyyy-MM-dd'T'HH:mm:ss.SSS",
                "MM/dd/yyyy",
            )

            // The listener is set again on every bind, so a recycled row reports the model it
            // currently shows.
            tosTitle.setOnClickListener {
                iTOSAcceptedPDFViewCallback.handleTOSTitleClick(acceptedTOSModel)
            }
        }
    }
}
