/*
 * Bottom-sheet confirmation dialog with an optional title, message, confirm button and cancel
 * button, plus a loading mode that swaps the buttons for a progress view. Setters store the text
 * and mark that part as wanted. show() then hides every part that was not set, so the setters must
 * run before show(). Instances come only from createDialog, which opens the sheet fully and pulls
 * it back whenever a drag starts.
 */
package com.pelsarix.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.JvmStatic

class ConfirmDialog private constructor(context: Context) : BottomSheetDialog(context) {

    private val titleText: TextView
    private val messageText: TextView
    private val confirmButton: Button
    private val cancelButton: Button
    private val loadingView: View

    /**
     * Visibility flags read by show(). Each part stays hidden unless its setter ran.
     */
    private var showTitle: Boolean = false
    private var showMessage: Boolean = false
    private var showCancelButton: Boolean = false
    private var showConfirmButton: Boolean = false

    init {
        @SuppressLint("InflateParams")
        val rootView = View.inflate(context, R.layout.pager_dialog_confirm, null)
        setContentView(rootView)

        titleText = rootView.findViewById(R.id.title)
        messageText = rootView.findViewById(R.id.message)
        confirmButton = rootView.findViewById(R.id.confirm_button)
        cancelButton = rootView.findViewById(R.id.cancel_button)
        loadingView = rootView.findViewById(R.id.loading_view)

        setCancelable(true)
        // Cancel closes the dialog through cancel(), so any cancel listener runs, just as it does
        // on a back press allowed by setCancelable(true).
        cancelButton.setOnClickListener { cancel() }
    }

    /**
     * Unlike the CharSequence overload, this does not call super, so only the dialog's own title
     * view changes.
     */
    override fun setTitle(titleId: Int) {
        showTitle = true
        titleText.text = context.getString(titleId)
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)

        showTitle = true
        titleText.text = title
    }

    fun setCancelButton(@StringRes actionId: Int) {
        showCancelButton = true
        cancelButton.text = context.getString(actionId)
    }

    fun setConfirmButton(@StringRes actionId: Int) {
        showConfirmButton = true
        confirmButton.text = context.getString(actionId)
    }

    /**
     * This sets visibility directly and ignores the flags, so leaving loading shows both buttons.
     * show() later resets the buttons from the flags, so loading set before show() is lost for the
     * buttons.
     */
    fun setLoading(loading: Boolean) {
        loadingView.visibility = if (loading) View.VISIBLE else View.GONE
        confirmButton.visibility = if (loading) View.GONE else View.VISIBLE
        cancelButton.visibility = if (loading) View.GONE else View.VISIBLE
    }

    fun setMessage(@StringRes messageId: Int) {
        showMessage = true
        messageText.text = context.getString(messageId)
    }

    fun setOnConfirmListener(listener: OnConfirmListener?) {
        // Confirming does not dismiss the dialog. The listener receives the dialog and must close
        // it itself, and a null listener makes the button do nothing.
        confirmButton.setOnClickListener {
            listener?.onConfirm(this)
        }
    }

    override fun show() {
        titleText.visibility = if (showTitle) View.VISIBLE else View.GONE
        messageText.visibility = if (showMessage) View.VISIBLE else View.GONE
        confirmButton.visibility = if (showConfirmButton) View.VISIBLE else View.GONE
        cancelButton.visibility = if (showCancelButton) View.VISIBLE else View.GONE

        super.show()
    }

    companion object {
        @JvmStatic
        fun createDialog(context: Context): ConfirmDialog {
            val dialog = ConfirmDialog(context)
            // This runs on every show, after the sheet view exists, so its behavior can be
            // reached.
            dialog.setOnShowListener { di ->
                val bsd = di as BottomSheetDialog
                val bottomSheet = bsd.findViewById<FrameLayout>(
                    com.google.android.material.R.id.design_bottom_sheet
                )

                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    // The sheet opens fully expanded instead of at its peek height.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED

                    behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet_: View, newState: Int) {
                            // mitigate issue of closing dialog when swiping
                            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                            }
                        }

                        override fun onSlide(bottomSheet_: View, slideOffset: Float) {}
                    })
                }
            }

            return dialog
        }
    }

    interface OnConfirmListener {
        fun onConfirm(dialog: ConfirmDialog)
    }
}
