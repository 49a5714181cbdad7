/*
 * Shows a full-screen maintenance dialog whose heading, HTML-rendered description and background
 * image are all chosen from maintenanceType in onCreate. maintenanceType is an Int compared
 * against the type values of the Maintenance entries, and SYSTEM_MAINTENANCE is the default. Any
 * dismissal finishes the host activity, whatever the type and whether or not it is a BaseActivity.
 */
package com.drasatia.alwayson.engagement_stream.views.customviews

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spanned
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.drasatia.alwayson.R
import com.drasatia.alwayson.engagement_stream.utility.Maintenance

/**
 * Any Int that matches none of the four Maintenance types falls to each getter's else branch,
 * which gives the same result as SYSTEM_MAINTENANCE.
 */
class SystemMaintenanceDialog constructor(
    val activityContext: Activity,
    val maintenanceType: Int = Maintenance.SYSTEM_MAINTENANCE.type
) : Dialog(activityContext, R.style.FullScreenDialog) {

    // the named argument targets the primary constructor and its default
    constructor(mContext: Activity) : this(activityContext = mContext)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_system_maintenance)
        // setContentView must run before these lookups, or findViewById finds no views. Each text
        // and image is set once here and not refreshed later.
        findViewById<TextView>(R.id.txt_maintenance_header).text = getServiceDownHeading()
        findViewById<TextView>(R.id.txt_maintenance_description).text = getServiceDownDescription()
        findViewById<ImageView>(R.id.image_background_maintenance).setImageDrawable(getMaintenanceBackgroundDrawable())
        this.setOnDismissListener { finishActivity(activityContext) }
    }

    /**
     * Only the two Belnovel types differ: for example, BELNOVEL_SCHEDULED_MAINTENANCE gives
     * txt_maintenance_header, the same header MaintenanceDialog shows in its general case.
     */
    private fun getServiceDownHeading(): String {
        return when {
            maintenanceType == Maintenance.SYSTEM_MAINTENANCE.type -> {
                activityContext.getString(R.string.system_maintenance_heading)
            }
            // Group-specific maintenance uses the same heading as system-wide maintenance. Only
            // the two Belnovel types get their own strings.
            maintenanceType == Maintenance.GROUP_SPECIFIC_MAINTENANCE.type -> {
                activityContext.getString(R.string.system_maintenance_heading)
            }
            maintenanceType == Maintenance.BELNOVEL_SERVICE_MAINTENANCE.type -> {
                activityContext.getString(R.string.txt_belnovel_service_down_header)
            }
            maintenanceType == Maintenance.BELNOVEL_SCHEDULED_MAINTENANCE.type -> {
                activityContext.getString(R.string.txt_maintenance_header)
            }
            else -> {
                activityContext.getString(R.string.system_maintenance_heading)
            }
        }
    }

    /**
     * FROM_HTML_MODE_LEGACY turns markup in the string resources into styled spans, so the
     * resources may hold HTML tags.
     */
    private fun getServiceDownDescription(): Spanned {
        return when {
            maintenanceType == Maintenance.SYSTEM_MAINTENANCE.type -> {
                HtmlCompat.fromHtml(activityContext.getString(R.string.system_maintenance_description), HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            maintenanceType == Maintenance.GROUP_SPECIFIC_MAINTENANCE.type -> {
                HtmlCompat.fromHtml(activityContext.getString(R.string.system_maintenance_description), HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            maintenanceType == Maintenance.BELNOVEL_SERVICE_MAINTENANCE.type -> {
                HtmlCompat.fromHtml(activityContext.getString(R.string.txt_belnovel_service_down_description), HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            maintenanceType == Maintenance.BELNOVEL_SCHEDULED_MAINTENANCE.type -> {
                HtmlCompat.fromHtml(activityContext.getString(R.string.txt_maintenance_description), HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            else -> {
                HtmlCompat.fromHtml(activityContext.getString(R.string.system_maintenance_description), HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }
    }

    /**
     * Every branch, the else branch included, loads general_maintenance. ContextCompat.getDrawable
     * is nullable, and a null result clears the image.
     */
    private fun getMaintenanceBackgroundDrawable(): Drawable? {
        return when {
            maintenanceType == Maintenance.SYSTEM_MAINTENANCE.type -> {
                ContextCompat.getDrawable(activityContext, R.drawable.general_maintenance)
            }
            maintenanceType == Maintenance.GROUP_SPECIFIC_MAINTENANCE.type -> {
                ContextCompat.getDrawable(activityContext, R.drawable.general_maintenance)
            }
            maintenanceType == Maintenance.BELNOVEL_SERVICE_MAINTENANCE.type -> {
                ContextCompat.getDrawable(activityContext, R.drawable.general_maintenance)
            }
            maintenanceType == Maintenance.BELNOVEL_SCHEDULED_MAINTENANCE.type -> {
                ContextCompat.getDrawable(activityContext, R.drawable.general_maintenance)
            }
            else -> {
                ContextCompat.getDrawable(activityContext, R.drawable.general_maintenance)
            }
        }
    }

    /**
     * Unlike MaintenanceDialog, this always finishes the host activity and never routes a
     * BaseActivity to "Home".
     */
    private fun finishActivity(activityContext: Activity) {
        activityContext.finish()
    }
}
