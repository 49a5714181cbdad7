/*
 * Shows a modal dialog with a message and a single action button. The button dismisses the dialog
 * and then runs the optional onclick, while the close icon only dismisses it.
 */
package com.drasatia.alwayson.pager_sdk

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.drasatia.alwayson.R

object SingleButtonDialog{
    fun showDialog(context: Context, message : String?= "", ctaText : String? = context.getString(
        R.string.ok), onclick: (() -> Unit)?) {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.single_button_alert_layout)
        // Not cancelable, so back presses and outside taps leave it open; only the button or the
        // close icon close it.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog.show()
        val ctaButton = dialog.findViewById<Button>(R.id.alert_cta)
        val messageTextView = dialog.findViewById<TextView>(R.id.alert_message)

        // Explicit null arguments skip the parameter defaults, so they are replaced here with the
        // OK string and empty text.
        ctaButton?.text = ctaText ?: context.getString(R.string.ok)
        messageTextView?.text = message ?: ""
        ctaButton?.setOnClickListener {
            dialog.dismiss()
            onclick?.let { it() }
        }

        val closeIcon = dialog.findViewById<ImageView>(R.id.alert_close_icon)
        closeIcon?.setOnClickListener { dialog.dismiss() }
    }
}
