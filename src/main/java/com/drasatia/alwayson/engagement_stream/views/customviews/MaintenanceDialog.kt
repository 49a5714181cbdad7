/*
 * Shows a full-screen dialog when the service is down or under maintenance, with header and
 * description chosen in onCreate by isBelnovelServiceDown. In the service-down case, part of the
 * description becomes a link that opens ContactUsActivity and closes the dialog. Every dismissal,
 * whether from the close icon, the link, back or an outside tap, reaches the dismiss listener.
 * That listener sends a BaseActivity host to "Home" and finishes any other activity, so closing
 * the dialog always leaves the current screen.
 */
package com.drasatia.alwayson.engagement_stream.views.customviews

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.drasatia.alwayson.R
import com.drasatia.alwayson.engagement_stream.BaseActivity
import com.drasatia.alwayson.helpAndSettings.ContactUsActivity

/**
 * isBelnovelServiceDown picks the header and body. It defaults to false, which shows the general
 * maintenance text.
 */
class MaintenanceDialog constructor(val activityContext: Activity, val isBelnovelServiceDown: Boolean = false) : Dialog(activityContext, R.style.FullScreenDialog) {
    /**
     * Assigned in onCreate, so reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var txtDescription: TextView

    // the named argument targets the primary constructor and its default
    constructor(mContext: Activity) : this(activityContext = mContext)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_maintenance_page)

        txtDescription = findViewById(R.id.txt_description)
        val txtHeader = findViewById<TextView>(R.id.txt_header)
        txtHeader.text = if (isBelnovelServiceDown) {
            activityContext.getString(R.string.txt_belnovel_service_down_header)
        } else {
            activityContext.getString(R.string.txt_maintenance_header)
        }
        txtDescription.text = if (isBelnovelServiceDown) {
            getServiceDownMessage()
        } else {
            activityContext.getString(R.string.txt_maintenance_description)
        }
        // ClickableSpan only gets taps with LinkMovementMethod set. The plain maintenance text has
        // no spans, so there it has no effect.
        txtDescription.movementMethod = LinkMovementMethod.getInstance()
        findViewById<ImageView>(R.id.img_close_popup).setOnClickListener { dismiss() }

        // The listener is set in onCreate, so it also fires for a cancel, since Dialog.cancel
        // leads to dismiss.
        this.setOnDismissListener { finishActivity(activityContext) }
    }

    /**
     * Precondition: the description string must contain the link text. Otherwise indexOf gives -1,
     * so start is -1 and setSpan throws IndexOutOfBoundsException.
     */
    private fun getServiceDownMessage(): Spannable {
        val linkText = activityContext.getString(R.string.txt_belnovel_service_down_description)
        val clickableText = activityContext.getString(R.string.txt_link_here)

        val start = linkText.indexOf(clickableText)
        val end = start + clickableText.length
        val spannable: Spannable = SpannableStringBuilder(linkText)

        var clickableSpan: ClickableSpan? = null
        clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                activityContext.startActivity(Intent(activityContext, ContactUsActivity::class.java))
                // The dismiss call also triggers finishActivity, so the host leaves its screen
                // while ContactUsActivity opens.
                dismiss()
            }
        }
        spannable.setSpan(
                clickableSpan,
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannable
    }

    /**
     * A BaseActivity is routed to "Home" through its menu handler instead of being finished.
     */
    private fun finishActivity(activityContext: Activity) {
        if (activityContext is BaseActivity) {
            activityContext.handleMenuItemClick("Home")
        } else{
            activityContext.finish()
        }
    }
}
