/*
 * Shows a bottom sheet where the user edits a status message and picks one of three audiences,
 * then passes both to a registered listener. setupDialog inflates the layout, loads the earlier
 * message and audience from the fragment arguments, wires the text watcher, the audience tabs and
 * the Post and Cancel buttons, and finally pre-fills the views. The two fields statusMessage and
 * sharedCircle carry the state: typing and tab taps update them, and Post reads them. If
 * setStatusUpdateInterface was not called before Post is tapped, Post only closes the sheet.
 */
package com.drasatia.alwayson.engagement_stream.views

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.drasatia.alwayson.R
import com.drasatia.alwayson.engagement_stream.models.Connection.ConnectionStatusId

/**
 * Editor for one status message and its audience, opened as a rounded bottom sheet.
 */
class BottomSheetStatusUpdateView : RoundedBottomSheetDialogFragment() {

    /**
     * Global Fields
     */
    private var mContext: Context? = null

    // Top
    private var textViewStatusMessageCount: TextView? = null

    // Middle/Message
    private var editTextStatusMessage: EditText? = null
    private var textViewOnlyMe: TextView? = null
    private var textViewInnerCircle: TextView? = null
    private var textViewOuterCircle: TextView? = null

    // Bottom
    private var textViewPostCTA: TextView? = null
    private var textViewCancel: TextView? = null

    // Statuses
    private val STATUS_CHARACTER_LIMIT_MAX = 70

    // Others
    private val statusMessageCountToken = "/$STATUS_CHARACTER_LIMIT_MAX"

    // Previous state
    private var statusMessage = ""
    /**
     * Holds an audience as an ordinal of ConnectionStatusId; it defaults to the inner circle when
     * no argument overrides it.
     */
    private var sharedCircle = ConnectionStatusId.INNER_CIRCLE.ordinal

    // Interface
    private var statusMessageUpdated: IStatusMessageUpdateConfirm? = null

    /**
     *
     * Lifecycle functions
     *
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     *
     * Lifecycle functions
     *
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView =
                View.inflate(
                        context,
                        R.layout.layout_profile_status_update,
                        null
                )

        // Must run before setDefaultValues so the pre-fill uses the values from the arguments
        // rather than the field defaults.
        getPresentStatusDetail(arguments)

        // Top
        textViewStatusMessageCount = contentView.findViewById(R.id.layout_profile_status_update_text_view_count)

        // Middle
        editTextStatusMessage =
                contentView.findViewById(R.id.layout_profile_status_update_edit_text_status)
        // The watcher is attached before setDefaultValues calls setText, so the pre-filled text
        // also fires it and the counter starts correct, for example "Hello" shows "5/70".
        editTextStatusMessage?.addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(editable: Editable) {
                        // Keeps statusMessage in step with every edit, because the Post handler
                        // reads this field and not the EditText.
                        statusMessage = editTextStatusMessage?.text.toString()
                        setStatusMessageCount(editTextStatusMessage?.text.toString())
                    }

                    override fun beforeTextChanged(
                            charSequence: CharSequence,
                            start: Int,
                            count: Int,
                            after: Int
                    ) {
                    }

                    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
                }
        )

        // The tab views have to exist before setDefaultValues calls onSharedCircleTapped, or the
        // pre-selected tab would not be highlighted.
        handleSharedCircleComponents(contentView)

        // Bottom
        textViewPostCTA = contentView.findViewById(R.id.layout_profile_status_text_view_post)
        // Trims only at post time, so "  hi  " is sent as "hi", while the counter still counts the
        // spaces.
        textViewPostCTA?.setOnClickListener { onPostTapped(statusMessage.trim(), sharedCircle) }
        textViewCancel = contentView.findViewById(R.id.layout_profile_status_text_view_cancel)
        textViewCancel?.setOnClickListener { dismiss() }

        // Pre-populate
        setDefaultValues()

        // Dialog construct
        dialog.setContentView(contentView)
    }

    /**
     * Looks up the three audience tabs and makes each tap store its ordinal in sharedCircle before
     * refreshing the highlight.
     */
    fun handleSharedCircleComponents(contentView: View){
        textViewOnlyMe = contentView.findViewById(R.id.layout_profile_status_update_text_view_only_me)
        textViewOnlyMe?.setOnClickListener {
            sharedCircle = ConnectionStatusId.NO_CONNECTION.ordinal
            onSharedCircleTapped(ConnectionStatusId.NO_CONNECTION.ordinal)
        }

        textViewInnerCircle =
                contentView.findViewById(R.id.layout_profile_status_update_text_view_inner_circle)
        textViewInnerCircle?.setOnClickListener {
            sharedCircle = ConnectionStatusId.INNER_CIRCLE.ordinal
            onSharedCircleTapped(ConnectionStatusId.INNER_CIRCLE.ordinal)
        }

        textViewOuterCircle =
                contentView.findViewById(R.id.layout_profile_status_update_text_view_outer_circle)
        textViewOuterCircle?.setOnClickListener {
            sharedCircle = ConnectionStatusId.OUTER_CIRCLE.ordinal
            onSharedCircleTapped(ConnectionStatusId.OUTER_CIRCLE.ordinal)
        }
    }

    /**
     *
     * View functions
     *
     */
    private fun getPresentStatusDetail(intent: Bundle?) {
        // A null bundle leaves both fields at their defaults, an empty message and the inner
        // circle.
        intent?.let {
            // A missing key gives an empty message, and a missing audience key gives the
            // inner-circle ordinal.
            statusMessage = intent.getString("STATUS_MESSAGE_KEY", "")
            sharedCircle =
                    intent.getInt("STATUS_SHARED_KEY", ConnectionStatusId.INNER_CIRCLE.ordinal)
        }
    }

    private fun setDefaultValues() {
        editTextStatusMessage?.setText(statusMessage)
        // Highlights the tab for the restored audience without changing sharedCircle.
        onSharedCircleTapped(sharedCircle)
    }

    private fun setStatusMessageCount(statusMessage: String) {
        // Builds text such as "12/70" from the current length and the fixed token.
        textViewStatusMessageCount?.text = "${statusMessage.length}$statusMessageCountToken"
    }

    /**
     * First resets all three tabs to a transparent, grey, normal-weight look, then restyles only
     * the matching one, so at most one tab looks selected; any value outside 0 to 2 leaves all
     * three plain.
     */
    fun onSharedCircleTapped(connectionStatusId: Int) {
        textViewOnlyMe?.setBackgroundResource(R.color.background_transparent)
        textViewOnlyMe?.setTextColor(resources.getColor(R.color.ui2022_text_color_grey_main_heading3, null))
        textViewOnlyMe?.setTypeface(null, Typeface.NORMAL)
        textViewInnerCircle?.setBackgroundResource(R.color.background_transparent)
        textViewInnerCircle?.setTextColor(resources.getColor(R.color.ui2022_text_color_grey_main_heading3, null))
        textViewInnerCircle?.setTypeface(null, Typeface.NORMAL)
        textViewOuterCircle?.setBackgroundResource(R.color.background_transparent)
        textViewOuterCircle?.setTextColor(resources.getColor(R.color.ui2022_text_color_grey_main_heading3, null))
        textViewOuterCircle?.setTypeface(null, Typeface.NORMAL)

        // 0 = only me, 1 = inner circle, 2 = outer circle
        when (connectionStatusId) {
            // Each tab uses its own border drawable (sharp right, sharp edges or sharp left) to
            // match where it sits in the row.
            0 -> {
                textViewOnlyMe?.setBackgroundResource(
                                R.drawable.background_border_olh_blue_middle_lighter_sharp_right
                        )
                textViewOnlyMe?.setTextColor(resources.getColor(R.color.ui2022_primary_blue_600, null))
                textViewOnlyMe?.setTypeface(null, Typeface.BOLD)
            }
            1 -> {
                textViewInnerCircle?.setBackgroundResource(
                                R.drawable.background_border_olh_blue_middle_lighter_sharp_edges
                        )
                textViewInnerCircle?.setTextColor(resources.getColor(R.color.ui2022_primary_blue_600, null))
                textViewInnerCircle?.setTypeface(null, Typeface.BOLD)
            }
            2 -> {
                textViewOuterCircle?.setBackgroundResource(
                                R.drawable.background_border_olh_blue_middle_lighter_sharp_left
                        )
                textViewOuterCircle?.setTextColor(resources.getColor(R.color.ui2022_primary_blue_600, null))
                textViewOuterCircle?.setTypeface(null, Typeface.BOLD)
            }
        }
    }

    private fun onPostTapped(statusMessage: String, sharedCircle: Int) {
        // The safe call skips the callback when no listener is set, but the sheet still closes.
        statusMessageUpdated?.onStatusMessagePostTapped(statusMessage, sharedCircle)
        dismiss()
    }

    /**
     *
     * Listener functions
     *
     */
    fun setStatusUpdateInterface(statusMessageUpdateConfirm: IStatusMessageUpdateConfirm) {
        // Call this before the sheet is shown so that a Post tap reaches the caller.
        statusMessageUpdated = statusMessageUpdateConfirm
    }
}
