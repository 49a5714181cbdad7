/*
 * Base widget that shows a feedback question as a spinner, with the choices supplied by subclasses
 * through createValues, and writes the picked choice back to the FeedbackUIModel. init binds the
 * spinner and its listener, creates the adapter, tints the spinner and then loads it: attach the
 * adapter, render the title, add the placeholder at position 0, append the values. A selection
 * stores an Answer built from the model key and the value key, or null for the placeholder, and
 * then notifies the listener.
 */
package com.pelsarix.sdk

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.core.view.ViewCompat
import com.pelsarix.sdk.ColorUtil.colorControlNormal
import com.pelsarix.sdk.ColorUtil.primaryColor
import com.pelsarix.sdk.FeedbackUIModel.Answer
import com.pelsarix.sdk.FeedbackUIModel.Value

internal abstract class FeedbackSpinnerWidget : FeedbackWidget {

    /**
     * Both are set in init; using them earlier throws.
     */
    private lateinit var adapter: ArrayAdapter<Value>
    private lateinit var spinner: Spinner

    constructor(context: Context, feedbackUIModel: FeedbackUIModel, listener: Listener) : super(
        context,
        feedbackUIModel,
        listener
    )

    abstract fun createValues(): List<Value>

    /**
     * The getter builds a new listener object on every read; it is read once, in init.
     */
    private val actionListener: OnItemSelectedListener
        get() = object : OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Selecting the placeholder at position 0 clears the answer
                var answer: Answer? = null
                if (position > 0) {
                    answer = Answer.create(feedbackUIModel().key(), adapter.getItem(position)!!.key())
                }
                feedbackUIModel().setAnswer(answer)
                listener().onValueSelected(feedbackUIModel())
            }

            // Nothing selected leaves the stored answer as it is.
            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }

    override fun feedbackUIModel(): FeedbackUIModel {
        return super.feedbackUIModel()
    }

    private fun addPlaceHolder() {
        val placeHolder = feedbackUIModel().data().placeholder()
        val placeHolderText = if (StringUtils.isNullOrEmpty(placeHolder)) {
            resources.getString(R.string.pager_feedback_dummy)
        } else {
            placeHolder
        }
        // Empty key; no Answer is built from it because position 0 is skipped by the listener.
        val value = Value("", placeHolderText)
        adapter.add(value)
    }

    private fun load() {
        spinner.adapter = adapter
        renderTitle(primaryColor(context()))
        addPlaceHolder()
        // The placeholder must go in before the values so it stays at position 0, which both
        // adapter and listener treat as no answer.
        adapter.addAll(createValues())
    }

    private fun tintSpinner() {
        val accentColor = if (Pager.pagerUITheme() != null) {
            Pager.pagerUITheme().accentColor()
        } else {
            primaryColor(context())
        }
        // ColorStateList takes the first matching state, so pressed uses the accent and every
        // other state the normal control color.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(-android.R.attr.state_pressed)
        )
        val colors = intArrayOf(accentColor, colorControlNormal(context()))
        val colorStateList = ColorStateList(states, colors)
        ViewCompat.setBackgroundTintList(spinner, colorStateList)
    }

    override fun inflateLayout() {
        inflate(context, R.layout.pager_widget_feedback_spinner, this)
    }

    override fun init() {
        super.init()
        spinner = findViewById(R.id.feedback_action)
        spinner.onItemSelectedListener = actionListener
        adapter = FeedbackSpinnerAdapter(context())
        tintSpinner()
        load()
    }
}
