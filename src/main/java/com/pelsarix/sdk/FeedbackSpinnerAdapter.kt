/*
 * Adapter for feedback values whose first entry is a placeholder. Position 0 is drawn in the hint
 * color both in the closed spinner and in the drop-down list, and it is disabled so it cannot be
 * picked from the list. Rows come from ArrayAdapter with the given layouts, so each is cast to
 * TextView.
 */
package com.pelsarix.sdk

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelsarix.sdk.FeedbackUIModel.Value

internal class FeedbackSpinnerAdapter(context: Context) :
    ArrayAdapter<Value>(context, R.layout.pager_feedback_spinner_view) {

    init {
        setDropDownViewResource(R.layout.pager_feedback_dropdown_view)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val dropDownView = super.getDropDownView(position, convertView, parent)

        // Drop-down rows are recycled, so every position sets its color; a reused placeholder row
        // would otherwise keep the hint color.
        val color = if (position == 0) {
            ContextCompat.getColor(dropDownView.context, R.color.pager_text_color_hint)
        } else {
            ContextCompat.getColor(dropDownView.context, R.color.pager_text_color)
        }

        (dropDownView as TextView).setTextColor(color)
        return dropDownView
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        if (position == 0) {
            (view as TextView).setTextColor(ContextCompat.getColor(view.context, R.color.pager_text_color_hint))
        }
        return view
    }

    // The first item is the placeholder and cannot be picked
    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }
}
