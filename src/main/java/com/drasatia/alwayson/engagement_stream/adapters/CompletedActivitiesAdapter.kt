/*
 * Shows completed activities grouped by category as vertical sections, each with a header and its
 * own horizontal list. Data arrives through addItems as a map from category number to activity
 * list. The LinkedHashMap keeps insertion order, and that order is the on-screen section order.
 * Binding a section looks up the category for its position, names it through getSectionTitle and
 * builds a new CompletedActivitiesChildAdapter for that section's items.
 */
package com.drasatia.alwayson.engagement_stream.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drasatia.alwayson.R
import com.drasatia.alwayson.engagement_stream.models.dashboard.CompletedActivityModel
import com.drasatia.alwayson.inflate

class CompletedActivitiesAdapter(var mContext: Context) : RecyclerView.Adapter<CompletedActivitiesAdapter.CompletedActivityViewHolder>() {

    /**
     * putAll keeps an existing key in its original position but replaces its list, so a category
     * that is added again never forms a duplicate section.
     */
    private var activitiesMap : MutableMap<Int, List<CompletedActivityModel>> = LinkedHashMap()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompletedActivityViewHolder {
        return CompletedActivityViewHolder(parent inflate R.layout.item_dashboard_completed_activity_section_view)
    }

    override fun onBindViewHolder(holder: CompletedActivityViewHolder, position: Int) {
        // elementAt walks the key set from the start, so the lookup takes longer the further down
        // the section is.
        val category = activitiesMap.keys.elementAt(position)
        holder.title.text = getSectionTitle(category)

        // Each bind installs a new horizontal layout manager and child adapter, so a recycled
        // section never keeps the previous category's items.
        val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        layoutManager.initialPrefetchItemCount = activitiesMap.size
        holder.sectionRecycler.layoutManager = layoutManager

        val activitiesList = activitiesMap[category]
        activitiesList?.let {
            val adapter = CompletedActivitiesChildAdapter(mContext)
            adapter.addItems(it)
            holder.sectionRecycler.adapter = adapter
        }
    }

    override fun getItemCount(): Int {
        return activitiesMap.keys.size
    }

    /**
     * Merges rather than replaces, so categories already shown stay. The whole list is redrawn
     * because notifyDataSetChanged carries no finer change information.
     */
    fun addItems(items: Map<Int, List<CompletedActivityModel>>) {
        this.activitiesMap.putAll(items)
        notifyDataSetChanged()
    }

    inner class CompletedActivityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.text_section_header)
        val sectionRecycler: RecyclerView = itemView.findViewById(R.id.section_recycler_view)
    }

    /**
     * Category numbers 1 to 23 each have their own string. Any other number, such as 0 or 24,
     * falls back to the journey title that 15 also uses.
     */
    private fun getSectionTitle(category: Int): String {
        return when (category) {
            1 -> mContext.getString(R.string.txt_category_health_assessment)
            2 -> mContext.getString(
                R.string.txt_category_biometric_screening
            )
            3 -> mContext.getString(R.string.txt_category_device_info)
            4 -> mContext.getString(R.string.txt_category_connections)
            5 -> mContext.getString(R.string.txt_category_courses)
            6 -> mContext.getString(R.string.txt_category_trackers)
            7 -> mContext.getString(R.string.txt_category_challenges)
            8 -> mContext.getString(R.string.txt_category_article)
            9 -> mContext.getString(R.string.txt_category_messages)
            10 -> mContext.getString(R.string.txt_category_system_notification)
            11 -> mContext.getString(R.string.txt_category_survey)
            12 -> mContext.getString(R.string.txt_category_coach)
            13 -> mContext.getString(R.string.txt_category_video)
            14 -> mContext.getString(R.string.txt_category_goals)
            15 -> mContext.getString(R.string.txt_category_journey)
            16 -> mContext.getString(R.string.txt_category_marketing_tiles)
            17 -> mContext.getString(R.string.txt_category_podcast)
            18 -> mContext.getString(R.string.txt_category_progress_check_in)
            19 -> mContext.getString(R.string.txt_category_voucher_redemption)
            20 -> mContext.getString(R.string.txt_category_gaps_in_care)
            21 -> mContext.getString(R.string.txt_category_internal_link)
            22 -> mContext.getString(R.string.txt_category_custom)
            23 -> mContext.getString(R.string.txt_category_sgp)
            else -> mContext.getString(R.string.txt_category_journey)
        }
    }
}
